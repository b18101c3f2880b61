/*
 * Builds the request for the whiteboard convert endpoint from five values that are set through
 * chained setters. It also declares a nested Bean that carries a name, type, url, uuid, status and
 * a width and height. The request fields have no getters, so code in this class only writes them
 * and the HTTP library reads them.
 */
package app.zenrenia.com.http.api.board;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Request for the whiteboard convert endpoint. The fields are sent as the request body, and getApi()
 * supplies the path.
 */
public class WriteBoardConvertApi implements IRequestApi {

    /**名称*/
    private String name;
    /**token*/
    private String token;
    /**类型*/
    private String type;
    /**用户id*/
    private int uid;
    /**文件链接地址*/
    private String url;

    /**
     * Every setter stores its argument and returns this, so the calls can be chained in any order.
     * A field that is never set keeps its Java default: null for the strings and 0 for uid.
     */
    public WriteBoardConvertApi setName(String name) {
        this.name = name;
        return this;
    }

    public WriteBoardConvertApi setToken(String token) {
        this.token = token;
        return this;
    }

    public WriteBoardConvertApi setType(String type) {
        this.type = type;
        return this;
    }

    public WriteBoardConvertApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public WriteBoardConvertApi setUrl(String url) {
        this.url = url;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // This is a relative path with no host and no leading slash; the full address depends on
        // how the HTTP library joins it to its base URL.
        return "index/whiteboard/initiate_convert";
    }

    /**
     * Bean is a separate mutable holder with no link to the request fields above; its name, type
     * and url share names with them but are distinct fields.
     */
    public final static  class Bean {
        /**
         * height and width are ints, so a value that was never set reads as 0, not null; status is
         * held as a plain string.
         */
        private int height;
        private String name;
        private String status;
        private String type;
        private String url;
        private String uuid;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
