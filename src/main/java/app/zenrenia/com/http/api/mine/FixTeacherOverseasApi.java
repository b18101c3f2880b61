/*
 * Builds a request that updates only whether the teacher studied overseas, using var for the new
 * value with uid and token.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 修改教练是否有海外留学接口
 */
public class FixTeacherOverseasApi implements IRequestApi {

    private int uid;//用户id
    private String token;
    private String var;//要修改的内容

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/modify_is_overseas";
    }

    public FixTeacherOverseasApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherOverseasApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The flag travels as text in var rather than as a boolean, matching the String is_overseas
     * field in FixTeacherDataApi.
     */
    public FixTeacherOverseasApi setVar(String var) {
        this.var = var;
        return this;
    }

    public static final class Bean {


    }
}
