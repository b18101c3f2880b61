/*
 * Request for one notice or agreement picked by sign. The reply's Bean gives its title, val,
 * content and imageUrl, all read-only Strings.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Request for a notice or agreement, picked by its sign.
 */
public final class NoticeApi implements IRequestApi {

    /**
     * sign is the only parameter; no token or uid goes with this request.
     */
    private String sign;

    public NoticeApi setSign(String sign) {
        this.sign = sign;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/notice";
    }

    public static final class Bean {

        private String title;
        private String val;
        private String content;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getVal() {
            return val;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
