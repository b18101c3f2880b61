/*
 * Sends token and uid to the My/step path. The reply's single int, step, is read into Bean.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class BasicStepsApi implements IRequestApi {

    private String token;
    private int uid;

    public BasicStepsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public BasicStepsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @NonNull
    @Override
    public String getApi() {
        return "index/My/step";
    }

    public static final class Bean {
        /**
         * An int, so it stays 0 if never set; a caller cannot tell that apart from a real step
         * value of 0.
         */
        private int step;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }
}
