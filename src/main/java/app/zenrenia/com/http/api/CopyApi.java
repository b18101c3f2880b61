package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * The path is empty, so requests go to the base address itself.
 */
public final class CopyApi implements a_2 {
    @NonNull
    @Override
    public String f() {
        return "";
    }

    public static final class Bean {
    }
}
