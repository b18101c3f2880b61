/*
 * Builds the request that replies to a course discussion post: the caller chains setUid, setToken,
 * setCid, setPid and setReply. getApi sends the fields to a reply path under Curriculum rather
 * than Display.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 回复课程讨论的接口
 */

public class AnswerPostApi implements IRequestApi {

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
     * 回复的问题id
     */
    private int pid;
    /**
     * 回复内容
     */
    private String reply;

    public AnswerPostApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    /**
     * pid names the question being answered, as its field comment says; if it is never set it goes
     * out as 0.
     */
    public AnswerPostApi setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public AnswerPostApi setReply(String reply) {
        this.reply = reply;
        return this;
    }

    public AnswerPostApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AnswerPostApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/reply";
    }

    public final static class Bean {
    }
}
