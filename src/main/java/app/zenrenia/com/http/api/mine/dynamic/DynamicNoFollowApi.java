/*
 * Builds a request for the index/Dynamic/del_follow path with the same token, uid and fid fields
 * as DynamicFollowApi, set through chainable setters. fid stays 0 if setFid is never called, and
 * the empty Bean maps nothing from the reply.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Dynamic/del_follow
 * 功能：取消动态会员关注
 */
public class DynamicNoFollowApi implements IRequestApi {

    private String token;

    private int uid;

    /**  关注id  */
    private int fid;

    public DynamicNoFollowApi setFid(int fid) {
        this.fid = fid;
        return this;
    }

    public DynamicNoFollowApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicNoFollowApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/del_follow";
    }

    public static final class Bean {

    }
}
