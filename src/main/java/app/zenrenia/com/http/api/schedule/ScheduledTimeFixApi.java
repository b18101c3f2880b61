/*
 * Builds a request to index/Teaching/mtime that carries uid, token and two ids, oldoid and newoid,
 * each set through a chained setter. All ints read 0 and token reads null if their setters are
 * skipped.
 */
package app.zenrenia.com.http.api.schedule;

import com.hjq.http.config.IRequestApi;

/**
 * 修改进班时间接口
 */
public final class ScheduledTimeFixApi implements IRequestApi {
    private String token;
    private int uid;
    private int newoid;
    private int oldoid;
    public ScheduledTimeFixApi setNewoid(int newoid){
        this.newoid=newoid;
        return this;
    }
    public ScheduledTimeFixApi setOldoid(int oldoid){
        this.oldoid=oldoid;
        return this;
    }
    public ScheduledTimeFixApi setToken(String token){
        this.token=token;
        return this;
    }
    public ScheduledTimeFixApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @Override
    public String getApi() {
        return "index/Teaching/mtime";
    }

    /**
     * Bean declares no fields, so nothing from the reply body is mapped into it.
     */
    public static final class Bean {
    }
}
