/*
 * Carries title, sid, fileId, url, uid and token to index/Curriculum/modify_section. It uses the
 * same fields as the add request except that sid replaces cid. Each setter returns this for
 * chaining, and the empty Bean maps nothing back.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public final class FixCourseHoursApi implements IRequestApi {

    private String title;
    /**
     * A primitive int, so it is 0 when setSid is skipped.
     */
    private int sid;
    private String fileId;
    private String url;
    private int uid;
    private String token;

    public FixCourseHoursApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public FixCourseHoursApi setSid(int sid) {
        this.sid = sid;
        return this;
    }

    public FixCourseHoursApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public FixCourseHoursApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixCourseHoursApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixCourseHoursApi setUrl(String url) {
        this.url = url;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/modify_section";
    }

    public static final class Bean {

    }
}
