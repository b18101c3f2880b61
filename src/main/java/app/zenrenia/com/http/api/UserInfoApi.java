/*
 * Request descriptor for the user/info path; its inner Bean has no fields.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "user/info";
    }

    public final class Bean {
    }
}
