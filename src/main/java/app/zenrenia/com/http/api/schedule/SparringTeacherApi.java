/*
 * Builds a request for the index/Teaching/my_order_teacher path that carries a token and user id
 * set by chained setters. The nested Bean holds one teacher record: two int ids and six strings,
 * read and written through plain accessors.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class SparringTeacherApi implements IRequestApi {

    private String token;
    /**
     * Reads 0 when setUid is never called.
     */
    private int uid;

    public SparringTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public SparringTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }


    @Override
    @NonNull
    public String getApi() {
        // This fixed path is the only thing that sets this request apart from the other
        // token-and-uid requests built the same way.
        return "index/Teaching/my_order_teacher";
    }

    /**
     * The uid of this Bean is a separate field from the request's uid, and setting one does not
     * touch the other.
     */
    public static final class Bean {
        private String collect;
        private String education;
        private String pic;
        private String school;
        /**
         * tid and uid are primitives and read 0 when never set, while the six String fields read
         * null.
         */
        private int tid;
        private String title;
        private String tname;
        private int uid;

        public String getCollect() {
            return this.collect;
        }

        public String getEducation() {
            return this.education;
        }

        public String getPic() {
            return this.pic;
        }

        public String getSchool() {
            return this.school;
        }

        public int getTid() {
            return this.tid;
        }

        public String getTitle() {
            return this.title;
        }

        public String getTname() {
            return this.tname;
        }

        public int getUid() {
            return this.uid;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
