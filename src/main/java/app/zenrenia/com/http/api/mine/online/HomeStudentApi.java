/*
 * Describes a paged request for the student home screen, whose reply items are records that tie a
 * student to a teacher. The setters only store token, page and uid and return this, so they may be
 * called in any order.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the students shown on the student home screen.
 */
public final class HomeStudentApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 页码 */
    private int page;

    /** 用户id */
    private int uid;

    public HomeStudentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public HomeStudentApi setPage(int page) {
        this.page = page;
        return this;
    }

    public HomeStudentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/home_student";
    }

    public static final class Bean {

        /** 记录id */
        private int id;
        /** 学生id */
        private int uid;
        /** 讲师id */
        private int tid;

        public int getId() {
            return id;
        }

        /**
         * The student's id. The record's own id comes from getId, and the teacher's comes from
         * getTid.
         */
        public int getUid() {
            return uid;
        }

        public int getTid() {
            return tid;
        }
    }
}
