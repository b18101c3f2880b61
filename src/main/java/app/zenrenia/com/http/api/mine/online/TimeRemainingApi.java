/*
 * Sends the user's uid and token and reads back one number, minute, as a whole int, so 150 means
 * two and a half hours. The two setters store their values and return this.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The minutes of video lesson time the user has left.
 */
public final class TimeRemainingApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    public TimeRemainingApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public TimeRemainingApi setToken(String token) {
        this.token = token;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/time_remaining";
    }

    public static final class Bean {

        /** 剩余时长（分钟） */
        private int minute;

        public int getMinute() {
            return minute;
        }
    }
}
