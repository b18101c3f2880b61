/*
 * Sends aid with uid and token to index/Curriculum/del_annex. The setters chain by returning this,
 * and the empty Bean reads nothing back.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class DelCourseAnnexApi implements IRequestApi {
    /**
     * Left at 0 if setAid is never called.
     */
    private int aid;
    private int uid;
    private String token;

    public DelCourseAnnexApi setAid(int aid) {
        this.aid = aid;
        return this;
    }

    public DelCourseAnnexApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelCourseAnnexApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/del_annex";
    }

    public static final class Bean {

    }
}
