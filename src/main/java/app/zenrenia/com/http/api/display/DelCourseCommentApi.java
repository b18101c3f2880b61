/*
 * Builds the request that deletes a course comment: chained setters fill uid, token, cid and
 * uccid, and getApi sends them to the del_critique path.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 删除课程评论的请求类
 */

public class DelCourseCommentApi
        implements IRequestApi {
    /**
     * 用户uid
     */
    private int uid;
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 课程id
     */
    private int cid;

    /**
     * 评论id
     */
    private int uccid;

    public DelCourseCommentApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public DelCourseCommentApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * uccid picks the comment to delete, while cid names only the course; a uccid that is never
     * set goes out as 0.
     */
    public DelCourseCommentApi setUccid(int uccid) {
        this.uccid = uccid;
        return this;
    }

    public DelCourseCommentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/del_critique";
    }

    public final static class Bean {
    }
}
