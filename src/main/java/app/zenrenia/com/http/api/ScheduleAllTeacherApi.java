/*
 * Request descriptor for the index/Teaching/get_all_order path, plus Bean, the shape of each
 * record in its response. The setters fill the request fields and return this, so the request is
 * built in one chain. Bean is a flat record of strings, ints and two booleans, with a getter and a
 * setter for every field.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ScheduleAllTeacherApi implements IRequestApi {
    private String date;
    private String live;
    /**
     * A String here, while Bean.mins is an int, so callers convert between the two.
     */
    private String mins;
    private String oids;
    private String tid;
    private String token;
    private String type;
    /**
     * A primitive, so an unset uid is sent as 0.
     */
    private int uid;

    public ScheduleAllTeacherApi setDate(String date) {
        this.date = date;
        return this;
    }

    public ScheduleAllTeacherApi setLive(String live) {
        this.live = live;
        return this;
    }

    public ScheduleAllTeacherApi setMins(String mins) {
        this.mins = mins;
        return this;
    }

    public ScheduleAllTeacherApi setOids(String oids) {
        this.oids = oids;
        return this;
    }

    public ScheduleAllTeacherApi setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public ScheduleAllTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ScheduleAllTeacherApi setType(String type) {
        this.type = type;
        return this;
    }

    public ScheduleAllTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_all_order";
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ScheduleAllTeacherApi;
     * code outside must write outer.new Bean() to create one. Gson binds JSON keys to the field
     * names exactly as written, including the underscores, e.g. e_time, o_date, time_slot, so
     * renaming a field breaks that binding while accessors can change freely.
     */
    public final class Bean {

        private String e_time;
        private String education;
        private String endDate;
        private int english;
        private int id;
        /**
         * The boolean fields keep the is prefix in their names, so the JSON keys are isOnly and
         * isSelect; the accessors follow bean style as isOnly()/setOnly and isSelect()/setSelect.
         */
        private boolean isOnly;
        private boolean isSelect;
        private int mins;
        private String o_date;
        private String o_time;
        private int optional;
        /**
         * The price stays a String as received, so any arithmetic needs the caller to parse it
         * first.
         */
        private String price;
        private String project;
        private String school;
        private String startDate;
        private String style;
        private String tanem;
        private String thead;
        private String time_slot;
        private String ttitle;
        /**
         * Ints default to 0 when their key is absent; String fields default to null.
         */
        private int uid;
        private String week;

        public void setId(int id) {
            this.id = id;
        }

        public void setMins(int mins) {
            this.mins = mins;
        }

        public void setO_date(String o_date) {
            this.o_date = o_date;
        }

        public void setO_time(String o_time) {
            this.o_time = o_time;
        }

        public void setOnly(boolean only) {
            isOnly = only;
        }

        public void setOptional(int optional) {
            this.optional = optional;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTanem(String tanem) {
            this.tanem = tanem;
        }

        public void setThead(String thead) {
            this.thead = thead;
        }

        public void setTime_slot(String time_slot) {
            this.time_slot = time_slot;
        }

        public void setTtitle(String ttitle) {
            this.ttitle = ttitle;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getE_time() {
            return e_time;
        }

        public String getEducation() {
            return education;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getEnglish() {
            return english;
        }

        public int getId() {
            return id;
        }

        public int getMins() {
            return mins;
        }

        public String getO_date() {
            return o_date;
        }

        public String getO_time() {
            return o_time;
        }

        public int getOptional() {
            return optional;
        }

        public String getPrice() {
            return price;
        }

        public String getProject() {
            return project;
        }

        public String getSchool() {
            return school;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStyle() {
            return style;
        }

        public String getTanem() {
            return tanem;
        }

        public String getThead() {
            return thead;
        }

        public String getTime_slot() {
            return time_slot;
        }

        public String getTtitle() {
            return ttitle;
        }

        public int getUid() {
            return uid;
        }

        public String getWeek() {
            return week;
        }

        public boolean isOnly() {
            return isOnly;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The setters for e_time, education, endDate and english sit down here after the getters;
         * with the setters above, every one of the 22 fields has exactly one setter and one
         * getter.
         */
        public void setE_time(String e_time) {
            this.e_time = e_time;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEnglish(int english) {
            this.english = english;
        }
    }
}
