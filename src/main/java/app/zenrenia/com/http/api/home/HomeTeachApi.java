/*
 * Paged request for the lessons shown on the teacher's home screen, sent with page, token and uid.
 * Each reply Bean describes one lesson by room, teacher, time and name, and lists its students as
 * StudentBean objects that hold only a name. roomId here is the same kind of classroom id that
 * DelHomeTeachApi takes to remove a classroom.
 */
package app.zenrenia.com.http.api.home;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One page of the lessons the teacher gives, shown on the home screen.
 */
public final class HomeTeachApi implements IRequestApi {

    /** 页码 */
    private int page;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    public HomeTeachApi setPage(int page) {
        this.page = page;
        return this;
    }

    public HomeTeachApi setToken(String token) {
        this.token = token;
        return this;
    }

    public HomeTeachApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/home_teach";
    }

    public static final class Bean {

        /** 教室id */
        private int roomId;
        /** 讲师id */
        private int teacherId;
        /** 上课时间 */
        private String time;
        /** 课程名称 */
        private String name;
        /** 上课学生 */
        private List<StudentBean> student;

        public int getRoomId() {
            return roomId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public List<StudentBean> getStudent() {
            return student;
        }

        /**
         * StudentBean carries only a name, with no student id.
         */
        public static final class StudentBean {

            /** 学生姓名 */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
