/*
 * Describes the request that opens the teacher's schedule between a start and an end date. The
 * caller sets token, uid and both dates through the chained setters. Bean is empty because only
 * success is checked.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Opens the teacher's schedule from a start date to an end date.
 */
public final class ScheduleSystemApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 开始日期 */
    private String startDate;

    /** 结束日期 */
    private String endDate;

    public ScheduleSystemApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ScheduleSystemApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Dates are plain strings. No format is checked here, and nothing checks that the start comes
     * before the end.
     */
    public ScheduleSystemApi setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public ScheduleSystemApi setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/system";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
