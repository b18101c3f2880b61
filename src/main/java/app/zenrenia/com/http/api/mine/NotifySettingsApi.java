/*
 * Builds a request that reads the user's notification push setting. The caller sets uid and token,
 * and Bean holds id, uid and notice as ints.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 获取用户消息推送开关接口
 */
public class NotifySettingsApi implements IRequestApi {
    //用户id
    private int uid;
    private String token;


    @NonNull
    @Override
    public String getApi() {
        return "index/My/get_set";
    }

    public NotifySettingsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public NotifySettingsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public static final class Bean {
        /**
         * id : 1
         * uid : 123
         * notice : 0
         */

        private int id;
        private int uid;
        private int notice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * notice is an int here, while SetNotifyApi sends notice as a String, so a value of 0 read
         * here must become text, for example String.valueOf(0), before it is sent back.
         */
        public int getNotice() {
            return notice;
        }

        public void setNotice(int notice) {
            this.notice = notice;
        }
    }

}
