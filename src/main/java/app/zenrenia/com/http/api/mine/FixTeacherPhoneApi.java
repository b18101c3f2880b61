/*
 * Builds a request that changes only the teacher's mobile number, with var carrying the number and
 * uid and token sent beside it.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 修改教练手机号码接口
 */
public class FixTeacherPhoneApi implements IRequestApi {

    private int uid;//用户id
    private String token;
    private String var;//要修改的内容

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/modify_mobile";
    }

    public FixTeacherPhoneApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherPhoneApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The number is kept as a String, so leading zeros or a plus sign survive, and no format check
     * is made here.
     */
    public FixTeacherPhoneApi setVar(String var) {
        this.var = var;
        return this;
    }

    public static final class Bean {


    }
}
