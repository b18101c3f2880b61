/*
 * Builds a request that updates the user's push notification switch, sending notice with uid and
 * token.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 更新用户消息推送开关接口
 */
public class SetNotifyApi implements IRequestApi {
    //用户id
    private int uid;
    private String token;
    //推送开关
    private String notice;



    @NonNull
    @Override
    public String getApi() {
        return "index/My/set_notice";
    }

    public SetNotifyApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public SetNotifyApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * notice is a String here, while NotifySettingsApi.Bean reads notice as an int, so a value
     * such as 1 must be passed as "1".
     */
    public SetNotifyApi setNotice(String notice) {
        this.notice = notice;
        return this;
    }


    public static final class Bean {


    }

}
