/*
 * Request for the income of the teacher in uid and token. The reply holds six amounts: sales and
 * shares, each as a total and split into video and sparring courses. Setters store one value each
 * and return this.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The teacher's sales and shares, in total and for video and sparring courses.
 */
public final class IncomeRecordsApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    public IncomeRecordsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public IncomeRecordsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Sell/income";
    }

    public static final class Bean {

        /** 总销售额 */
        private String tprice;
        /** 视频课程销售额 */
        private String vprice;
        /** 对练课程销售额 */
        private String sprice;
        /** 总分成 */
        private String tdivide;
        /** 视频课程分成 */
        private String vdivide;
        /** 对练课程分成 */
        private String sdivide;

        /**
         * Amounts arrive as Strings, so any sum or comparison needs parsing first. The class never
         * checks that tprice equals vprice plus sprice.
         */
        public String getTprice() {
            return tprice;
        }

        public String getVprice() {
            return vprice;
        }

        public String getSprice() {
            return sprice;
        }

        /**
         * The share total, paired with vdivide and sdivide in the same way that tprice is paired
         * with vprice and sprice.
         */
        public String getTdivide() {
            return tdivide;
        }

        public String getVdivide() {
            return vdivide;
        }

        public String getSdivide() {
            return sdivide;
        }
    }
}
