/*
 * Request descriptor whose getApi returns an empty path and whose Bean has no fields.
 */
package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class CopyApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "";
    }

    public static final class Bean {
    }
}
