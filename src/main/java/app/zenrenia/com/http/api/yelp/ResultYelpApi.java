/*
 * Builds a request for the display path: a caller chains setters for tid, core, evaluate, token
 * and uid. The empty Bean keeps nothing from the reply.
 */
package app.zenrenia.com.http.api.yelp;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Same fields as EvaluateYelpApi. Only the path returned by getApi() tells the two apart.
 */
public final class ResultYelpApi implements IRequestApi {

    /**
     * core reads 0 when setCore is never called, and evaluate reads null until setEvaluate runs.
     */
    private int core;
    private String evaluate;
    private int tid;
    private String token;
    private int uid;

    public ResultYelpApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public ResultYelpApi setCore(int core) {
        this.core = core;
        return this;
    }

    public ResultYelpApi setEvaluate(String evaluate) {
        this.evaluate = evaluate;
        return this;
    }

    public ResultYelpApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ResultYelpApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        return "index/Yelp/display";
    }

    /**
     * Has no fields, so a caller gets no reply data through this type.
     */
    public static final class Bean {
    }
}
