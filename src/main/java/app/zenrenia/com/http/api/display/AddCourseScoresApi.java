/*
 * Builds a course rating request: chained setters fill uid, token, course id, an integer core and
 * evaluate text. getApi sends them to the same score path as AddCourseCommentApi, which carries
 * core as text.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 评论相关接口
 */

public class AddCourseScoresApi implements IRequestApi {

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
    private int core;
    /**
     * 课程详细内容
     */
    private String evaluate;

    public AddCourseScoresApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    /**
     * Takes core as an int, so a value that is never set goes out as 0.
     */
    public AddCourseScoresApi setCore(int core) {
        this.core = core;
        return this;
    }

    public AddCourseScoresApi setEvaluate(String evaluate) {
        this.evaluate = evaluate;
        return this;
    }

    public AddCourseScoresApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCourseScoresApi setUid(int uid) {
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
