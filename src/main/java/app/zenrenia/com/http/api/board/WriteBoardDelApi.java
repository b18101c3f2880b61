/*
 * Builds the request for the whiteboard delete endpoint: an icid plus the caller's uid and token,
 * set by chained setters. The nested Bean declares no fields.
 */
package app.zenrenia.com.http.api.board;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class WriteBoardDelApi implements IRequestApi {

    /**icid*/
    private int icid;
    /**登录用户token*/
    private String token;
    /**用户id*/
    private int uid;

    /**
     * icid is an int, so if it is left unset it is 0 rather than null.
     */
    public WriteBoardDelApi setIcid(int icid) {
        this.icid = icid;
        return this;
    }

    public WriteBoardDelApi setToken(String token) {
        this.token = token;
        return this;
    }

    public WriteBoardDelApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/whiteboard/del_ic";
    }

    public final static  class Bean {
    }
}
