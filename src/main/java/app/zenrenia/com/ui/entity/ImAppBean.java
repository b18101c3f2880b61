/*
 * Pairs an int icon value with a function name string; the constructor takes the icon first, and
 * the setters can replace either field later.
 */
package app.zenrenia.com.ui.entity;

@SuppressWarnings("unused")
public class ImAppBean {
    private int    icon;
    private String funcName;

    public ImAppBean(int icon, String funcName) {
        this.funcName = funcName;
        this.icon = icon;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIcon() {
        return icon;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

}
