/*
 * Builds the request for index/Teaching/my_order_teaching and the shape of its reply. Callers
 * chain setUid and setToken, and the HTTP layer reads the path from getApi. The reply fills Bean
 * groups, each a date string plus a list of ListBean. The ListBean fields match those in
 * ScheduledAllApi, but it is a separate type: lists from the two endpoints cannot be assigned to
 * each other without copying each entry.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 我的教学课表
 */
public final class ScheduledTeachApi implements IRequestApi {
    /**
     * Session token. It is null until setToken is called.
     */
    private String token;
    /**
     * Account id. It reads 0 until setUid is called.
     */
    private int uid;
    /**
     * Returns this so the setters chain in any order.
     */
    public ScheduledTeachApi setToken(String token){
        this.token=token;
        return this;
    }
    public ScheduledTeachApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/my_order_teaching";
    }

    /**
     * A date label and its entries. list is null when the reply or a caller never set it.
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
         * One teaching entry. Its string date and time parts are kept as received, and its int ids
         * read 0 when unset.
         */
        public static class ListBean {

            private String e_time;
            private String endDate;
            private int id;
            private int is_q;
            private int mins;
            private String o_date;
            private String o_time;
            private int oid;
            private String pic;
            private String project;
            private String startDate;
            private int teid;
            private int tid;
            private String tname;
            private int uid;

            /**
             * These setters are declared before the getters. Order does not matter; each assigns
             * one field.
             */
            public void setTeid(int teid) {
                this.teid = teid;
            }

            public void setTid(int tid) {
                this.tid = tid;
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

            public int getId() {
                return id;
            }

            /**
             * is_q is returned as stored. No meaning is attached to its values here.
             */
            public int getIs_q() {
                return is_q;
            }

            /**
             * mins is a raw int with no conversion.
             */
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

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

        }
    }
}
