/*
 * Stores login state and two flags in the "user" MMKV store through one shared instance. Login
 * data is kept as a parcelable under "login_info". getUid, getRegister and getToken each reload it
 * through getLoginBean and fall back to defaults when fields are empty.
 */
package app.zenrenia.com.utils;

import android.text.TextUtils;

import app.zenrenia.com.http.api.index.LoginApi;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    private static final String TAG = "MMKVUtils";
    private static volatile MMKVUtils mMMKVUtils;
    private MMKV mMkv;
    private LoginApi.Bean bean;

    public static synchronized MMKVUtils getInstance() {
        // 懒汉式初始化
        if (mMMKVUtils == null){
            mMMKVUtils = new MMKVUtils();
        }
        return mMMKVUtils;
    }

    // mMKV存储
    public MMKV getMkv(String mMapId) {
        // The store is opened once and cached; a later call with a different ID still returns the
        // first store.
        if (mMkv == null) {
            mMkv = MMKV.mmkvWithID(mMapId);
        }
        return mMkv;
    }

    // mMKV读取对象
    public LoginApi.Bean getLoginBean() {
        mMkv = getMkv("user");
        bean = mMkv.decodeParcelable("login_info",LoginApi.Bean.class);
        // Never returns null: with nothing saved, an empty Bean is returned, so callers get uid 0
        // and register 0.
        if (bean == null) {
            bean = new LoginApi.Bean();
        }
        return bean;
    }

    public void setLoginBean(LoginApi.Bean data) {
        mMkv = getMkv("user");
        mMkv.encode("login_info",data);
    }

    // mMKV移除对象
    public void clearLoginBean(String loginInfo) {
        mMkv = getMkv("user");
        // The key comes from the caller; LogoutUtils passes "login_info", the key that
        // setLoginBean writes.
        mMkv.remove(loginInfo);
    }

    public int getUid() {
        int uid = 0;
        LoginApi.Bean model = getLoginBean();
        if (model != null) {
            if (model.getUid() != 0) {
                uid = model.getUid();
            }
        }
        return uid;
    }

    public int getRegister() {
        int register = 0;
        LoginApi.Bean model = getLoginBean();
        if (model != null) {
            if (model.getRegister() != 0) {
                register = model.getRegister();
            }
        }
        return register;
    }

    public String getToken() {
        // Falls back to the literal "Curriculum" unless a non-empty token is saved together with a
        // non-zero uid, so a token without a uid is not returned.
        String token = "Curriculum";
        LoginApi.Bean model = getLoginBean();
        if (model != null) {
            if (!TextUtils.isEmpty(model.getToken()) &&
                    model.getUid()!=0) {
                token = model.getToken();
            }
        }
        return token;
    }

    public void setProtocol(boolean value){
        mMkv = getMkv("user");
        mMkv.encode("protocol",value);
    }

    public boolean getProtocol(){
        mMkv = getMkv("user");
        // Defaults to false when the flag was never written.
        return mMkv.decodeBool("protocol",false);
    }

    public void setPushPermission(boolean value){
        mMkv = getMkv("user");
        mMkv.encode("push_permission",value);
    }

    public boolean getPushPermission(){
        mMkv = getMkv("user");
        return mMkv.decodeBool("push_permission",false);
    }
}
