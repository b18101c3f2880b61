/*
 * Sends the reminder toggle for one timetable entry: teid, token and uid are set through chained
 * setters, and getApi returns the same add_remind path for every call.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 学生预约上课提醒 或 取消提醒
 */
public class RemindStudentApi implements IRequestApi {
    /**
     * 课表ID
     */
    private int teid;

    /**
     * 令牌
     */
    private String token;

    /**
     * 用户uid
     */
    private int uid;

    public RemindStudentApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public RemindStudentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RemindStudentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_remind";
    }

    /**
     * Declares no fields, so nothing from the reply body is kept.
     */
    public final static class Bean {

    }
}
