/*
 * Builds a request for the index/Dynamic/follow path from a token, a uid and the fid to follow,
 * each set through a chainable setter. DynamicNoFollowApi carries the same three fields, and
 * neither Bean maps any reply fields.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Dynamic/follow
 * 功能：动态会员关注
 */
public class DynamicFollowApi implements IRequestApi {

    private String token;

    private int uid;

    /**  关注id  */
    private int fid;

    public DynamicFollowApi setFid(int fid) {
        this.fid = fid;
        return this;
    }

    public DynamicFollowApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicFollowApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/follow";
    }

    public static final class Bean {

    }
}
