/*
 * Request parameters for adding a student to the teacher's list. The setters fill the fields in
 * any order and return this, so calls chain, and getApi gives the path the request goes to.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Adds a student, by name and mobile number, to the teacher's student list.
 */
public final class AddStudentApi implements IRequestApi {

    /** 学生手机号 */
    private String umobile;

    /** 学生姓名 */
    private String sname;

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /**
     * The mobile number is kept as a String, so a leading zero or plus sign survives as typed.
     */
    public AddStudentApi setUmobile(String umobile) {
        this.umobile = umobile;
        return this;
    }

    public AddStudentApi setSname(String sname) {
        this.sname = sname;
        return this;
    }

    public AddStudentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddStudentApi setToken(String token) {
        this.token = token;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_student";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
