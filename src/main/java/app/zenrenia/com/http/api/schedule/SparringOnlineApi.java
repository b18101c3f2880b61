package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Builds the request for index/Teaching/index using uid and token, and defines its reply. The
 * reply Bean holds three int counters, myorder, myteacher and teacher, plus a today list of
 * TodayBean entries. Callers chain the two setters, and the HTTP layer reads the path from getApi.
 * Nothing here derives or checks the counters against the list.
 */
public final class SparringOnlineApi implements IRequestApi {
    /**
     * Session token. It is null until setToken is called.
     */
    private String token;
    private int uid;
    /**
     * Returns this so setToken and setUid chain.
     */
    public SparringOnlineApi setToken(String token){
        this.token=token;
        return this;
    }
    public SparringOnlineApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/index";
    }


        public final static class Bean{

        /**
         * The three counters are raw ints that read 0 when unset. None is derived from today's
         * size.
         */
        private int myorder;
        private int myteacher;
        private int teacher;
        /**
         * today is null, not empty, when the reply omits it.
         */
        private List<TodayBean> today;

        public int getMyorder() {
            return myorder;
        }

        public int getMyteacher() {
            return myteacher;
        }

        public int getTeacher() {
            return teacher;
        }

        public List<TodayBean> getToday() {
            return today;
        }

        public void setMyorder(int myorder) {
            this.myorder = myorder;
        }

        public void setMyteacher(int myteacher) {
            this.myteacher = myteacher;
        }

        public void setTeacher(int teacher) {
            this.teacher = teacher;
        }

        public void setToday(List<TodayBean> today) {
            this.today = today;
        }

        /**
         * One entry for today. It has the fields of ScheduledAllApi.ListBean except is_q and oid,
         * and it is a separate type, so values must be copied field by field between them.
         */
        public static class TodayBean {

            private String e_time;
            private String endDate;
            private int id;
            private int mins;
            private String o_date;
            private String o_time;
            private String pic;
            private String project;
            private String startDate;
            private int teid;
            private int tid;
            private String tname;
            private int uid;

            public String getE_time() {
                return e_time;
            }

            public String getEndDate() {
                return endDate;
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

            public void setMins(int mins) {
                this.mins = mins;
            }

            public void setO_date(String o_date) {
                this.o_date = o_date;
            }

            public void setO_time(String o_time) {
                this.o_time = o_time;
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

            public void setTname(String tname) {
                this.tname = tname;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }

}
