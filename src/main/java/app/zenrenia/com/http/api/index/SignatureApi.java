/*
 * Sends token and uid to the tx_sign path and reads the reply's single signature string into Bean.
 * The request is built by chaining setToken and setUid, each returning the same object.
 */
package app.zenrenia.com.http.api.index;

import com.hjq.http.config.IRequestApi;

public final class SignatureApi implements IRequestApi {

    private String token;
    private int uid;

    public SignatureApi setToken(String token) {
        this.token = token;
        return this;
    }

    public SignatureApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/index/tx_sign";
    }

    public static final class Bean {
        private String signature;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
