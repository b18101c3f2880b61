/*
 * Requests sparring sales statistics from Sell/o_statistics with token and uid. page is kept on
 * the object but marked @HttpIgnore, so the library leaves it out of the request parameters. Each
 * record in the reply maps to Bean, which holds five Strings.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 我的  已售的陪练
 */

public class CoursesSparringApi implements IRequestApi {
    /**
     * Page is a primitive int marked with @HttpIgnore, so it is 0 until setPage is called.
     */
    @HttpIgnore
    private int page;

    /**
     * token and uid are the values that go out with the request, each set through its chained
     * setter.
     */
    private String token;
    private int uid;

    public CoursesSparringApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CoursesSparringApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CoursesSparringApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Sell/o_statistics";
    }


    /**
     * One sale record. price, divide and datetime are Strings, held exactly as the reply sends
     * them, so any sum or date comparison needs parsing first.
     */
    public static final class Bean {

        private String uname;
        private String project;
        private String datetime;
        private String price;
        private String divide;

        public String getUname() {
            return uname;
        }

        public String getProject() {
            return project;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getPrice() {
            return price;
        }

        public String getDivide() {
            return divide;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDivide(String divide) {
            this.divide = divide;
        }
    }
}
