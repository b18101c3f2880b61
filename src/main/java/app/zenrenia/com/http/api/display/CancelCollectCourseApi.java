/*
 * Builds the request that removes a course from the user's collection, the reverse of
 * AddCollectCourseApi, with the same uid, token and cid fields sent to the cancel_collect path.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

public class CancelCollectCourseApi implements IRequestApi {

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

    public CancelCollectCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public CancelCollectCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CancelCollectCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Only this path sets it apart from AddCollectCourseApi.
     */
    @Override
    public String getApi() {
        return "index/Display/cancel_collect";
    }

    public final static class Bean {
    }
}
