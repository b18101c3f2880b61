/*
 * Builds a request for the index/index/third_party_del path from a token, a uid and a type String,
 * each set through a chainable setter. The reply Bean declares no fields, so no part of the
 * response body is mapped onto it.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * /index/index/third_party_del
 * 功能：解除授权
 */
public class UnbindingApi implements IRequestApi {

    private String token;

    /** 第三方类型 */
    private String type;

    private int uid;

    public UnbindingApi setToken(String token) {
        this.token = token;
        return this;
    }

    public UnbindingApi setType(String type) {
        this.type = type;
        return this;
    }

    public UnbindingApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/third_party_del";
    }

    public static class Bean {

    }
}
