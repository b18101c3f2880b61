/*
 * Builds the request that removes a teacher from the user's collection, with the same uid, token
 * and tid fields as AddCollectTeacherApi sent to the cancel_collect path.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

public class CancelCollectTeacherApi implements IRequestApi {

    /**
     * 用户uid
     */
    private int uid;
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 取消收藏的老师id
     */
    private int tid;


    public CancelCollectTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CancelCollectTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CancelCollectTeacherApi setTid(int tid) {
        this.tid = tid;
        return this;
    }


    /**
     * Only this path sets it apart from AddCollectTeacherApi.
     */
    @Override
    public String getApi() {
        return "index/Teacher/cancel_collect";
    }

    public final static class Bean {
    }
}
