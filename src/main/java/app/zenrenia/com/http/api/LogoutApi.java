/*
 * Request descriptor for the user/logout path, with no parameters.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class LogoutApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "user/logout";
    }
}
