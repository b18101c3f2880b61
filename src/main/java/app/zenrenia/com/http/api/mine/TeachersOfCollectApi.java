/*
 * Builds a request for the index/My/collect_t path from a token and uid set through chainable
 * setters. Its Bean has the same single id field as TeachersOfBrowseApi.Bean but is a distinct
 * type, so the two aren't interchangeable.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/My/collect_t
 * 功能：收藏导师
 */
public class TeachersOfCollectApi implements IRequestApi {

    private String token;

    private int uid;

    public TeachersOfCollectApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeachersOfCollectApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/collect_t";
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
