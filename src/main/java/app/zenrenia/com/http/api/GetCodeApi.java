/*
 * Request descriptor for the code/get path, holding a phone number; setPhone returns this so calls
 * chain.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class GetCodeApi implements IRequestApi {

    private String phone;

    public GetCodeApi setPhone( String phone) {
        this.phone = phone;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "code/get";
    }
}
