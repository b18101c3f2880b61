/*
 * Sends a request to the score path with a tid, an int core, a free-text evaluate string, a token
 * and a user id, all set through chained setters.
 */
package app.zenrenia.com.http.api.yelp;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class EvaluateYelpApi implements IRequestApi {

    /**
     * Reads 0 when setCore is never called, which looks the same as a real score of 0.
     */
    private int core;
    private String evaluate;
    private int tid;
    private String token;
    private int uid;

    public EvaluateYelpApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public EvaluateYelpApi setCore(int core) {
        this.core = core;
        return this;
    }

    public EvaluateYelpApi setEvaluate(String evaluate) {
        this.evaluate = evaluate;
        return this;
    }

    public EvaluateYelpApi setToken(String token) {
        this.token = token;
        return this;
    }

    public EvaluateYelpApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        return "index/Yelp/score";
    }

    /**
     * Empty, so nothing from the reply is kept.
     */
    public static final class Bean {
    }
}
