/*
 * Builds a request that replaces only the teacher's head image, with var holding the new value and
 * uid and token sent beside it.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 修改教练头像接口
 */
public class FixTeacherHeadApi implements IRequestApi {

    private int uid;//用户id
    private String token;
    private String var;//要修改的头像地址

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/modify_pic";
    }

    public FixTeacherHeadApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherHeadApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixTeacherHeadApi setVar(String var) {
        this.var = var;
        return this;
    }

    /**
     * Bean declares no fields and so holds no data.
     */
    public static final class Bean {


    }
}
