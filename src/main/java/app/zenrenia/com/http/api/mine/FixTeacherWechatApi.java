/*
 * Builds a request that updates only the teacher's WeChat entry through var, sent to modify_wx_on
 * with uid and token.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 修改教练微信接口
 */
public class FixTeacherWechatApi implements IRequestApi {

    private int uid;//用户id
    private String token;
    private String var;//要修改的微信

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/modify_wx_on";
    }

    public FixTeacherWechatApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherWechatApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * var is free text, and no check against a list of allowed values is made here.
     */
    public FixTeacherWechatApi setVar(String var) {
        this.var = var;
        return this;
    }

    public static final class Bean {


    }
}
