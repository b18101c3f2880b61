/*
 * Requests index/Teaching/get_addtiem with uid and token, and getApi is marked @NonNull. Each
 * reply entry maps into a Bean that holds an id, minute and price, plus a selection flag.
 */
package app.zenrenia.com.http.api.course;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class VideoDurationApi implements IRequestApi {
    private int uid;
    private String token;

    public VideoDurationApi setToken(String token) {
        this.token = token;
        return this;
    }

    public VideoDurationApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_addtiem";
    }

    public static final class Bean {
        private int id;
        /**
         * Both minute and price are held as strings, so no numeric conversion happens here. Any
         * arithmetic on them has to parse the text first.
         */
        private String minute;
        private String price;
        /**
         * Defaults to false and is changed only through setSelect. It is separate from the id,
         * minute and price values.
         */
        private boolean isSelect;

        public int getId() {
            return id;
        }

        public String getMinute() {
            return minute;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
