/*
 * Plain data holder with getters and setters and no checks; the minute is kept as text, while the
 * number is an int that defaults to 0.
 */
package app.zenrenia.com.ui.entity;

/**
 * One option of a filter (a branch, a lesson length in minutes or a teaching method), with the
 * number that stands for it and whether it is picked.
 */
public class TypesSelectBean {

    private String branchName;

    private String minute;

    private int num;

    /**
     * Starts false, so a new option is unpicked until setSelect(true) is called.
     */
    private boolean select;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
