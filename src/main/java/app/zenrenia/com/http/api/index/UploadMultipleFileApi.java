/*
 * Uploads a list of image Files in one request to the uploads path. Bean holds a url and a path,
 * the same reply shape as UploadFileApi.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

public class UploadMultipleFileApi implements IRequestApi {

    @HttpRename("image[]")
    private List<File> image;

    public UploadMultipleFileApi setImage(List<File> image) {
        this.image = image;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/uploads";
    }

    public static final class Bean {
        private String lj;
        private String url;

        /**
         * getPath returns lj, the same field that setPath writes.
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
