/*
 * Requests a class countdown for one timetable entry: the caller chains setTeid, setToken and
 * setUid on one instance, and getApi supplies the path. The reply is read into Bean, which holds a
 * display text and a duration in seconds, neither computed from the other here.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 上课倒计时
 */
public class CountdownApi implements IRequestApi {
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

    /**
     * Each setter returns this, so the three values can be set in any order in one expression; an
     * unset teid or uid keeps the int default 0.
     */
    public CountdownApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public CountdownApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CountdownApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_ountdown";
    }

    public final static class Bean {

        /**
         * 倒计时显示文本
         */
        private String display;

        /**
         * 倒计时时长 单位秒
         */
        private int second;

        public String getDisplay() {
            return display;
        }

        public int getSecond() {
            return second;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }
}
