/*
 * Builds the request for index/Teaching/my_order_wait and the shape of its reply. The flow is the
 * same as for the other schedule lists: chain setUid and setToken, let the HTTP layer take the
 * path from getApi, then read Bean groups of a date plus ListBean entries. ListBean here carries
 * three more string fields than the entries of ScheduledAllApi: optional, time_slot and tip. Those
 * are distinct nested types, so entries from the two endpoints cannot be assigned to each other
 * without copying.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 待上的课程
 */
public final class ScheduledStayApi implements IRequestApi {
    /**
     * Session token. It is null until setToken is called.
     */
    private String token;
    /**
     * Account id. It reads 0 until setUid is called.
     */
    private int uid;
    /**
     * Returns this so the two setters chain.
     */
    public ScheduledStayApi setToken(String token){
        this.token=token;
        return this;
    }
    public ScheduledStayApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/my_order_wait";
    }

    /**
     * A date label with its list of entries. list stays null when never set.
     */
    public static final class Bean {

        private String date;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One pending entry. The field id is declared at the very end of the class, not with the
         * others. Java resolves fields by name whatever their position, so getId and setId use it
         * like any other field.
         */
        public static class ListBean {

            private int uid;
            private int oid;
            private int teid;
            private int tid;
            private int mins;
            private String e_time;
            private String pic;
            private String project;
            private String optional;
            private String tname;
            private String startDate;
            private String time_slot;
            private String endDate;
            private String o_time;
            private String tip;
            private int is_q;
            private String o_date;

            /**
             * optional is a String here, while SparringAppointTimeApi.ListBean holds optional as
             * an int. Code moving a value between the two must convert it.
             */
            public void setOptional(String optional) {
                this.optional = optional;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTeid(int teid) {
                this.teid = teid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            /**
             * time_slot is stored as the string received. Nothing splits it into start and end
             * parts.
             */
            public void setTime_slot(String time_slot) {
                this.time_slot = time_slot;
            }

            /**
             * tip is free text kept as sent. It reads null if the reply omits it.
             */
            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setTname(String tname) {
                this.tname = tname;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getE_time() {
                return e_time;
            }

            public String getEndDate() {
                return endDate;
            }

            /**
             * Reads the id field declared at the bottom of this class.
             */
            public int getId() {
                return id;
            }

            public int getIs_q() {
                return is_q;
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

            public int getOid() {
                return oid;
            }

            public String getOptional() {
                return optional;
            }

            public String getPic() {
                return pic;
            }

            public String getProject() {
                return project;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getTeid() {
                return teid;
            }

            public int getTid() {
                return tid;
            }

            public String getTime_slot() {
                return time_slot;
            }

            public String getTip() {
                return tip;
            }

            public String getTname() {
                return tname;
            }

            public int getUid() {
                return uid;
            }

            public void setE_time(String e_time) {
                this.e_time = e_time;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_q(int is_q) {
                this.is_q = is_q;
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

            public void setOid(int oid) {
                this.oid = oid;
            }

            /**
             * Placed after the methods, but still the field behind getId and setId. It defaults to
             * 0.
             */
            private int id;
        }
    }
}
