/*
 * Pairs an int position with a gender string, both supplied by the only constructor; there is no
 * no-argument constructor, yet both fields stay mutable through setters.
 */
package app.zenrenia.com.ui.entity;

public class GenderBean {

    private int position;

    private String gender;

    public GenderBean(int position, String gender) {
        this.position = position;
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public int getPosition() {
        return position;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
