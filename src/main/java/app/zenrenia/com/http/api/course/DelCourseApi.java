/*
 * Sends cid with uid and token to index/Curriculum/put_in_del. The setters chain by returning
 * this, and the empty Bean maps no reply data.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class DelCourseApi implements IRequestApi {
    /**
     * Remains 0 unless setCid is called.
     */
    private int cid;
    private int uid;
    private String token;

    public DelCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public DelCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/put_in_del";
    }

    public static final class Bean {

    }
}
