/*
 * Requests video course sales statistics from Sell/c_statistics with token and uid. page is
 * excluded from the request parameters by @HttpIgnore. Each record in the reply maps to Bean:
 * title, price, divide and datetime, all Strings.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 我的 课程 视频课程
 */

public class CoursesVideoApi implements IRequestApi {

    /**
     * Page is a primitive int marked with @HttpIgnore, so it is 0 until setPage is called.
     */
    @HttpIgnore
    private int page;

    private String token;
    private int uid;

    public CoursesVideoApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CoursesVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CoursesVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index//Sell/c_statistics";
    }

    /**
     * One sale record. All four fields are Strings that stay null until set, so price and divide
     * need parsing before any arithmetic.
     */
    public static final class Bean {

        private String title;
        private String price;
        private String divide;
        private String datetime;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDivide() {
            return divide;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDivide(String divide) {
            this.divide = divide;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }
    }
}
