/*
 * Carries three string fields, head, name and teid, which start null and are filled only through
 * the setters, since there is no constructor that takes arguments.
 */
package app.zenrenia.com.ui.entity;

public class InfoBean {
    private String head;
    private String name;
    private String teid;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getTeid() {
        return teid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeid(String teid) {
        this.teid = teid;
    }

}
