/*
 * Requests the whiteboard entries for one uuid, with the caller identified by uid and token. The
 * nested Bean and ListBean have exactly the fields of the ones in WriteBoardListApi, but they are
 * separate classes. Compared with the list request, the only extra input is uuid, a string of the
 * same type as the uuid that the convert and room beans carry.
 */
package app.zenrenia.com.http.api.board;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class WriteBoardResultApi implements IRequestApi {

    /**登录用户token*/
    private String token;
    /**用户id*/
    private int uid;

    /**uuid*/
    private String uuid;

    public WriteBoardResultApi setToken(String token) {
        this.token = token;
        return this;
    }

    public WriteBoardResultApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * uuid is the only field that narrows the request. It is stored as given, with no check for
     * null or empty.
     */
    public WriteBoardResultApi setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // This is a relative path ending in get_iclist; it differs from WriteBoardListApi's
        // get_icall by one letter, so take care when copying between the two classes.
        return "index/whiteboard/get_iclist";
    }
    /**
     * Bean is final and its fields are plain; height, width, id and uid default to 0 and the
     * strings to null until their setters run.
     */
    public final static  class Bean  {
        private int height;
        private int id;
        /**
         * list stays null until setList is called; callers that loop over it must check for null
         * first.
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
         * ListBean is static and has no reference to its enclosing Bean. Its uid and url can
         * therefore differ from the outer Bean's uid and url without any conflict.
         */
        public static class ListBean {
            private int height;
            private int icid;
            private int id;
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
