/*
 * Request asking the verification state of one user, verifyUid, for the signed-in user given by
 * uid and token. The reply's Bean carries a single int state.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether a user has passed the real-person verification.
 */
public final class IsPRVerifyApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 被查询的用户id */
    private int verifyUid;

    public IsPRVerifyApi setToken(String token) {
        this.token = token;
        return this;
    }

    public IsPRVerifyApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * verifyUid may differ from uid: uid names the user who asks, and verifyUid the user being
     * checked.
     */
    public IsPRVerifyApi setVerifyUid(int verifyUid) {
        this.verifyUid = verifyUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/is_verify";
    }

    public static final class Bean {

        /** 认证状态 */
        private int verifyStatus;

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}
