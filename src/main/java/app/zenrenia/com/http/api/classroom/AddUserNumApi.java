package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * 加人数量
 */
public class AddUserNumApi implements a_2 {

    // 老师id
    private int teid;
    // String 登录token
    private String token;
    // 用户id
    private int uid;
    // 用户id
    private int UserId;

    public AddUserNumApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public AddUserNumApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddUserNumApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddUserNumApi setUserId(int userId) {
        UserId = userId;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/Teaching/dd_user_on";
    }

    /**
     * Empty because the response body is not read.
     */
    public final static  class Bean {
    }
}
