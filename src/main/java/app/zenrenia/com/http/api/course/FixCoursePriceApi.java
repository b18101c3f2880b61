/*
 * Sends a price string for course cid, with uid and token, to index/Curriculum/modify_price. The
 * setters chain by returning this, and the empty Bean reads nothing from the reply.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public class FixCoursePriceApi implements IRequestApi {

    private int cid;
    /**
     * Stored as text exactly as given, with no numeric parsing here.
     */
    private String price;
    private int uid;
    private String token;

    public FixCoursePriceApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public FixCoursePriceApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public FixCoursePriceApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixCoursePriceApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/modify_price";
    }

    public static final class Bean {

    }
}
