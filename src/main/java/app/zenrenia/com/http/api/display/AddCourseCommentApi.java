/*
 * Builds the request that submits a course comment: five chained setters fill uid, token, course
 * id, core and evaluate, and getApi sends them to the score path. AddCourseScoresApi posts to the
 * same path, but it holds core as an int, while here core is text.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 提交课程评论的接口类
 */

public final class AddCourseCommentApi implements IRequestApi {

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
     * 课程核心观点
     */
    private String core;
    /**
     * 课程详细内容
     */
    private String evaluate;

    public AddCourseCommentApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    /**
     * Stores core as a String, so a text view can be sent here; the scores request takes a number
     * for the same name.
     */
    public AddCourseCommentApi setCore(String core) {
        this.core = core;
        return this;
    }

    public AddCourseCommentApi setEvaluate(String evaluate) {
        this.evaluate = evaluate;
        return this;
    }

    public AddCourseCommentApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCourseCommentApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/score";
    }

    public final static class Bean {
    }
}
