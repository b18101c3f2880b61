/*
 * Builds the WeChat login request from a code and a model string and sends it to the wechatLogin
 * path. It also defines Bean for the login result, which has seven fields. Only token, mobile, id
 * and ind travel through a Parcel. Both writeToParcel and the Parcel constructor handle exactly
 * those four, in the same order, while openid, name and head are left out.
 */
package app.zenrenia.com.http.api.index;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class WechatLoginApi implements IRequestApi {

    /**
     * Both values come only from the chained setters; either stays null if its setter is not
     * called.
     */
    private String code, model;

    public WechatLoginApi setCode(String code) {
        this.code = code;
        return this;
    }

    public WechatLoginApi setModel(String model) {
        this.model = model;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/wechatLogin";
    }

    public static final class Bean implements Parcelable {

        private String openid;
        private String name;
        private String head;
        private String token;
        private String mobile;
        private int id;
        private int ind;
        
        /**
         * Reads token, mobile, id, ind in writeToParcel's order. openid, name and head are not
         * read, so a Bean rebuilt from a Parcel has them null even when the original held values.
         */
        public Bean(Parcel in) {
            token = in.readString();
            mobile = in.readString();
            id = in.readInt();
            ind = in.readInt();
        }

        public Bean() {
        }

        public String getHead() {
            return head;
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

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getToken() {
            return token;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Android uses CREATOR to rebuild Beans. createFromParcel goes through the Parcel
         * constructor, so it restores only the four parceled fields.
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
            return 0;
        }

        /**
         * Writes token, mobile, id, ind. This order must match the Parcel constructor's reads, or
         * each value is read back into a different field.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(token);
            dest.writeString(mobile);
            dest.writeInt(id);
            dest.writeInt(ind);
        }
    }
}
