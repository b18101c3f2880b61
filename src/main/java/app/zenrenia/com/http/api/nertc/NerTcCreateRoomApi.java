/*
 * Builds the request that opens a video call room for the lesson named by teid, for the user in
 * uid and token, with a room type in type. The reply's roomid is the room's name, of the kind that
 * the room info, token and close requests take as roomid.
 */
package app.zenrenia.com.http.api.nertc;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Creates the video call room of a lesson; the reply names the room.
 */
public final class NerTcCreateRoomApi implements IRequestApi {

    /** 课表id */
    private int teid;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 房间类型 */
    private String type;

    public NerTcCreateRoomApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public NerTcCreateRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public NerTcCreateRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public NerTcCreateRoomApi setType(String type) {
        this.type = type;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Nertc/create_room";
    }

    public static final class Bean {

        /** 房间名称 */
        private String roomid;

        public String getRoomid() {
            return roomid;
        }
    }
}
