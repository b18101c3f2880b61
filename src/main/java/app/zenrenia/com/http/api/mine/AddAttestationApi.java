/*
 * Sends the user's token and uid to the My/attestation path. Its Bean has no fields, so no reply
 * data is kept.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AddAttestationApi implements IRequestApi {

    private String token;
    private int uid;

    public AddAttestationApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddAttestationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/attestation";
    }

    public static final class Bean {
    }
}
