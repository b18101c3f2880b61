/*
 * Builds the request that collects a teacher: chained setToken, setUid and setTid fill the fields
 * in any order, and getApi gives the path they are sent to.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

public class AddCollectTeacherApi implements IRequestApi {

    /**
     * 用户uid
     */
    private int uid;
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 收藏老师的tid
     */
    private int tid;


    public AddCollectTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCollectTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Returns this like the other setters; a tid that is never set goes out as 0.
     */
    public AddCollectTeacherApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    /**
     * Uses the Teacher path, not the Display path used for courses.
     */
    @Override
    public String getApi() {
        return "index/Teacher/collect";
    }

    public final static class Bean {
    }
}
