/*
 * Request for one month of a teacher's booking calendar: uid and token name the user, tid the
 * teacher, ym the month and live the sparring type. The reply Bean holds a proximo flag and one
 * PrebookBean per day. Each day also carries its own proximo plus year, month, day and date
 * Strings. Setters store one value each and return this.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The days of a month with their booking state, and whether a later month can be booked.
 */
public final class ScheduleAppointmentApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 讲师id */
    private int tid;

    /** 登录用户token */
    private String token;

    /** 年月 */
    private String ym;

    /** 陪练类型 */
    private String live;

    public ScheduleAppointmentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleAppointmentApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public ScheduleAppointmentApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * ym is sent exactly as the caller built it, and nothing here checks its format.
     */
    public ScheduleAppointmentApi setYm(String ym) {
        this.ym = ym;
        return this;
    }

    public ScheduleAppointmentApi setLive(String live) {
        this.live = live;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_prebook";
    }

    public static final class Bean {

        /** 是否有下个月 */
        private boolean proximo;
        /** 每日预约状态 */
        private List<PrebookBean> prebook;

        /**
         * A primitive boolean, so it is false unless the reply set it, because a Java boolean
         * field starts false.
         */
        public boolean getProximo() {
            return proximo;
        }

        public List<PrebookBean> getPrebook() {
            return prebook;
        }

        public static final class PrebookBean {

            /** 是否有下个月 */
            private boolean proximo;
            /** 预约状态 */
            private int optional;
            /** 年 */
            private String y;
            /** 月 */
            private String m;
            /** 日 */
            private String d;
            /** 日期 */
            private String date;

            public boolean getProximo() {
                return proximo;
            }

            public int getOptional() {
                return optional;
            }

            /**
             * Year, month and day come as separate Strings beside the whole date, so showing them
             * apart needs no parsing.
             */
            public String getY() {
                return y;
            }

            public String getM() {
                return m;
            }

            public String getD() {
                return d;
            }

            public String getDate() {
                return date;
            }

            /**
             * The one setter on a day. It lets the app change a day's optional state in memory
             * without a new request.
             */
            public void setOptional(int optional) {
                this.optional = optional;
            }
        }
    }
}
