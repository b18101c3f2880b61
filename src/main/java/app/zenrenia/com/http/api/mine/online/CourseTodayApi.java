/*
 * Describes one paged request for today's online courses. Unlike the finished and waiting lists,
 * each course in the reply also carries its classroom id and its teacher id. Setters only store
 * their value and return this, so they chain in any order.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the user's online courses of today.
 */
public final class CourseTodayApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 页码 */
    private int page;

    public CourseTodayApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CourseTodayApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Only this page of results comes back. Later pages need another request with a larger page
     * value.
     */
    public CourseTodayApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/online_today";
    }

    public static final class Bean {

        /** 课程教室id */
        private int id;
        /** 讲师id */
        private int uid;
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

        public int getId() {
            return id;
        }

        /**
         * The teacher's id. The outer request's uid is the asking user instead, so the two share a
         * name but not a meaning.
         */
        public int getUid() {
            return uid;
        }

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

        public int getDuration() {
            return duration;
        }
    }
}
