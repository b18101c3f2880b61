package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

public class FixHeadApi implements a_2 {

    /**
     * The head value is a string, so the image must be uploaded first and its path or URL passed
     * here.
     */
    private String head;
    private String token;
    private int uid;

    public FixHeadApi setHead(String head) {
        this.head = head;
        return this;
    }

    public FixHeadApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixHeadApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/My/head";
    }

    /**
     * Empty result type; no fields are read from the reply.
     */
    public static final class Bean {

    }
}
