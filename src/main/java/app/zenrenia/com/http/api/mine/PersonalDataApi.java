/*
 * Builds a request for the user's personal profile using uid and token. Bean holds the profile
 * values, with age and id as ints and all the rest as Strings.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 获取用户个人资料接口
 */
public class PersonalDataApi implements IRequestApi {
    //用户id
    private int uid;
    private String token;


    @NonNull
    @Override
    public String getApi() {
        return "index/My/my";
    }

    public PersonalDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public PersonalDataApi setToken(String token) {
        this.token = token;
        return this;
    }

    public static final class Bean {
        /**
         * age : 20
         * display : 1
         * gender : 1
         * qqbd : 0
         * wxbd : 1
         * xcxbd : 1
         */

        private int age;
        private String city;
        /**
         * display, gender and the qqbd, wxbd and xcxbd values are Strings, although the sample
         * above shows numbers such as 1 and 0, so compare them as text, for example
         * "1".equals(getWxbd()).
         */
        private String display;
        private String gender;
        private String head;
        private int id;
        /**
         * mobile is a String, so leading zeros or a plus sign are kept as given.
         */
        private String mobile;
        private String nickname;
        /**
         * These three fields keep their short names as written, and a JSON mapping by field name
         * depends on those names matching the keys exactly.
         */
        private String qqbd;
        private String wxbd;
        private String xcxbd;

        /**
         * The getters return the stored value directly, with no conversion and no default
         * substituted.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getQqbd() {
            return qqbd;
        }

        public void setQqbd(String qqbd) {
            this.qqbd = qqbd;
        }

        public String getWxbd() {
            return wxbd;
        }

        public void setWxbd(String wxbd) {
            this.wxbd = wxbd;
        }

        public String getXcxbd() {
            return xcxbd;
        }

        public void setXcxbd(String xcxbd) {
            this.xcxbd = xcxbd;
        }
    }
}
