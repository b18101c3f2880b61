/*
 * Builds one request for the index/Teaching/screen path and describes the shape of its reply. A
 * caller sets the token and user id through chained setters, in any order, and hands the object to
 * the EasyHttp request code, which takes the path from getApi. The nested Bean groups six lists of
 * option entries. Every entry has a txt and a var string, and all entry types except LiveBean also
 * have an isCheck flag.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class SparringScreenApi implements IRequestApi {

    /**
     * Has no getter, so its value leaves the object only if the request library reads the fields
     * itself; it stays null until setToken is called.
     */
    private String token;
    /**
     * A primitive, so it reads 0, not absent, when setUid is never called.
     */
    private int uid;

    /**
     * Returns this so calls can be chained, for example new
     * SparringScreenApi().setToken(t).setUid(7).
     */
    public SparringScreenApi setToken(String token) {
        this.token = token;
        return this;
    }

    public SparringScreenApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        // A fixed relative path with no leading slash, returned unchanged on every call.
        return "index/Teaching/screen";
    }

    public static final class Bean {
        /**
         * Each list stays null until its setter runs, so callers must check for null as well as
         * for an empty list.
         */
        private List<DateBean> date;
        private List<EnglishBean> english;
        private List<LiveBean> live;
        private List<ProjectBean> project;
        private List<StyleBean> style;
        private List<TimeBean> time;

        /**
         * Unlike the other five entry types it has no isCheck flag, so a live option cannot be
         * marked as chosen here.
         */
        public static class LiveBean {
            private String txt;
            private String var;

            public String getTxt() {
                return this.txt;
            }

            public String getVar() {
                return this.var;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setVar(String var) {
                this.var = var;
            }
        }

        public static class TimeBean {
            /**
             * Defaults to false, so an entry counts as chosen only after setIsCheck(true).
             */
            private boolean isCheck;
            private String txt;
            private String var;

            public String getTxt() {
                return this.txt;
            }

            public String getVar() {
                return this.var;
            }

            public boolean isCheck() {
                return this.isCheck;
            }

            public void setIsCheck(boolean check) {
                this.isCheck = check;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setVar(String var) {
                this.var = var;
            }
        }

        /**
         * Has the same three members as TimeBean; only the list that holds it tells a style entry
         * from a time entry.
         */
        public static class StyleBean {
            private boolean isCheck;
            private String txt;
            private String var;

            public String getTxt() {
                return this.txt;
            }

            public String getVar() {
                return this.var;
            }

            public boolean isCheck() {
                return this.isCheck;
            }

            public void setIsCheck(boolean check) {
                this.isCheck = check;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setVar(String var) {
                this.var = var;
            }
        }

        /**
         * Has the same shape as TimeBean and is held in the english list.
         */
        public static class EnglishBean {
            private boolean isCheck;
            private String txt;
            private String var;

            public String getTxt() {
                return this.txt;
            }

            public String getVar() {
                return this.var;
            }

            public boolean isCheck() {
                return this.isCheck;
            }

            public void setIsCheck(boolean check) {
                this.isCheck = check;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setVar(String var) {
                this.var = var;
            }
        }

        /**
         * Has the same shape as TimeBean and is held in the date list.
         */
        public static class DateBean {
            private boolean isCheck;
            private String txt;
            private String var;

            public String getTxt() {
                return this.txt;
            }

            public String getVar() {
                return this.var;
            }

            public boolean isCheck() {
                return this.isCheck;
            }

            public void setIsCheck(boolean check) {
                this.isCheck = check;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setVar(String var) {
                this.var = var;
            }
        }

        public static class ProjectBean {
            private boolean isCheck;
            private String txt;
            private String var;

            public String getTxt() {
                return this.txt;
            }

            public String getVar() {
                return this.var;
            }

            public boolean isCheck() {
                return this.isCheck;
            }

            public void setIsCheck(boolean check) {
                this.isCheck = check;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setVar(String var) {
                this.var = var;
            }
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it or clearing it changes this
         * Bean.
         */
        public List<DateBean> getDate() {
            return this.date;
        }

        public List<EnglishBean> getEnglish() {
            return this.english;
        }

        public List<LiveBean> getLive() {
            return this.live;
        }

        public List<ProjectBean> getProject() {
            return this.project;
        }

        public List<StyleBean> getStyle() {
            return this.style;
        }

        public List<TimeBean> getTime() {
            return this.time;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show through getDate.
         */
        public void setDate(List<DateBean> date) {
            this.date = date;
        }

        public void setEnglish(List<EnglishBean> english) {
            this.english = english;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        public void setProject(List<ProjectBean> project) {
            this.project = project;
        }

        public void setStyle(List<StyleBean> style) {
            this.style = style;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }
    }
}
