/*
 * Builds a request for the index/Dynamic/like path naming a post by bid, with token and uid,
 * through setters that each return the same object. DynamicNoLikesApi carries the same three
 * fields to index/Dynamic/cancel_like; both reply Beans are empty.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Dynamic/like
 * 功能：动态点赞
 */
public class DynamicLikesApi implements IRequestApi {

    private String token;

    private int uid;

    /**
     * Post id; it stays 0 if setBid is never called.
     */
    private int bid;

    public DynamicLikesApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    public DynamicLikesApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicLikesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/like";
    }

    public static final class Bean {

    }
}
