/*
 * Request that asks whether the user may enter a classroom now. It names the lesson by its
 * timetable id teid and the room by roomId. The reply pairs the answer ifX with the text txt.
 * Setters store one value each and return this.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether the user may enter a classroom now; ifX tells the answer and txt why.
 */
public final class IsEnterRoomApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 课表id */
    private int teid;

    /** 教室id */
    private int roomId;

    public IsEnterRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public IsEnterRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public IsEnterRoomApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public IsEnterRoomApi setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/is_enter_room";
    }

    public static final class Bean {

        /** 是否可以进入 */
        private int ifX;
        /** 提示文字 */
        private String txt;

        public int getIfX() {
            return ifX;
        }

        /**
         * The prompt text sent along with ifX, for showing to the user.
         */
        public String getTxt() {
            return txt;
        }
    }
}
