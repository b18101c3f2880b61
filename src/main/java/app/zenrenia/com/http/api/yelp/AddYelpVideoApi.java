/*
 * Sends a request to the add_video path with a file id, a URL, a tid, a token and a user id, each
 * set through a chained setter in any order.
 */
package app.zenrenia.com.http.api.yelp;

import com.hjq.http.config.IRequestApi;

public final class AddYelpVideoApi implements IRequestApi {

    /**
     * The Strings stay null and the ints stay 0 until their setters run.
     */
    private String fileId;
    private int tid;
    private String token;
    private int uid;
    private String url;

    public AddYelpVideoApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public AddYelpVideoApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public AddYelpVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddYelpVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AddYelpVideoApi setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Yelp/add_video";
    }

    /**
     * Has no fields, so no part of the reply body can be held in it.
     */
    public static final class Bean {
    }
}
