/*
 * Builds the request for the t_buy endpoint from a minute count, a price, a type and the caller's
 * uid and token, set through chained setters. The nested Bean carries one data string.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class VideoDurationBuyApi  implements IRequestApi {


    //String     live
    private String live;

    //String     购买分钟数
    private String minute;

    //String     支付价格
    private String price;

    //String     用戶登陆token
    private String token;

    //String     类型
    private String type;

    //int        用戶id
    private int uid;

    /**
     * minute is a String, not a number, so the value is stored as given with no check that it is
     * numeric or positive.
     */
    public VideoDurationBuyApi setMinute(String minute) {
        this.minute = minute;
        return this;
    }

    /**
     * price is also held as a String, so it keeps whatever formatting it is given.
     */
    public VideoDurationBuyApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public VideoDurationBuyApi setToken(String token) {
        this.token = token;
        return this;
    }

    public VideoDurationBuyApi setType(String type) {
        this.type = type;
        return this;
    }

    public VideoDurationBuyApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/t_buy";
    }

    /**
     * Bean holds a single data string, which is null until setData is called.
     */
    public final static  class Bean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
