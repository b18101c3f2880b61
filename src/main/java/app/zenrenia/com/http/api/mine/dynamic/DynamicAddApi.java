/*
 * Builds a request for the index/My/dynamic_add path carrying text and a picture string along with
 * token and uid, and models the reply as a Bean describing the created post. Setters store values
 * unchecked and return this, so setPic, setToken, setTxt and setUid can be chained in any order.
 * The Bean repeats txt and pic under the same names as the request fields, plus the post id, the
 * poster's uid and a time string.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 示例：
 * index/My/dynamic_add
 * 功能：我的动态添加
 */
public class DynamicAddApi implements IRequestApi {

    private String token;

    private int uid;

    /**  动态文字  */
    private String txt;

    /**  图片  */
    private String pic;

    public DynamicAddApi setPic(String pic) {
        this.pic = pic;
        return this;
    }

    public DynamicAddApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicAddApi setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    public DynamicAddApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/My/dynamic_add";
    }

    public static final class Bean {

        /** 动态id */
        private int id;
        /** 动态文字 */
        private String txt;
        /** 图片 */
        private String pic;
        /** 动态发布人id */
        private int uid;
        /** 动态发布时间 */
        private String dynamic_time;

        /**
         * dynamic_time is kept as the raw String; no date parsing happens here, and the getter
         * name drops the underscore.
         */
        public String getDynamicTime() {
            return dynamic_time;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTxt() {
            return txt;
        }

        public int getUid() {
            return uid;
        }

        public void setDynamicTime(String dynamic_time) {
            this.dynamic_time = dynamic_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
