/*
 * Uploads one image File to the upload path and reads the reply into Bean, which holds a url and a
 * path.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * 图片上传
 */

public class UploadFileApi implements IRequestApi {

    /**
     * Stays null until setImage is called.
     */
    private File image;

    public UploadFileApi setImage(File image) {
        this.image = image;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/upload";
    }

    public static final class Bean {
        private String lj;
        private String url;

        /**
         * The path value lives in the field lj, so getPath and setPath both read and write lj.
         */
        public String getPath() {
            return lj;
        }

        public String getUrl() {
            return url;
        }

        public void setPath(String path) {
            this.lj = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
