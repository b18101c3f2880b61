/*
 * Sends cid with uid and token to index/Curriculum/on. The setters chain by returning this, and
 * the empty Bean maps no reply data.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class OnShelfCourseApi implements IRequestApi {
    /**
     * Stays 0 unless setCid is called.
     */
    private int cid;
    private int uid;
    private String token;

    public OnShelfCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public OnShelfCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public OnShelfCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/on";
    }

    public static final class Bean {

    }
}
