/*
 * Builds the request for the dd_user_on endpoint from the teacher id, the caller's uid and token,
 * and a separate UserId, all set through chained setters. The nested Bean is empty.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 加人数量
 */
public class AddUserNumApi implements IRequestApi {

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

    /**
     * setUserId writes the capitalised UserId field, which is separate from uid. The two can hold
     * different values and are distinct fields with different names.
     */
    public AddUserNumApi setUserId(int userId) {
        UserId = userId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/dd_user_on";
    }

    public final static  class Bean {
    }
}
