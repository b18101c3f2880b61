package com.tencent.connect.auth;

/**
 * Stand-in for the QQ Connect SDK's session token: the app id, the openid and the access token
 * the app put on its Tencent instance.
 */
public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && !accessToken.isEmpty();
    }

    @Override
    public String toString() {
        return "QQToken{appId=" + appId + ", openId=" + openId + "}";
    }
}
