package app.zenrenia.com.http.api.index;

import e.l.d.o.a_2;

/**
 * Request for a token, keyed only by the user id.
 */
public final class TokenApi implements a_2 {

    private int uid;

    public TokenApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String f() {
        return "index/index/token";
    }


    /**
     * Empty result type; no fields are read from the reply.
     */
    public static final class Bean {
    }
}
