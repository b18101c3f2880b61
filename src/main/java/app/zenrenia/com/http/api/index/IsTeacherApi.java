/*
 * Request asking whether a user is a teacher, sending teacherId, token, uid and id together. The
 * reply's Bean holds the single flag ifTeacher.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether a user is a teacher; ifTeacher is 1 for a teacher, 0 otherwise.
 */
public final class IsTeacherApi implements IRequestApi {

    /** 讲师id */
    private int teacherId;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 被查询的用户id */
    private int id;

    public IsTeacherApi setTeacherId(int teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    public IsTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public IsTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public IsTeacherApi setId(int id) {
        this.id = id;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/is_teacher";
    }

    public static final class Bean {

        /** 1 讲师 0 非讲师 */
        private int ifTeacher;

        public int getIfTeacher() {
            return ifTeacher;
        }
    }
}
