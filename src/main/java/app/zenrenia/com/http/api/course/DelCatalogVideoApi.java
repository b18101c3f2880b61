/*
 * Sends sid with uid and token to index/Curriculum/section_del_file. The setters chain by
 * returning this, and the empty Bean maps no reply fields.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class DelCatalogVideoApi implements IRequestApi {
    /**
     * A primitive, so it is 0 when setSid is skipped.
     */
    private int sid;
    private int uid;
    private String token;

    public DelCatalogVideoApi setSid(int sid) {
        this.sid = sid;
        return this;
    }

    public DelCatalogVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelCatalogVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/section_del_file";
    }

    public static final class Bean {

    }
}
