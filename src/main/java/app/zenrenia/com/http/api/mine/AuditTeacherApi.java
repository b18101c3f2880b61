/*
 * Sends token and uid to the Teacher/tips path and reads a reply of an int code and a txt string
 * into Bean.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AuditTeacherApi implements IRequestApi {

    /**
     * 审核老师
     */

    private String token;
    private int uid;

    public AuditTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AuditTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/tips";
    }

    /**
     * Reply holder for the tips call. code stays 0 and txt stays null until their setters are
     * called.
     */
    public static final class Bean {

        private int code;
        private String txt;

        public void setCode(int code) {
            this.code = code;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public int getCode() {
            return code;
        }

        public String getTxt() {
            return txt;
        }
    }
}
