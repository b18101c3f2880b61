/*
 * Builds a request sent with uid and token after face verification, and its Bean holds name, idno
 * and pic as Strings.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 用户人脸认证成功后通知服务器信息
 */
public class PRVerifySuccessApi implements IRequestApi {


    private int uid;
    private String token;

    @NonNull
    @Override
    public String getApi() {
        return "index/My/att_fare";
    }

    /**
     * Only uid and token are set, so the request carries no data from the verification step
     * itself.
     */
    public PRVerifySuccessApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public PRVerifySuccessApi setToken(String token) {
        this.token = token;
        return this;
    }

    public static final class Bean {

        /**
         * name, idno and pic have no defaults, so each stays null until its setter is called.
         */
        private String name;
        private String idno;
        private String pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
