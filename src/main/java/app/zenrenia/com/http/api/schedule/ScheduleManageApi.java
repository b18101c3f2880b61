/*
 * Describes the request for a teacher's schedule grouped by date, with an option to ask only for
 * booked times. Each Bean is one date with its list of times. Each ListBean carries ids, the date
 * range, the start time, the duration and two int status flags.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The teacher's schedule by date, booked or all.
 */
public final class ScheduleManageApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 1 只看已预约 */
    private int already;

    public ScheduleManageApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleManageApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Per the field's comment, 1 asks only for booked times. The field stays 0 until this is
     * called.
     */
    public ScheduleManageApi setAlready(int already) {
        this.already = already;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/manage";
    }

    /**
     * One date with its times. It is the only bean here with setters, so code can fill or replace
     * a day's date and list after parsing.
     */
    public static final class Bean {

        /** 日期 */
        private String date;
        /** 时间段 */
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
         * One schedule time. Field names keep the reply's underscore keys, and the getters follow
         * them, e.g. getTime_slot and getIs_q.
         */
        public static final class ListBean {

            /** 日程id */
            private int id;
            /** 课表id */
            private int teid;
            /** 开始日期 */
            private String startDate;
            /** 结束日期 */
            private String endDate;
            /** 日期范围 */
            private String time_slot;
            /** 开始时间 */
            private String o_time;
            /** 日程状况 */
            private int optional;
            /** 时长 */
            private int mins;
            /** 是否已确认 */
            private int is_q;

            public int getId() {
                return id;
            }

            public int getTeid() {
                return teid;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getTime_slot() {
                return time_slot;
            }

            public String getO_time() {
                return o_time;
            }

            public int getOptional() {
                return optional;
            }

            /**
             * The duration, as an int; it reads 0 if parsing never set it.
             */
            public int getMins() {
                return mins;
            }

            public int getIs_q() {
                return is_q;
            }
        }
    }
}
