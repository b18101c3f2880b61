/*
 * Request that changes the user's phone to phone, confirmed by code, with token and uid naming the
 * current session. The reply's Bean returns uid, token, loginType and phone, the values of the
 * session after the change.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Binds a new phone number, checked by its SMS code; the reply is the new session.
 */
public final class PhoneResetApi implements IRequestApi {

    /** 新手机号 */
    private String phone;

    /** 短信验证码 */
    private String code;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    public PhoneResetApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneResetApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneResetApi setToken(String token) {
        this.token = token;
        return this;
    }

    public PhoneResetApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/modify_phone";
    }

    public static final class Bean {

        /** 用户id */
        private int uid;
        /** 登录用户token */
        private String token;
        /** 1 需要填写基础资料 */
        private int loginType;
        /** 手机号 */
        private String phone;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public int getLoginType() {
            return loginType;
        }

        public String getPhone() {
            return phone;
        }
    }
}
