package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Checks a code sent earlier for the same phone; both code and phone must be set before sending.
 */
public final class VerifyCodeApi implements a_2 {

    private String code;
    private String phone;

    public VerifyCodeApi setCode( String code) {
        this.code = code;
        return this;
    }

    public VerifyCodeApi setPhone( String phone) {
        this.phone = phone;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "code/checkout";
    }
}
