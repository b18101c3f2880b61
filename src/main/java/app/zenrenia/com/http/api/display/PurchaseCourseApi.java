/*
 * Builds the course purchase request and reads back one string: chained setters fill uid, token,
 * cid and the payment type, getApi names the c_buy path, and Bean carries the reply's data field.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 课程购买接口
 */

public class PurchaseCourseApi implements IRequestApi {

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
     * 支付方式
     */
    private String type;

    public PurchaseCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public PurchaseCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * type is free text; nothing here limits it to known payment methods.
     */
    public PurchaseCourseApi setType(String type) {
        this.type = type;
        return this;
    }

    public PurchaseCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/c_buy";
    }

    public final static class Bean {

        /**
         * The reply's data is kept as one String and is not parsed.
         */
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
