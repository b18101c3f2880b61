/*
 * Sends a request to the del_video path with a tid, a token and a user id. Unlike AddYelpVideoApi,
 * it carries no file id or URL.
 */
package app.zenrenia.com.http.api.yelp;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class DelYelpVideoApi implements IRequestApi {

    private int tid;
    private String token;
    private int uid;

    public DelYelpVideoApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public DelYelpVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelYelpVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        return "index/Yelp/del_video";
    }

    /**
     * Has no fields, so it keeps nothing from the reply.
     */
    public static final class Bean {
    }
}
