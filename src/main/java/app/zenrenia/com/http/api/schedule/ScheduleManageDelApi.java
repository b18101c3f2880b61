/*
 * Describes the request that deletes one time from the teacher's schedule. The caller sets uid,
 * token and the oid of the time to remove. Bean is empty, since only the success of the reply
 * matters.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Deletes one time of the teacher's schedule.
 */
public final class ScheduleManageDelApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 日程id */
    private int oid;

    public ScheduleManageDelApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleManageDelApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * oid stays 0 until this is called.
     */
    public ScheduleManageDelApi setOid(int oid) {
        this.oid = oid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/manage_del";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
