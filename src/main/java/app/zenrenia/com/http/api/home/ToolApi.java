/*
 * Request for the tool list. It takes no parameters, so it has no setters, and each Bean pairs a
 * tool name with the address of its page.
 */
package app.zenrenia.com.http.api.home;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The tool pages (metronome, tuner) and their addresses.
 */
public final class ToolApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/tool";
    }

    /**
     * Fields are filled by key name from the reply, and a missing key leaves them null.
     */
    public static final class Bean {

        /** 工具名称 */
        private String name;
        /** 工具页面地址 */
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
