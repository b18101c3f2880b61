package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Request to the attestation call for the user given by token and uid.
 */
public class AddAttestationApi implements a_2 {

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
    public String f() {
        return "index/My/attestation";
    }

    /**
     * Empty result type; no fields are read from the reply.
     */
    public static final class Bean {
    }
}
