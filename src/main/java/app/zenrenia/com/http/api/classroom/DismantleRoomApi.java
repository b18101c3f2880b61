/*
 * Builds the request for the del_room endpoint from a room id, the teacher's id and the caller's
 * uid and token. Each value is set through a chained setter, and the nested Bean is empty.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DismantleRoomApi implements IRequestApi {

    // 房间ID
    private int roomid;
    // 老师的空间ID
    private int teid;
    //登录用户token
    private String token;
    //用户id
    private int uid;

    /**
     * roomid is an int, so if it is left unset it is 0 rather than null.
     */
    public DismantleRoomApi setRoomid(int roomid) {
        this.roomid = roomid;
        return this;
    }

    public DismantleRoomApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public DismantleRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DismantleRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/del_room";
    }

    public final static  class Bean {
    }
}
