/*
 * Builds a request that submits a user's registration details: name, gender, birthday, head and
 * city with uid and token, each filled by a setter that returns this.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 用户注册信息提交接口
 */
public final class RegisterMsgApi implements IRequestApi {

    //姓名
    private String name;
    //性别
    private String gender;
    //出生日期
    private String birthday;
    //用户id
    private int uid;
    private String token;
    //图片地址
    private String head;
    //城市
    private String city;




    @NonNull
    @Override
    public String getApi() {
        return "index/My/register";
    }

    /**
     * The setters may be called in any order, since each writes one field; unset Strings stay null
     * while uid stays 0.
     */
    public RegisterMsgApi setName(String name) {
        this.name = name;
        return this;
    }
    public RegisterMsgApi setToken(String token) {
        this.token = token;
        return this;
    }
    public RegisterMsgApi setGender(String gender) {
        this.gender = gender;
        return this;
    }

    /**
     * birthday is a String, so its date format is whatever the caller passes, and nothing here
     * parses or checks it.
     */
    public RegisterMsgApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public RegisterMsgApi setUid(int uid) {
        this.uid = uid;
        return this;
    }
    public RegisterMsgApi setHead(String head){
        this.head = head;
        return this;
    }
    public RegisterMsgApi setCity(String city){
        this.city = city;
        return this;
    }
    public static final class Bean {

    }
}
