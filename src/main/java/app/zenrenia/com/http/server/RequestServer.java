/*
 * Gives the request framework the server's host, read once from the app's resources when the
 * object is made.
 */
package app.zenrenia.com.http.server;

import android.content.Context;

import app.zenrenia.com.R;

import com.hjq.http.config.IRequestServer;

/**
 * The app's server: its host is the one setting R.string.server_host.
 */
public final class RequestServer implements IRequestServer {

    private final String host;

    public RequestServer(Context context) {
        // Read in the constructor, so changing the resource takes effect only for a new
        // RequestServer.
        host = context.getString(R.string.server_host);
    }

    @Override
    public String getHost() {
        return host;
    }
}
