/*
 * Builds a request for the index/Dynamic/del_reply path that names a comment by rid, with token
 * and uid, through chainable setters. Here rid is a plain int, so it holds 0 until setRid is
 * called, unlike the Integer rid in DynamicCommentApi.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Dynamic/del_reply
 * 功能：删除动态评论
 */
public class DynamicDelCommentApi implements IRequestApi {

    private String token;

    private int uid;

    /** 评论ID */
    private int rid;

    public DynamicDelCommentApi setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public DynamicDelCommentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicDelCommentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/del_reply";
    }

    public static final class Bean {

    }
}
