/*
 * Builds the request that invites a student into the teacher's classroom, naming the student
 * either by id or by mobile number, and describes the classroom that comes back. The setters store
 * one field each and return this for chaining.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Invites a student, by id or mobile number, into a classroom; the reply is the classroom.
 */
public final class InviteStudentApi implements IRequestApi {

    /** 学生手机号 */
    private String umobile;

    /** 学生id */
    private Integer student;

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    public InviteStudentApi setUmobile(String umobile) {
        this.umobile = umobile;
        return this;
    }

    /**
     * student is a boxed Integer, so it stays null until set, while the int fields start at 0.
     * This lets a request carry no student id at all.
     */
    public InviteStudentApi setStudent(Integer student) {
        this.student = student;
        return this;
    }

    public InviteStudentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public InviteStudentApi setToken(String token) {
        this.token = token;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/invite_student";
    }

    public static final class Bean {

        /** 教室id */
        private int id;
        /** 讲师id */
        private int uid;
        /** 受邀学生 */
        private List<StudentBean> student;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public List<StudentBean> getStudent() {
            return student;
        }

        public static final class StudentBean {

            /** 学生用户id */
            private String uid;

            /**
             * Here the student's uid comes back as a String, not as an int like the other uid
             * fields in these requests.
             */
            public String getUid() {
                return uid;
            }
        }
    }
}
