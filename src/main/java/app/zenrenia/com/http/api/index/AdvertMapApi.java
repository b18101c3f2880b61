/*
 * Request for banner pictures, where category, type, position and clientType together pick which
 * place's pictures come back. Any of the four that is never set stays null, and uid and token
 * identify the user.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The banner pictures of one place in the app, picked by category, type, position or client type.
 */
public final class AdvertMapApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 分类 */
    private String category;

    /** 类型 */
    private String type;

    /** 位置 */
    private String position;

    /** 客户端类型 */
    private String clientType;

    /**
     * Every setter returns this, so all six values can be chained in any order before sending.
     */
    public AdvertMapApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public AdvertMapApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AdvertMapApi setCategory(String category) {
        this.category = category;
        return this;
    }

    public AdvertMapApi setType(String type) {
        this.type = type;
        return this;
    }

    public AdvertMapApi setPosition(String position) {
        this.position = position;
        return this;
    }

    public AdvertMapApi setClientType(String clientType) {
        this.clientType = clientType;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/advert";
    }

    /**
     * Each Bean carries only a picture address, with no link target or title.
     */
    public static final class Bean {

        /** 图片地址 */
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
