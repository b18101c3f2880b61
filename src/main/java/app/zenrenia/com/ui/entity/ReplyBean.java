/*
 * Stores an int id, an int height and a name string; the ints default to 0 and the name to null
 * until set.
 */
package app.zenrenia.com.ui.entity;

public class ReplyBean {

    private int height;

    private int id;

    private String name;

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
