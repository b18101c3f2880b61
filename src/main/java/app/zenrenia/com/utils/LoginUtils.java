/*
 * Offers static helpers only, with a private constructor so the class is never instantiated.
 */
package app.zenrenia.com.utils;

import android.text.TextUtils;

import app.zenrenia.com.http.api.index.LoginApi;

/**
 * The signed-in user's standing, from the login the app stores (MMKVUtils).
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    /**
     * The stored login carries no role, so the device knows no one as a teacher; the server decides
     * where it matters (IsCreateRoomApi).
     */
    public static boolean isTeacher() {
        return false;
    }

    /** Whether a user is logged in: the stored login carries a token. */
    public static boolean isLogin() {
        LoginApi.Bean login = MMKVUtils.getInstance().getLoginBean();
        // Both a non-empty token and a non-zero uid are required, so a stored login with uid 0
        // counts as signed out.
        return login != null && !TextUtils.isEmpty(login.getToken()) && login.getUid() != 0;
    }
}
