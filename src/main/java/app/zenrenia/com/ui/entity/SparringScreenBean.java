/*
 * Groups a list of DataBean options under a title; each option carries an int position, the
 * strings txt and var, and a mutable checked flag.
 */
package app.zenrenia.com.ui.entity;

import java.util.List;

public class SparringScreenBean {

    private List<DataBean> data;

    private String title;

    public List<DataBean> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataBean {

        /**
         * Defaults to false; the getter is isCheck() and the setter setCheck(), while a mapper
         * that binds by field name, such as Gson, would use the isCheck key.
         */
        private boolean isCheck;

        private int position;

        private String txt;

        private String var;

        public int getPosition() {
            return position;
        }

        public String getTxt() {
            return txt;
        }

        public String getVar() {
            return var;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Assigns without the this prefix because the parameter is named check and does not shadow
         * the isCheck field.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setVar(String var) {
            this.var = var;
        }
    }
}
