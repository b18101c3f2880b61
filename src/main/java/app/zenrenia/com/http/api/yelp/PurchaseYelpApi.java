/*
 * Sends a request to the buy path with a tid, a type string, a token and a user id. It describes
 * the reply as a Bean that holds a single data string.
 */
package app.zenrenia.com.http.api.yelp;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 购买
 */
public class PurchaseYelpApi implements IRequestApi {
    private int tid;
    private String token;
    /**
     * Stays null until setType runs. No allowed values are fixed here, so callers must supply the
     * exact string that is expected.
     */
    private String type;
    private int uid;

    public PurchaseYelpApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public PurchaseYelpApi setToken(String token) {
        this.token = token;
        return this;
    }

    public PurchaseYelpApi setType(String type) {
        this.type = type;
        return this;
    }

    public PurchaseYelpApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        return "index/Yelp/buy";
    }

    /**
     * data is null until setData runs or the reply fills it, so read it with a null check.
     */
    public static final class Bean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
