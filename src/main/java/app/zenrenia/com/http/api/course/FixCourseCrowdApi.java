/*
 * Sends a crowd string for the course cid, with uid and token, to index/Curriculum/modify_crowd.
 * The setters chain by returning this, and the empty Bean maps no reply fields.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class FixCourseCrowdApi implements IRequestApi {

    private int cid;
    /**
     * Null until setCrowd is called.
     */
    private String crowd;
    private int uid;
    private String token;

    public FixCourseCrowdApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public FixCourseCrowdApi setCrowd(String crowd) {
        this.crowd = crowd;
        return this;
    }

    public FixCourseCrowdApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixCourseCrowdApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/modify_crowd";
    }

    public static final class Bean {

    }
}
