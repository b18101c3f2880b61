/*
 * Creates a course through index/Curriculum/add. Title, blurb, type, cover, crowd and price are
 * all held as strings, alongside the caller's uid and token. The setters fill these one at a time
 * and return the instance for chaining. The nested Bean receives the reply, and cid is its only
 * mapped value.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public final class AddCourseApi implements IRequestApi {

    private String title;
    private String blurb;
    private String type;
    private String cover;
    private String crowd;
    /**
     * Held as a String, so the text is stored exactly as the caller supplies it, with no number
     * parsing or formatting here.
     */
    private String price;
    private int uid;
    private String token;

    public AddCourseApi setBlurb(String blurb) {
        this.blurb = blurb;
        return this;
    }

    public AddCourseApi setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public AddCourseApi setCrowd(String crowd) {
        this.crowd = crowd;
        return this;
    }

    public AddCourseApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public AddCourseApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public AddCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public AddCourseApi setType(String type) {
        this.type = type;
        return this;
    }

    public AddCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Curriculum/add";
    }

    public static final class Bean {

        /**
         * Read back through getCid. It stays 0 when the reply supplies no value.
         */
        private int cid;


        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }
    }
}
