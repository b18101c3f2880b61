/*
 * Builds a request for the user's own posts, needing just uid and token set through chained
 * setters.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 我的帖子接口
 */
public class MyPostsApi implements IRequestApi {
    //用户id
    private int uid;
    private String token;


    @NonNull
    @Override
    public String getApi() {
        return "index/My/pose";
    }

    public MyPostsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public MyPostsApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Bean is empty and holds no post fields.
     */
    public static final class Bean {


    }

}
