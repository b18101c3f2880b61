/*
 * Sends a nickname with token and uid to My/nickname. Bean has no fields, so the reply is not
 * kept.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FixNicknameApi implements IRequestApi {

    /**
     * Passed on as given; nothing here checks length or trims it.
     */
    private String nickname;
    private String token;
    private int uid;

    public FixNicknameApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public FixNicknameApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixNicknameApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/nickname";
    }

    public static final class Bean {

    }
}
