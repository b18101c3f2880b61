/*
 * Sends a title for course cid, with uid and token, to index/Curriculum/modify_title. Each setter
 * stores one value and returns this, and the empty Bean maps nothing back.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class FixCourseTitleApi implements IRequestApi {

    /**
     * Null until setTitle is called.
     */
    private String title;
    private int cid;
    private int uid;
    private String token;

    public FixCourseTitleApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public FixCourseTitleApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public FixCourseTitleApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixCourseTitleApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/modify_title";
    }

    public static final class Bean {

    }
}
