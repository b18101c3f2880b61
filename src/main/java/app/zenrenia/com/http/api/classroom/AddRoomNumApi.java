/*
 * Builds the request for the add_room_on endpoint from a room id, a start timestamp, the teacher's
 * id and the caller's uid and token, all set through chained setters. The nested Bean declares no
 * fields.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AddRoomNumApi implements IRequestApi {

    //房间ID
    private int roomid;
    //开始时间戳
    private int starttime;
    //老师的教室id
    private int teid;
    //String    登录用户token
    private String token;
    //用户id
    private int uid;

    public AddRoomNumApi setRoomid(int roomid) {
        this.roomid = roomid;
        return this;
    }

    /**
     * starttime is an int, so it can hold a timestamp in seconds, such as 1,700,000,000. A
     * millisecond value such as 1,700,000,000,000 exceeds the int maximum of 2,147,483,647 and
     * cannot be passed to this setter without a cast.
     */
    public AddRoomNumApi setStarttime(int starttime) {
        this.starttime = starttime;
        return this;
    }

    public AddRoomNumApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public AddRoomNumApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddRoomNumApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_room_on";
    }

    public final static  class Bean {
    }
}
