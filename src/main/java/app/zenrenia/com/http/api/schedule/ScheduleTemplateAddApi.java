/*
 * Describes the request that saves the teacher's times as a schedule template. Durations and start
 * times each go as one comma-separated string. Bean is empty since only success is checked.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Saves the teacher's times as the schedule template.
 */
public final class ScheduleTemplateAddApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 时长，逗号分隔 */
    private String mins;

    /** 开始时间，逗号分隔 */
    private String times;

    public ScheduleTemplateAddApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleTemplateAddApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The caller joins the durations itself, e.g. "30,60". The string is passed on as given.
     */
    public ScheduleTemplateAddApi setMins(String mins) {
        this.mins = mins;
        return this;
    }

    /**
     * Start times are joined with commas as well. Nothing here checks them against mins.
     */
    public ScheduleTemplateAddApi setTimes(String times) {
        this.times = times;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_mould";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
