package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Reads the current user's details; the request takes no parameters.
 */
public final class UserInfoApi implements a_2 {

    @NonNull
    @Override
    public String f() {
        return "user/info";
    }

    public final class Bean {
    }
}
