/*
 * Describes a request to the index/Curriculum/section_add_file path carrying url, fileId, sid, uid
 * and token. Callers chain the setters, each of which stores one value and returns the same
 * instance, then pass the object to the HTTP library, which takes the path from getApi.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class AddCatalogVideoApi implements IRequestApi {
    private String url;
    private String fileId;
    private int sid;
    private int uid;
    private String token;

    public AddCatalogVideoApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public AddCatalogVideoApi setSid(int sid) {
        this.sid = sid;
        return this;
    }

    public AddCatalogVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCatalogVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddCatalogVideoApi setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/section_add_file";
    }

    /**
     * Has no fields, so no response values are mapped for this call.
     */
    public static final class Bean {

    }
}
