/*
 * Describes the request for one page of a course's hours, sent to the section_list path with user
 * id, token, course id and page from the chained setters. The answer is a Bean holding the list of
 * SectionBean entries, each carrying its title, video address, file id, cover and duration.
 */
package app.zenrenia.com.http.api.course;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * The course hours (sections) of a course. A section is passed between screens in a Bundle, so it is Serializable.
 */
public final class CourseHoursApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 课程id */
    private int courseId;

    /** 页码 */
    private int page;

    public CourseHoursApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CourseHoursApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CourseHoursApi setCourseId(int courseId) {
        this.courseId = courseId;
        return this;
    }

    public CourseHoursApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Curriculum/section_list";
    }

    /**
     * Only SectionBean is Serializable; this wrapper is not, so a Bundle can carry a single
     * section but not the whole answer.
     */
    public static final class Bean {

        /** 课时 */
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        public static final class SectionBean implements Serializable {

            /** 课时id */
            private int id;
            /** 课时名称 */
            private String title;
            /** 视频地址 */
            private String url;
            /** 视频文件id */
            private String fileId;
            /** 视频封面 */
            private String cover;
            /** 视频时长 */
            private String time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getFileId() {
                return fileId;
            }

            public String getCover() {
                return cover;
            }

            public String getTime() {
                return time;
            }

            /**
             * The one setter in a section; it lets the holder swap the video address while the id,
             * title, file id, cover and time stay as received.
             */
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
