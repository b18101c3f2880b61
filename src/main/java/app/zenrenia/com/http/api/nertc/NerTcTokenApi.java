/*
 * Request that asks for a call token for the room roomid of lesson teid. Two tokens meet here. The
 * field token is the login token sent with the request, while the Bean's token is the call token
 * that comes back.
 */
package app.zenrenia.com.http.api.nertc;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The token that lets the user join the video call room of a lesson.
 */
public final class NerTcTokenApi implements IRequestApi {

    /** 房间名称 */
    private String roomid;

    /** 课表id */
    private int teid;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    public NerTcTokenApi setRoomid(String roomid) {
        this.roomid = roomid;
        return this;
    }

    public NerTcTokenApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public NerTcTokenApi setToken(String token) {
        this.token = token;
        return this;
    }

    public NerTcTokenApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Nertc/token";
    }

    public static final class Bean {

        /** 音视频通话token */
        private String token;

        /**
         * The call token, not the login token set through setToken.
         */
        public String getToken() {
            return token;
        }
    }
}
