/*
 * Builds the request that collects a video course: chained setUid, setToken and setCid fill the
 * fields in any order, and getApi gives the path they are sent to.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

public class AddCollectCourseApi implements IRequestApi {

    /**
     * 用户uid
     */
    private int uid;
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 收藏视频课程的id
     */
    private int cid;

    /**
     * Returns this so the calls can be chained; a cid that is never set goes out as 0.
     */
    public AddCollectCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public AddCollectCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCollectCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/collect";
    }

    /**
     * Has no fields, so nothing from the reply body is mapped into it.
     */
    public final static class Bean {
    }
}
