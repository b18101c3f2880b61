/*
 * Plain holder for one course's display values: blurb, blurb_pic, cover, title and type strings, a
 * price kept as a string, and the ints minute, period and score; nothing is validated or derived.
 */
package app.zenrenia.com.ui.entity;

public class CoursesIntroductionInfo {

    private String blurb;

    /**
     * The field keeps its snake-case name while its accessors are getBlurbPic and setBlurbPic; a
     * mapper that binds by field name, as Gson does by default, uses the blurb_pic key, so
     * renaming the field changes that key.
     */
    private String blurb_pic;

    private String cover;

    private int minute;

    private int period;

    /**
     * Price is text, not a number, so any arithmetic or formatting is left to callers.
     */
    private String price;

    private int score;

    private String title;

    private String type;

    public String getBlurb() {
        return blurb;
    }

    public String getBlurbPic() {
        return blurb_pic;
    }

    public String getCover() {
        return cover;
    }

    public int getMinute() {
        return minute;
    }

    public int getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBlurb(String blurb) {
        this.blurb = blurb;
    }

    public void setBlurbPic(String blurbPic) {
        this.blurb_pic = blurbPic;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
