/*
 * Describes the request for one page of a course's attachments, sent to the annex_list path with
 * the course id, the user id, token and page set through the chained setters; each attachment in
 * the answer reads as a Bean.
 */
package app.zenrenia.com.http.api.course;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The attachments of a course.
 */
public final class CourseAnnexApi implements IRequestApi {

    /** 课程id */
    private int cid;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 页码 */
    private int page;

    public CourseAnnexApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public CourseAnnexApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CourseAnnexApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CourseAnnexApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Curriculum/annex_list";
    }

    /**
     * One attachment as the server answers it; it has only getters, and size stays the text the
     * server sent rather than a number.
     */
    public static final class Bean {

        /** 附件id */
        private int id;
        /** 文件大小 */
        private String size;
        /** 附件名称 */
        private String title;

        public int getId() {
            return id;
        }

        public String getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }
    }
}
