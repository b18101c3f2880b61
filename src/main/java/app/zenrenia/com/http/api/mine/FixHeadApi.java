/*
 * Sends a head value with token and uid to My/head. The empty Bean keeps no reply data.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FixHeadApi implements IRequestApi {

    /**
     * A String that stays null until setHead is called; nothing here checks its content.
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
    public String getApi() {
        return "index/My/head";
    }

    public static final class Bean {

    }
}
