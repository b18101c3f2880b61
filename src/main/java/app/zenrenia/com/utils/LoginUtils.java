package app.zenrenia.com.utils;

import android.text.TextUtils;

import app.zenrenia.com.http.api.index.LoginApi;

/**
 * Whether a user is logged in: the login the app stores (MMKVUtils) carries a token.
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    public static boolean isLogin() {
        LoginApi.Bean login = MMKVUtils.getInstance().getLoginBean();
        return login != null && !TextUtils.isEmpty(login.getToken()) && login.getUid() != 0;
    }
}
