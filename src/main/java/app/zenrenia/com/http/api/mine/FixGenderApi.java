/*
 * Sends a gender value with token and uid to My/gender. The empty Bean keeps no reply data.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FixGenderApi implements IRequestApi {

    /**
     * A free String rather than an enum or int, so the caller decides its form and nothing here
     * restricts it.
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
    public String getApi() {
        return "index/My/gender";
    }

    public static final class Bean {

    }
}
