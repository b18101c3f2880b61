package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

public class FixHabitationApi implements a_2 {

    /**
     * The city name is sent unchanged to the path named in f().
     */
    private String city;
    private String token;
    private int uid;

    public FixHabitationApi setCity(String city) {
        this.city = city;
        return this;
    }

    public FixHabitationApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixHabitationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/My/city";
    }

    /**
     * Empty result type; only success or failure of the call matters.
     */
    public static final class Bean {

    }
}
