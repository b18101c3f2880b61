/*
 * Sends free text to the submit path together with a tid, a token and a user id, each set by a
 * chained setter that returns this.
 */
package app.zenrenia.com.http.api.yelp;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class SubmitYelpApi implements IRequestApi {

    private int tid;
    private String token;
    /**
     * Null until setTxt runs, and nothing here checks its length or content.
     */
    private String txt;
    private int uid;

    public SubmitYelpApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public SubmitYelpApi setToken(String token) {
        this.token = token;
        return this;
    }

    public SubmitYelpApi setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    public SubmitYelpApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        return "index/Yelp/submit";
    }

    public static final class Bean {
    }
}
