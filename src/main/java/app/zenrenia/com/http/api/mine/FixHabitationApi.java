/*
 * Sends a city with token and uid to My/city. Bean has no fields, so nothing from the reply is
 * kept.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FixHabitationApi implements IRequestApi {

    /**
     * The city name is sent unchanged to the path named in getApi().
     */
    private String city;
    private String token;
    private int uid;

    public FixHabitationApi setCity(String city) {
        this.city = city;
        return this;
    }

    /**
     * Each setter returns this, so the request can be written as new
     * FixHabitationApi().setCity(c).setToken(t).setUid(u).
     */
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
    public String getApi() {
        return "index/My/city";
    }

    public static final class Bean {

    }
}
