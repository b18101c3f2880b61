package app.zenrenia.com.http.api;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Requests a code for the given phone; the phone is sent as a request field.
 */
public final class GetCodeApi implements a_2 {

    private String phone;

    public GetCodeApi setPhone( String phone) {
        this.phone = phone;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "code/get";
    }
}
