/*
 * Request that closes the video call room of a lesson, naming it by the timetable id teid and the
 * room name roomid, for the user in uid and token. Setters store one value each and return this,
 * and the empty Bean means the caller learns only success or failure.
 */
package app.zenrenia.com.http.api.nertc;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Closes the video call room of a lesson.
 */
public final class NerTcDelRoomApi implements IRequestApi {

    /** 课表id */
    private int teid;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 房间名称 */
    private String roomid;

    public NerTcDelRoomApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public NerTcDelRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public NerTcDelRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public NerTcDelRoomApi setRoomid(String roomid) {
        this.roomid = roomid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Nertc/del_room";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
