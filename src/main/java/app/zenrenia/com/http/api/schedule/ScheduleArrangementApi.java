/*
 * Describes the request for a teacher's lesson counts per day, split into morning, afternoon and
 * night. A caller fills token and uid through the chained setters, and getApi gives the path under
 * the server's host; each day of the reply is read back through Bean.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The teacher's arrangement by day: how many lessons in the morning, afternoon and night.
 */
public final class ScheduleArrangementApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /**
     * Returns this so calls chain, e.g. new ScheduleArrangementApi().setToken(t).setUid(id).
     */
    public ScheduleArrangementApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ScheduleArrangementApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/arrangement";
    }

    /**
     * One day of the reply, with getters only. An int count left unset by parsing stays 0, and a
     * String left unset stays null.
     */
    public static final class Bean {

        /** 日期 */
        private String date;
        /** 上午 */
        private int morning;
        /** 下午 */
        private int afternoon;
        /** 晚上 */
        private int night;
        /** 星期 */
        private String w;
        /** 日期文字 */
        private String rq;

        public String getDate() {
            return date;
        }

        public int getMorning() {
            return morning;
        }

        public int getAfternoon() {
            return afternoon;
        }

        public int getNight() {
            return night;
        }

        public String getW() {
            return w;
        }

        public String getRq() {
            return rq;
        }
    }
}
