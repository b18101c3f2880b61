package app.zenrenia.com.http.api.yelp;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Request sending a text (txt) with tid, token and uid. The reply type is empty.
 */
public final class SubmitYelpApi implements a_2 {

    private int tid;
    private String token;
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


    /**
     * Constant relative path of this request.
     */
    @Override
    @NonNull
    public String f() {
        return "index/Yelp/submit";
    }

    public static final class Bean {
    }
}
