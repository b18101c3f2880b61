/*
 * Requests one page of comments for a course and describes each comment that comes back. The
 * caller chains setUid, setToken, setCid and setPage, and getApi names the score_list path. Bean
 * holds the fields of a single comment, with plain getters and setters over them.
 */
package app.zenrenia.com.http.api.display;

import com.hjq.http.config.IRequestApi;

/**
 * 获取课程评论内容的接口
 */

public class CourseCommentsApi implements IRequestApi {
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
     * 页数
     */
    private int page;


    public CourseCommentsApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    /**
     * Stores the page number as the caller gives it; nothing here checks it for zero or negative
     * values, and if it is never set it is 0.
     */
    public CourseCommentsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public CourseCommentsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CourseCommentsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "index/Display/score_list";
    }


    /**
     * One comment record. The field score_time keeps its underscore, so its accessors are
     * getScore_time and setScore_time. core is an int here, like the numeric core that
     * AddCourseScoresApi sends.
     */
    public final static class Bean {

        private int cid;
        private int core;
        private String evaluate;
        private int id;
        /**
         * Kept as a String and not parsed, so readers get the text exactly as the reply carries
         * it.
         */
        private String score_time;
        private String uhead;
        private int uid;
        private String uname;

        public int getCid() {
            return cid;
        }

        public int getCore() {
            return core;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public int getId() {
            return id;
        }

        public String getScore_time() {
            return score_time;
        }

        public String getUhead() {
            return uhead;
        }

        public int getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCore(int core) {
            this.core = core;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setScore_time(String score_time) {
            this.score_time = score_time;
        }

        public void setUhead(String uhead) {
            this.uhead = uhead;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }
}
