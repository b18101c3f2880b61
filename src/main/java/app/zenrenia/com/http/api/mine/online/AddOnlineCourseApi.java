/*
 * Request that creates an online course. The title, date, time, duration and chosen students are
 * set through chained setters together with uid and token, and the empty Bean only gives the reply
 * a type.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Creates an online course for the given students at a date and time.
 */
public final class AddOnlineCourseApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 课程名称 */
    private String title;

    /** 开课日期 */
    private String date;

    /** 开课时间 */
    private String time;

    /** 时长（分钟） */
    private int duration;

    /** 学生id，逗号分隔 */
    private String student;

    public AddOnlineCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddOnlineCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddOnlineCourseApi setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * date and time are separate Strings, sent as given with no format check on this side.
     */
    public AddOnlineCourseApi setDate(String date) {
        this.date = date;
        return this;
    }

    public AddOnlineCourseApi setTime(String time) {
        this.time = time;
        return this;
    }

    public AddOnlineCourseApi setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public AddOnlineCourseApi setStudent(String student) {
        this.student = student;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_online";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
