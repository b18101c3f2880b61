/*
 * Request descriptor for the code/checkout path, holding a phone number and the code to check
 * against it. Both setters return this so they chain; a field never set stays null.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class VerifyCodeApi implements IRequestApi {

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
    public String getApi() {
        return "code/checkout";
    }
}
