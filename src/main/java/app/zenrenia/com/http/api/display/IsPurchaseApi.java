/*
 * Sends uid, token and cid, set through chained setters, to the is_buy path.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 当前用户是否购买或则是否允许查看目录等信息
 */

public class IsPurchaseApi implements IRequestApi {


    /**
     * 用户uid
     */
    private int uid;
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 课程id
     */
    private int cid;


    /**
     * Returns this for chaining; a cid that is never set goes out as 0.
     */
    public IsPurchaseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public IsPurchaseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public IsPurchaseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/is_buy";
    }


    /**
     * Has no fields, so nothing from the reply body is mapped into it.
     */
    public final static class Bean {
    }
}
