/*
 * Builds a request for the index/My/dynamic_del path that names the post to remove by did, with
 * token and uid; setDid, setToken and setUid each return this for chaining. The empty Bean maps no
 * reply fields.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/My/dynamic_del
 * 功能：删除我的动态
 */
public class DynamicDelApi implements IRequestApi {

    private String token;

    private int uid;

    /** 动态id */
    private int did;

    public DynamicDelApi setDid(int did) {
        this.did = did;
        return this;
    }

    public DynamicDelApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicDelApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/dynamic_del";
    }

    public static final class Bean {

    }
}
