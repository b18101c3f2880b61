/*
 * Request that removes one classroom, chosen by roomId, from the user's home list. uid and token
 * identify who asks, and the empty Bean only gives the reply a type.
 */
package app.zenrenia.com.http.api.home;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Deletes a classroom from the teacher's home list.
 */
public final class DelHomeTeachApi implements IRequestApi {

    /** 教室id */
    private int roomId;

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /**
     * roomId is an int that defaults to 0, so a request sent without calling this setter carries
     * 0.
     */
    public DelHomeTeachApi setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

    public DelHomeTeachApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public DelHomeTeachApi setToken(String token) {
        this.token = token;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/del_home_room";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
