/*
 * Request that adds the teacher's open times. dates, mins and times are each a comma-separated
 * String, and the setters store them as given and return this.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Adds the teacher's open times on the chosen dates.
 */
public final class ScheduleAddApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 日期，逗号分隔 */
    private String dates;

    /** 时长，逗号分隔 */
    private String mins;

    /** 开始时间，逗号分隔 */
    private String times;

    public ScheduleAddApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleAddApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The three lists are sent as given, with no check that they hold the same number of entries.
     * A mins of "30,60" lists two durations, thirty and sixty minutes.
     */
    public ScheduleAddApi setDates(String dates) {
        this.dates = dates;
        return this;
    }

    public ScheduleAddApi setMins(String mins) {
        this.mins = mins;
        return this;
    }

    public ScheduleAddApi setTimes(String times) {
        this.times = times;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_schedule";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
