package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Sets a new password; code, password and phone all go with the same request, so each setter must
 * be called first.
 */
public final class PasswordApi implements a_2 {

    private String code;
    private String password;
    private String phone;

    public PasswordApi setCode( String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword( String password) {
        this.password = password;
        return this;
    }

    public PasswordApi setPhone( String phone) {
        this.phone = phone;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "user/password";
    }
}
