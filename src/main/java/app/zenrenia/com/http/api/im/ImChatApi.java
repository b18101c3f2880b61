/*
 * Records one sent chat message: cid, content, lid, token, type and uid are filled through chained
 * setters, then getApi gives the Session/record path. The reply maps into Bean, which declares no
 * fields.
 */
package app.zenrenia.com.http.api.im;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 功能：即时聊天发送信息记录
 */

public class ImChatApi implements IRequestApi {

    //会话id
    private String cid;

    //消息内容
    private String content;

    //用户本id
    private String lid;

    //令牌
    private String token;

    //消息类型
    private String type;

    //用户uid
    private int uid;

    public ImChatApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public ImChatApi setContent(String content) {
        this.content = content;
        return this;
    }

    public ImChatApi setLid(String lid) {
        this.lid = lid;
        return this;
    }

    public ImChatApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Like the other setters, stores the value as given with no check for null or empty text.
     */
    public ImChatApi setType(String type) {
        this.type = type;
        return this;
    }

    public ImChatApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Session/record";
    }

    public final static class Bean {




    }
}
