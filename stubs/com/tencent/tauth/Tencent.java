package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the QQ Connect SDK's entry point (the QQ SDK is not served, and there is no
 * QQ app here). A sign-in hands the app's listener a result, an openid and an access token that
 * only say they come from this stand-in, so that the app's own login goes on with its server.
 * Shares go nowhere and answer nothing. The session is the openid and token the app sets.
 */
public class Tencent {

    /** What a sign-in hands back: the stand-in's openid and access token. */
    public static final String STAND_IN_OPENID = "qq-stand-in-openid";
    public static final String STAND_IN_ACCESS_TOKEN = "qq-stand-in-access-token";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** The stand-in opens no QQ screen, so no result comes back through here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                listener.onComplete(new JSONObject()
                        .put("openid", STAND_IN_OPENID)
                        .put("access_token", STAND_IN_ACCESS_TOKEN)
                        .put("expires_in", "7776000"));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored, so no session here ever expires, unlike the SDK's.
        token.setAccessToken(accessToken);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    }
}
