/*
 * Request for deleting one online course, chosen by its timetable id teid, for the user in uid and
 * token. Setters store one value each and return this, and the empty Bean means success is all the
 * caller learns.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Deletes one of the teacher's online courses.
 */
public final class DelTeachApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 课表id */
    private int teid;

    public DelTeachApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelTeachApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public DelTeachApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/del_online";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
