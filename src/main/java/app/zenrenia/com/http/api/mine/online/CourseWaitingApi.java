/*
 * Describes one paged request for online courses that have not begun. Each course has the same
 * reply shape as the finished list: date, time, title, teacher name and duration, but no ids.
 * Setters store one value each and return this for chaining.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the user's online courses that have not started yet.
 */
public final class CourseWaitingApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 页码 */
    private int page;

    public CourseWaitingApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CourseWaitingApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The page value goes out as set, with no check, and an unset page stays 0.
     */
    public CourseWaitingApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/online_wait";
    }

    public static final class Bean {

        /** 开课日期 */
        private String date;
        /** 开课时间 */
        private String time;
        /** 课程名称 */
        private String title;
        /** 讲师姓名 */
        private String tname;
        /** 时长（分钟） */
        private int duration;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTname() {
            return tname;
        }

        /**
         * Minutes, so a value of 45 means three quarters of an hour.
         */
        public int getDuration() {
            return duration;
        }
    }
}
