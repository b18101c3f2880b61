/*
 * Holds the parameters for index/Curriculum/add_section: title, cid, url, fileId, uid and token.
 * Each setter returns this so values can be chained in any order. The empty Bean maps nothing from
 * the reply.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public final class AddCourseHoursApi implements IRequestApi {
    private String title;
    /**
     * Defaults to 0 until setCid runs, since it is a primitive int.
     */
    private int cid;
    private String url;
    private String fileId;
    private int uid;
    private String token;

    public AddCourseHoursApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public AddCourseHoursApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public AddCourseHoursApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public AddCourseHoursApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCourseHoursApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddCourseHoursApi setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/add_section";
    }

    public static final class Bean {

    }
}
