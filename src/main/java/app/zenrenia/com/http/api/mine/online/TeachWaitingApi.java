/*
 * Describes one paged request for the teacher's lessons not yet begun and each lesson in the
 * reply: classroom id, time, title and the names of its students. Setters store one value each and
 * return this for chaining.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One page of the teacher's lessons that have not started yet.
 */
public final class TeachWaitingApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 页码 */
    private int page;

    public TeachWaitingApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public TeachWaitingApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Only the named page comes back. More lessons need a new request with the next page value.
     */
    public TeachWaitingApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/teach_wait";
    }

    public static final class Bean {

        /** 课程教室id */
        private int id;
        /** 上课时间 */
        private String time;
        /** 课程名称 */
        private String title;
        /** 上课学生 */
        private List<StudentBean> student;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the field itself, not a copy, and makes no null check.
         */
        public List<StudentBean> getStudent() {
            return student;
        }

        public static final class StudentBean {

            /** 学生姓名 */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
