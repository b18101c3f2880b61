/*
 * Carries sid and title, with uid and token, to index/Curriculum/section_modify_title. Each setter
 * stores one value and returns this for chaining.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class EditCatalogApi implements IRequestApi {
    private int sid;
    private int uid;
    private String token;
    /**
     * Null until setTitle runs, because it has no initializer.
     */
    private String title;

    public EditCatalogApi setSid(int sid) {
        this.sid = sid;
        return this;
    }

    public EditCatalogApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditCatalogApi setToken(String token) {
        this.token = token;
        return this;
    }

    public EditCatalogApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/section_modify_title";
    }

    /**
     * Empty, so the reply contributes no mapped values.
     */
    public static final class Bean {

    }
}
