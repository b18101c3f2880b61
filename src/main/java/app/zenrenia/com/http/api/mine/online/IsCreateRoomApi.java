/*
 * Request that asks whether a classroom may be opened, for the user in uid and token and the
 * target user aimid. The setters store one value each and return this.
 */
package app.zenrenia.com.http.api.mine.online;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether the user may open a classroom; teacher is 1 for a teacher, 0 otherwise.
 */
public final class IsCreateRoomApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 目标用户id */
    private int aimid;

    public IsCreateRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public IsCreateRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public IsCreateRoomApi setAimid(int aimid) {
        this.aimid = aimid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/is_create_room";
    }

    public static final class Bean {

        /** 1 讲师 0 非讲师 */
        private int teacher;

        /**
         * 1 means the user is a teacher and 0 means not. This class gives no meaning to any other
         * value.
         */
        public int getTeacher() {
            return teacher;
        }
    }
}
