/*
 * Builds a request, sent with uid and token, for a face-verification token, and its Bean holds
 * RequestId and VerifyToken as Strings.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 用户获取人脸认证token接口
 */
public class PRVerifyTokenApi implements IRequestApi {


    private int uid;
    private String token;


    @NonNull
    @Override
    public String getApi() {
        return "index/My/attToken";
    }

    public PRVerifyTokenApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public PRVerifyTokenApi setToken(String token) {
        this.token = token;
        return this;
    }

    public static final class Bean {

        /**
         * These field names start with capitals as written; renaming them to camel case would
         * change the names that a field-based JSON mapping looks for.
         */
        private String RequestId;
        private String VerifyToken;

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public String getVerifyToken() {
            return VerifyToken;
        }

        public void setVerifyToken(String VerifyToken) {
            this.VerifyToken = VerifyToken;
        }
    }
}
