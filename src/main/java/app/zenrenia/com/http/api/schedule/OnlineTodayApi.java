/*
 * Request for today's sparring lesson between the user in uid and token and the teacher tid. The
 * reply Bean describes one lesson with its classroom id. Setters store one value each and return
 * this for chaining.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The sparring lesson of today with a teacher.
 */
public final class OnlineTodayApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 讲师id */
    private int tid;

    public OnlineTodayApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public OnlineTodayApi setToken(String token) {
        this.token = token;
        return this;
    }

    public OnlineTodayApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/today";
    }

    public static final class Bean {

        /** 教室id */
        private int id;
        /** 陪练项目 */
        private String tname;
        /** 上课时间段 */
        private String interval;
        /** 讲师头像 */
        private String head;
        /** 讲师职称 */
        private String title;

        public int getId() {
            return id;
        }

        /**
         * In this reply tname holds the sparring subject, while title holds the teacher's rank.
         */
        public String getTname() {
            return tname;
        }

        /**
         * The lesson's time span comes as one String, so start and end come together and any
         * splitting is left to the caller.
         */
        public String getInterval() {
            return interval;
        }

        public String getHead() {
            return head;
        }

        public String getTitle() {
            return title;
        }
    }
}
