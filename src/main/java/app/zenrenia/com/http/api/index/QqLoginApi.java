/*
 * Defines the request for the QQ login path and a Bean that holds its result. The caller chains
 * setAccessToken and setModel, and each returns the same object. Bean can be built empty and
 * filled through its setters, or passed through an Android Parcel. For the Parcel route, its
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package app.zenrenia.com.http.api.index;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Request for the QQ login call; getApi() supplies the path it is sent to, and the fields hold what
 * goes with it.
 */
public final class QqLoginApi implements IRequestApi {

    private String access_token;
    private String model;

    /**
     * Returns this so both values can be set in one expression, e.g. new
     * QqLoginApi().setAccessToken(t).setModel(m).
     */
    public QqLoginApi setAccessToken(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public QqLoginApi setModel(String model) {
        this.model = model;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/QQLogin";
    }

    /**
     * Login result holding token, mobile, id and ind, with a no-arg constructor for filling by
     * setters and a Parcel constructor for rebuilding after parceling.
     */
    public static final class Bean implements Parcelable {

        private String token;
        private String mobile;
        private int id;
        private int ind;
        
        /**
         * Reads token, mobile, id and then ind, exactly the order writeToParcel writes them.
         * Adding or reordering a field means changing both methods together, or values land in the
         * wrong fields.
         */
        public Bean(Parcel in) {
            token = in.readString();
            mobile = in.readString();
            id = in.readInt();
            ind = in.readInt();
        }

        public Bean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInd() {
            return ind;
        }

        public void setInd(int ind) {
            this.ind = ind;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Android calls CREATOR to rebuild Beans. createFromParcel defers to the Parcel
         * constructor, so it restores the same four fields.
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

        @Override
        public int describeContents() {
            // 0 because writeToParcel writes only strings and ints, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(token);
            dest.writeString(mobile);
            dest.writeInt(id);
            dest.writeInt(ind);
        }
    }
}
