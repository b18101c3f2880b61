package io.agora.board.fast.model;

/**
 * Plain stand-in for Agora Fastboard's board style (Fastboard is not served): dark mode and main
 * colour.
 */
public class FastStyle {

    private boolean darkMode;
    private int mainColor;

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public int getMainColor() {
        return mainColor;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }
}
