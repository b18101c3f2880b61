package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

public class FixGenderApi implements a_2 {

    /**
     * The gender is sent as a string, not a number or enum.
     */
    private String gender;
    private String token;
    private int uid;

    public FixGenderApi setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public FixGenderApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixGenderApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/My/gender";
    }

    /**
     * Empty result type; no fields are read from the reply.
     */
    public static final class Bean {

    }
}
