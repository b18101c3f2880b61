/*
 * Builds a request for the index/Dynamic/reply path carrying the post id bid, the comment text txt
 * and an optional rid, plus token and uid. The reply Bean declares no fields.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/Dynamic/reply
 * 功能：动态评论
 */
public class DynamicCommentApi implements IRequestApi {

    private String token;

    private int uid;

    /**  动态id  */
    private int bid;

    /**  评论反馈评论id  */
    private Integer rid;

    /**  评论  */
    private String txt;

    public DynamicCommentApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    /**
     * rid is a boxed Integer, unlike the int ids, so it can stay or be reset to null; an int would
     * always hold a value, 0 by default.
     */
    public DynamicCommentApi setRid(Integer rid) {
        this.rid = rid;
        return this;
    }

    public DynamicCommentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicCommentApi setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    public DynamicCommentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/reply";
    }

    public static final class Bean {

    }
}
