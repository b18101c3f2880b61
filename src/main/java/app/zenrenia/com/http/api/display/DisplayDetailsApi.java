/*
 * Fetches the full details of one course and maps the reply. The caller chains setUid, setToken
 * and setCid, and getApi names the details path. Bean holds the course fields plus two nested
 * lists, of AnnexBean and SectionBean items. Bean's accessors only store and return values, so any
 * check on its flags or lists is left to the caller.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 课程详情获取
 */

public class DisplayDetailsApi implements IRequestApi {

    /**
     * 用户uid
     */
    private int uid;
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 课程id
     */
    private int cid;


    /**
     * cid picks the course; if it is never set it goes out as 0.
     */
    public DisplayDetailsApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public DisplayDetailsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DisplayDetailsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/details";
    }


    /**
     * Course detail record. The setters and getters sit in two separate runs but cover the same
     * fields, and each getter returns its field unchanged. Fields such as is_buy, is_collect,
     * put_in_del and blurb_pic keep their underscores, and their accessors follow those names.
     */
    public final static class Bean {

        private String cover;
        private String crowd;
        /**
         * establish is kept as text and is not parsed here.
         */
        private String establish;
        private int id;
        /**
         * is_buy and is_collect are ints, not booleans, so a caller has to compare them as
         * numbers; a value that is never set reads as 0.
         */
        private int is_buy;
        private int is_collect;
        private int minute;
        private int period;
        /**
         * price is a String, so no rounding happens here; any arithmetic needs the caller to parse
         * it first.
         */
        private String price;
        private int put_in_del;
        /**
         * score is a single int for the course, while CourseCommentsApi holds each comment's
         * rating as core; nothing here derives one from the other.
         */
        private int score;
        private int shelve;
        private int tid;
        private String tintro;
        private String title;
        private String tname;
        private String tpic;
        private String type;
        private int uid;
        /**
         * annex stays null until setAnnex or the reply fills it, so getAnnex can return null.
         */
        private List<AnnexBean> annex;
        /**
         * 课程简介
         */
        private String blurb;
        private String blurb_pic;
        /**
         * Like annex, section stays null until it is set, so code that loops over getSection must
         * handle null.
         */
        private List<SectionBean> section;

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public void setEstablish(String establish) {
            this.establish = establish;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPut_in_del(int put_in_del) {
            this.put_in_del = put_in_del;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public void setShelve(int shelve) {
            this.shelve = shelve;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTintro(String tintro) {
            this.tintro = tintro;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setTpic(String tpic) {
            this.tpic = tpic;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * Bean.
         */
        public List<AnnexBean> getAnnex() {
            return annex;
        }

        public String getBlurb() {
            return blurb;
        }

        public String getBlurb_pic() {
            return blurb_pic;
        }

        public String getCover() {
            return cover;
        }

        public String getCrowd() {
            return crowd;
        }

        public String getEstablish() {
            return establish;
        }

        public int getId() {
            return id;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * 课时分钟
         */
        public int getMinute() {
            return minute;
        }

        public int getPeriod() {
            return period;
        }

        public String getPrice() {
            return price;
        }

        public int getPut_in_del() {
            return put_in_del;
        }

        public int getScore() {
            return score;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public int getShelve() {
            return shelve;
        }

        public int getTid() {
            return tid;
        }

        public String getTintro() {
            return tintro;
        }

        public String getTitle() {
            return title;
        }

        public String getTname() {
            return tname;
        }

        public String getTpic() {
            return tpic;
        }

        public String getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Stores the list reference as given, so a later change to the caller's list is also seen
         * here.
         */
        public void setAnnex(List<AnnexBean> annex) {
            this.annex = annex;
        }

        public void setBlurb(String blurb) {
            this.blurb = blurb;
        }

        public void setBlurb_pic(String blurb_pic) {
            this.blurb_pic = blurb_pic;
        }

        /**
         * One annex entry with its course id, its own id, and size, title and url text. isDown is
         * its only boolean field: it starts false and changes through setIsDown or a matching
         * value in the reply.
         */
        public static class AnnexBean {

            private int cid;
            private int id;
            /**
             * size is a String, so any numeric use needs parsing by the caller.
             */
            private String size;
            private String title;
            private String url;
            private boolean isDown;

            public int getCid() {
                return cid;
            }

            public int getId() {
                return id;
            }

            public String getSize() {
                return size;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public boolean getIsDown() {
                return isDown;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            /**
             * Writes the field directly from the parameter down; it returns nothing, unlike the
             * chained setters on the request classes.
             */
            public void setIsDown(boolean down) {
                isDown = down;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One section of the course: cid ties it to the course and id identifies it, cover,
         * fileId, url, time and title are text, and study is an int.
         */
        public static class SectionBean {

            private int cid;
            private String cover;
            /**
             * fileId is a String kept apart from the int id, so the two cannot be used in place of
             * each other.
             */
            private String fileId;
            private int id;
            private int study;
            /**
             * time is held as text and is not parsed here.
             */
            private String time;
            private String title;
            private String url;

            public int getCid() {
                return cid;
            }

            public String getCover() {
                return cover;
            }

            public String getFileId() {
                return fileId;
            }

            public int getId() {
                return id;
            }

            public int getStudy() {
                return study;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStudy(int study) {
                this.study = study;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
