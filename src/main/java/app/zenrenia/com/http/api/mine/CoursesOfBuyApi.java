/*
 * Requests purchased courses from My/buy_c with token and uid only, and maps each course in the
 * reply to Bean. Compared with the browse and collect beans, Bean adds core and evaluate and has
 * no type field.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 我的  已购 视频
 */

public class CoursesOfBuyApi implements IRequestApi {


    /**
     * Unlike the browse and collect requests there is no page field, so this request carries no
     * paging value.
     */
    private String token;
    private int uid;

    public CoursesOfBuyApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CoursesOfBuyApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/buy_c";
    }

    /**
     * One purchased course. The ints id, minute and period stay 0 and the String fields stay null
     * until their setters run.
     */
    public static final class Bean {

        private String tname;
        private int id;
        private String title;
        /**
         * core is a String with its own getter and setter; it has no counterpart in the browse or
         * collect beans.
         */
        private String core;
        private String tpic;
        private int minute;
        private int period;
        /**
         * A String, not a number, so totals over several purchases need each price parsed first.
         */
        private String price;
        private String establish;
        private String evaluate;

        public String getTname() {
            return tname;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCore() {
            return core;
        }

        public String getTpic() {
            return tpic;
        }

        public int getMinute() {
            return minute;
        }

        public int getPeriod() {
            return period;
        }

        public String getPrice() {
            return price;
        }

        public String getEstablish() {
            return establish;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCore(String core) {
            this.core = core;
        }

        public void setTpic(String tpic) {
            this.tpic = tpic;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setEstablish(String establish) {
            this.establish = establish;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }
    }
}
