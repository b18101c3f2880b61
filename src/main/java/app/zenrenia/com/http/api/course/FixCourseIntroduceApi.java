package app.zenrenia.com.http.api.course;

import e.l.d.o.a_2;

/**
 * Request for "index/Curriculum/modify_blurb"; it sends blurb for the course given by cid.
 */
public class FixCourseIntroduceApi implements a_2 {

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
    public String f() {
        return "index/Curriculum/modify_blurb";
    }

    /**
     * Empty body, so nothing of the reply is kept.
     */
    public static final class Bean {

    }
}
