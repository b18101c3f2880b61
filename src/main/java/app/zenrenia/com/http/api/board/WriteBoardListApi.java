/*
 * Requests the whiteboard list for a user identified only by uid and token; no field here selects
 * which entries come back. The nested Bean holds a file's id, size, name, type, url and uuid, plus
 * a list of ListBean entries. Each ListBean has its own id, icid, sign, uid, url, width and
 * height.
 */
package app.zenrenia.com.http.api.board;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class WriteBoardListApi implements IRequestApi {

    /**登录用户token*/
    private String token;

    /**用户id*/
    private int uid;

    /**
     * token and uid are the request's only two fields, and each setter returns this so both can be
     * set in one chain.
     */
    public WriteBoardListApi setToken(String token) {
        this.token = token;
        return this;
    }

    public WriteBoardListApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // This is a relative path; the HTTP library joins it to its base URL, and the path is
        // separate from the get_iclist path used by WriteBoardResultApi.
        return "index/whiteboard/get_icall";
    }

    /**
     * Bean and its ListBean have the same fields as the ones nested in WriteBoardResultApi, but
     * they are distinct types. One cannot be assigned to the other, and a change to one shape does
     * not carry over to the other.
     */
    public final static  class Bean{

        private int height;
        private int id;
        /**
         * list is null until setList is called, so check it before iterating instead of assuming
         * an empty list.
         */
        private List<ListBean> list;
        private String name;
        private String type;
        private int uid;
        private String url;
        private String uuid;
        private int width;

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getUid() {
            return uid;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        /**
         * ListBean is static, so it can be created without a Bean instance. Its uid, url, width
         * and height are separate from the outer Bean's fields of the same names.
         */
        public static class ListBean {
            private int height;
            private int icid;
            private int id;
            /**
             * sign is stored and returned unchanged; nothing in this class checks or interprets
             * it.
             */
            private String sign;
            private int uid;
            private String url;
            private int width;

            public int getHeight() {
                return height;
            }

            public int getIcid() {
                return icid;
            }

            public int getId() {
                return id;
            }

            public String getSign() {
                return sign;
            }

            public int getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setIcid(int icid) {
                this.icid = icid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
