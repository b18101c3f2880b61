/*
 * Sends a birthday string with token and uid to My/birthday. The empty Bean keeps no reply data.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FixBirthdayApi implements IRequestApi {
    /**
     * Held as a plain String, so its format is whatever the caller passes; nothing here checks it.
     */
    private String birthday;
    private String token;
    private int uid;

    public FixBirthdayApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public FixBirthdayApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixBirthdayApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/birthday";
    }

    public static final class Bean {

    }
}
