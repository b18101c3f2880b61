/*
 * Sends cid with uid and token to index/Curriculum/off. The setters chain by returning this, and
 * the empty Bean maps no reply data.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class OffShelfCourseApi implements IRequestApi {
    /**
     * Stays 0 unless setCid is called.
     */
    private int cid;
    private int uid;
    private String token;

    public OffShelfCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public OffShelfCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public OffShelfCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/off";
    }

    public static final class Bean {

    }
}
