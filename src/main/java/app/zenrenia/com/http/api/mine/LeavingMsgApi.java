/*
 * Builds a request that submits a user message: uid, message and token are filled through chained
 * setters and sent to the message path.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 用户留言消息接口
 */
public class LeavingMsgApi implements IRequestApi {

    private int uid;
    private String message;
    private String token;

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/message";
    }

    public LeavingMsgApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * The message text is not trimmed or length-checked here, so empty text is passed on.
     */
    public LeavingMsgApi setMessage(String message) {
        this.message = message;
        return this;
    }

    public LeavingMsgApi setToken(String token) {
        this.token = token;
        return this;
    }

    public static final class Bean {


    }
}
