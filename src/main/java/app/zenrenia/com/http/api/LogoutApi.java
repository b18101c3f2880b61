package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Takes no parameters; the path alone identifies the request.
 */
public final class LogoutApi implements a_2 {

    @NonNull
    @Override
    public String f() {
        return "user/logout";
    }
}
