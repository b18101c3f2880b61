package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 排课后选择进班时间接口
 */
public final class SparringAppointTimeApi implements IRequestApi {
    /**
     * oid picks the booking whose selectable entry times are listed.
     */
    private String token;
    private int uid;
    private int oid;
    public SparringAppointTimeApi setOid(int oid){
        this.oid=oid;
        return this;
    }
    public SparringAppointTimeApi setToken(String token){
        this.token=token;
        return this;
    }
    public SparringAppointTimeApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        // Lists selectable times for one booking.
        return "index/Teaching/mtime_list";
    }

    /**
     * Times grouped under a date, in the same shape as the schedule lists.
     */
    public final static class Bean{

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

        public static class ListBean {

            private String e_time;
            private String endDate;
            private int id;
            private int mins;
            private String o_date;
            private String o_time;
            /**
             * optional is an int here but a String in the waiting-list item; do not unify the
             * types.
             */
            private int optional;
            private String startDate;
            private int teid;
            private String time_slot;
            private int uid;
            /**
             * isSelect is UI-only selection state; a response key of that name would overwrite it,
             * otherwise it starts false.
             */
            private boolean isSelect;

            /**
             * The boolean accessor pair is named setSelect/isSelect rather than after the field,
             * the usual bean form for a boolean property.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isSelect() {
                return isSelect;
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

            public String getStartDate() {
                return startDate;
            }

            public int getTeid() {
                return teid;
            }

            public String getTime_slot() {
                return time_slot;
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

            public void setOptional(int optional) {
                this.optional = optional;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTeid(int teid) {
                this.teid = teid;
            }

            public void setTime_slot(String time_slot) {
                this.time_slot = time_slot;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
