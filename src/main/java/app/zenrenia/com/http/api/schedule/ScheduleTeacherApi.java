/*
 * Describes the request for a teacher's bookable times on one date, grouped by time slot. The
 * caller names the teacher (tid), the date, the sparring type (live) and the ids already chosen.
 * The reply gives one Bean per slot, each with its times as ListBean items. A ListBean also
 * carries an isSelect flag that code can set in place.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The bookable times of a teacher on a date, grouped by time slot.
 */
public final class ScheduleTeacherApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 已选时间id，逗号分隔 */
    private String oids;

    /** 日期 */
    private String date;

    /** 讲师id */
    private int tid;

    /** 陪练类型 */
    private String live;

    public ScheduleTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Takes the ids already joined. For example, ids 12 and 15 go in as "12,15"; nothing here
     * splits or checks the string.
     */
    public ScheduleTeacherApi setOids(String oids) {
        this.oids = oids;
        return this;
    }

    public ScheduleTeacherApi setDate(String date) {
        this.date = date;
        return this;
    }

    public ScheduleTeacherApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public ScheduleTeacherApi setLive(String live) {
        this.live = live;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/teacher_time";
    }

    /**
     * One time slot and its bookable times, read-only apart from the isSelect flag of each time.
     */
    public static final class Bean {

        /** 时间段 */
        private String time_slot;
        /** 可预约时间 */
        private List<ListBean> list;

        public String getTime_slot() {
            return time_slot;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One bookable time, with start o_time and end e_time as strings and optional as an int
         * status.
         */
        public static final class ListBean {

            /** 时间id */
            private int id;
            /** 预约状态 */
            private int optional;
            /** 开始时间 */
            private String o_time;
            /** 结束时间 */
            private String e_time;
            /** 是否选中 */
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public int getOptional() {
                return optional;
            }

            public String getO_time() {
                return o_time;
            }

            public String getE_time() {
                return e_time;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            /**
             * The only setter in the reply beans, so a list can mark chosen times in place. The
             * mark lives in this object, so times fetched again start unmarked unless the reply
             * sets isSelect.
             */
            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
