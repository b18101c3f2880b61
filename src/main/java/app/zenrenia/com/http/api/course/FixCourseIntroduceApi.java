/*
 * Sends the blurb text for course cid, with uid and token, to index/Curriculum/modify_blurb. The
 * setters each store one value and return this, and the empty Bean maps no reply fields.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class FixCourseIntroduceApi implements IRequestApi {

    /**
     * Null until setBlurb runs.
     */
    private String blurb;
    private int cid;
    private int uid;
    private String token;

    public FixCourseIntroduceApi setBlurb(String blurb) {
        this.blurb = blurb;
        return this;
    }

    public FixCourseIntroduceApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public FixCourseIntroduceApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixCourseIntroduceApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/modify_blurb";
    }

    public static final class Bean {

    }
}
