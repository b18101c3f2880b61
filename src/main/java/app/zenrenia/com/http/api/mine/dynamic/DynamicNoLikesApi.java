/*
 * Builds a request for the index/Dynamic/cancel_like path naming a post by bid, with token and
 * uid, through setters that return the same object. bid stays 0 if setBid is never called, and the
 * reply Bean declares no fields.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Dynamic/cancel_like
 * 功能：取消点赞 动态
 */
public class DynamicNoLikesApi implements IRequestApi {

    private String token;

    private int uid;

    /**  动态id  */
    private int bid;

    public DynamicNoLikesApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    public DynamicNoLikesApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicNoLikesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/cancel_like";
    }

    public static final class Bean {

    }
}
