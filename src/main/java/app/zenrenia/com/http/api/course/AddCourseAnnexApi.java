/*
 * Builds a request for index/Curriculum/add_annex that holds url, title, cid, uid and token. Each
 * setter stores one value and returns this, so the calls can be chained in any order before the
 * object is sent.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class AddCourseAnnexApi implements IRequestApi {
    private String url;
    private String title;
    /**
     * Stays 0 if setCid is never called, because no constructor assigns it.
     */
    private int cid;
    private int uid;
    private String token;

    public AddCourseAnnexApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public AddCourseAnnexApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public AddCourseAnnexApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCourseAnnexApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddCourseAnnexApi setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/add_annex";
    }

    public static final class Bean {

    }
}
