/*
 * Request descriptor for the user/password path, holding a code, a password and a phone number.
 * Each setter returns this so the three can be chained; a field never set stays null.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class PasswordApi implements IRequestApi {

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
    public String getApi() {
        return "user/password";
    }
}
