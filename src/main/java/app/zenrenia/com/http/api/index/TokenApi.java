/*
 * Sends only a uid to the token path. Its empty Bean keeps nothing from the reply.
 */
package app.zenrenia.com.http.api.index;

import com.hjq.http.config.IRequestApi;

public final class TokenApi implements IRequestApi {

    private int uid;

    public TokenApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/index/token";
    }


    public static final class Bean {
    }
}
