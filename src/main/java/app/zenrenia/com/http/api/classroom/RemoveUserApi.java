/*
 * Builds the request for the del_room_user endpoint from a room id, the teacher's id, the caller's
 * uid and token, and a separate UserId. All five are set through chained setters, and the nested
 * Bean is empty.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RemoveUserApi implements IRequestApi {

    // 房间ID
    private int roomid;
    // 老师的教室id
    private int teid;
    // String 登录用户token
    private String token;
    // 用户id
    private int uid;
    // 用户id
    private int UserId;

    public RemoveUserApi setRoomid(int roomid) {
        this.roomid = roomid;
        return this;
    }

    public RemoveUserApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public RemoveUserApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RemoveUserApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * UserId, with a capital U, is a separate field from uid, so setting one does not set the
     * other.
     */
    public RemoveUserApi setUserId(int userId) {
        UserId = userId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/del_room_user";
    }

    public final static  class Bean {
    }
}
