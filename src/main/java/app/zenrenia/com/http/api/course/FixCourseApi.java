/*
 * Sends a full set of course fields to index/Curriculum/modify: title, blurb, type, cover, crowd
 * and price as strings, plus the course's cid and the caller's uid and token. It mirrors the
 * create request but adds cid. Setters return this and can be chained in any order. The reply maps
 * into a Bean whose only value is cid.
 */
package app.zenrenia.com.http.api.course;

import com.hjq.http.config.IRequestApi;

public final class FixCourseApi implements IRequestApi {

    private String title;
    private String blurb;
    private String type;
    private String cover;
    private String crowd;
    private String price;
    /**
     * Stays 0 if setCid is never called, since it is a primitive int with no initializer.
     */
    private int cid;
    private int uid;
    private String token;

    public FixCourseApi setBlurb(String blurb) {
        this.blurb = blurb;
        return this;
    }

    public FixCourseApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public FixCourseApi setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public FixCourseApi setCrowd(String crowd) {
        this.crowd = crowd;
        return this;
    }

    public FixCourseApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public FixCourseApi setTitle(String title) {
        this.title = title;
        return this;
    }


    public FixCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixCourseApi setType(String type) {
        this.type = type;
        return this;
    }

    public FixCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    public String getApi() {
        return "index/Curriculum/modify";
    }

    public static final class Bean {

        /**
         * Read through getCid. It is 0 when the reply has no such value.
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
