/*
 * Builds the request that posts a question on a course: chained setUid, setToken, setCid and
 * setPost fill the fields, and getApi gives the path they go to.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 提交课程问题的接口类
 */

public final class AddCoursePostApi implements IRequestApi {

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
     * 问题
     */
    private String post;

    public AddCoursePostApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    /**
     * Stores the question text as given; nothing here checks it for null or empty.
     */
    public AddCoursePostApi setPost(String post) {
        this.post = post;
        return this;
    }

    public AddCoursePostApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCoursePostApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/pose";
    }

    public final static class Bean {
    }
}
