/*
 * Request for logging in with a phone number and an SMS code, which also sends the device model.
 * Its Bean is the session the reply yields: token, uid, register and mobile. Bean implements
 * Parcelable by hand, so writeToParcel and the Parcel constructor must stay in step, and any added
 * field must be written and read at the same position in both.
 */
package app.zenrenia.com.http.api.index;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Request for the phone and SMS code login; its Bean is the signed-in user that MMKVUtils keeps:
 * register is 1 while the user still has to fill in the basic data.
 */
public final class LoginApi implements IRequestApi {

    /** 手机号 */
    private String mobile;
    /** 短信验证码 */
    private String code;
    /** 设备型号 */
    private String model;

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    public LoginApi setModel(String model) {
        this.model = model;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/login";
    }

    public static final class Bean implements Parcelable {

        private String token;
        private int uid;
        private int register;
        private String mobile;

        /**
         * The public no-argument constructor lets a Bean be created empty, besides being rebuilt
         * from a Parcel.
         */
        public Bean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them: token, uid, register, mobile.
         * Swapping uid and register here would go unnoticed, because both are ints and each would
         * silently take the other's value.
         */
        protected Bean(Parcel in) {
            token = in.readString();
            uid = in.readInt();
            register = in.readInt();
            mobile = in.readString();
        }

        /**
         * Android looks up CREATOR by name to rebuild a Bean from a Parcel, so removing or
         * renaming it makes unparcelling fail.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getRegister() {
            return register;
        }

        public void setRegister(int register) {
            this.register = register;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the Bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // This write order is the contract that the Parcel constructor reads back.
            dest.writeString(token);
            dest.writeInt(uid);
            dest.writeInt(register);
            dest.writeString(mobile);
        }
    }
}
