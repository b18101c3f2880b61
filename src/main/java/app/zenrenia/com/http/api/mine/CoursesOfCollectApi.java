/*
 * Asks the My/collect_c path for a page of collected courses, sending page, token and uid. Its
 * Bean has the same nine fields as the browsed-course Bean. The request is assembled by chaining
 * setPage, setToken and setUid, each returning the same object.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 我的  收藏的视频
 */

public class CoursesOfCollectApi implements IRequestApi {
    /**
     * An Integer, so it stays null rather than 0 until setPage is given a value; passing null
     * later clears it again.
     */
    private Integer page;
    private String token;
    private int uid;

    public CoursesOfCollectApi setPage(Integer page) {
        this.page = page;
        return this;
    }

    public CoursesOfCollectApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CoursesOfCollectApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/collect_c";
    }

    /**
     * One collected course. The ints id, period and minute stay 0 and the Strings stay null until
     * their setters are called.
     */
    public static final class Bean {

        private int id;
        private String title;
        private String tname;
        private String tpic;
        private int period;
        private int minute;
        /**
         * Held as a String, so it keeps whatever form the reply gives, and any comparison or sum
         * needs parsing first.
         */
        private String price;
        private String type;
        private String establish;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTname() {
            return tname;
        }

        public String getTpic() {
            return tpic;
        }

        public int getPeriod() {
            return period;
        }

        public int getMinute() {
            return minute;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public String getEstablish() {
            return establish;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setTpic(String tpic) {
            this.tpic = tpic;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setEstablish(String establish) {
            this.establish = establish;
        }
    }
}
