package app.zenrenia.com.http.api.index;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Request for the phone and SMS code login; its Bean is the signed-in user that MMKVUtils keeps.
 */
public final class LoginApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "index/index/login";
    }

    public static final class Bean implements Parcelable {

        private String token;
        private int uid;
        private int register;

        public Bean() {
        }

        protected Bean(Parcel in) {
            token = in.readString();
            uid = in.readInt();
            register = in.readInt();
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(token);
            dest.writeInt(uid);
            dest.writeInt(register);
        }
    }
}
