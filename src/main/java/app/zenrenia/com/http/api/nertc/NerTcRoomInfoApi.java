/*
 * Request for the video call room of a lesson, named by teid and roomid, for the user in uid and
 * token. Setters store one value each and return this for chaining.
 */
package app.zenrenia.com.http.api.nertc;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The video call room of a lesson.
 */
public final class NerTcRoomInfoApi implements IRequestApi {

    /** 课表id */
    private int teid;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 房间名称 */
    private String roomid;

    public NerTcRoomInfoApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public NerTcRoomInfoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public NerTcRoomInfoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public NerTcRoomInfoApi setRoomid(String roomid) {
        this.roomid = roomid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Nertc/room_info";
    }

    public static final class Bean {

        /** 房间名称 */
        private String cname;

        /**
         * The room's name as the server reports it, read from the reply's cname field rather than
         * roomid.
         */
        public String getCname() {
            return cname;
        }
    }
}
