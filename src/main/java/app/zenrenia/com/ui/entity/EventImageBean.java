/*
 * Holds an integer flag fixed at construction and a text content that stays null unless given to
 * the two-argument constructor or set later.
 */
package app.zenrenia.com.ui.entity;

@SuppressWarnings("unused")
public class EventImageBean {
    private String content;
    private int    mFlag;
    public EventImageBean(int flag) {
        mFlag = flag;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public EventImageBean(int flag, String content) {
        mFlag = flag;
        this.content = content;
    }

}
