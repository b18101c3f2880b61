/*
 * Request for the music list, with no parameters. Each Bean holds a name and a select flag.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The music a post can be tagged with.
 */
public final class DynamicsMusicApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/music";
    }

    public static final class Bean {

        /** 音乐名称 */
        private String name;
        /** 是否选中 */
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
