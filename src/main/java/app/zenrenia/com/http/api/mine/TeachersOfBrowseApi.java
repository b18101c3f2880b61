/*
 * Builds a request for the index/My/browse_t path from a token and uid, each stored by a setter
 * that returns the same object for chaining. Each entry of the reply is modeled by Bean, which
 * holds only a teacher id that stays 0 until set.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/My/browse_t
 * 功能：老师浏览记录列表
 */
public class TeachersOfBrowseApi implements IRequestApi {

    private String token;

    private int uid;

    public TeachersOfBrowseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeachersOfBrowseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/browse_t";
    }

    public static final class Bean {

        /** 老师ID */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
