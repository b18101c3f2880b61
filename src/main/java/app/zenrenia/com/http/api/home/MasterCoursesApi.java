/*
 * Request for the master course list, sent with uid and token only. Each reply Bean pairs a course
 * id with the address of a cover picture and the address of the page it opens.
 */
package app.zenrenia.com.http.api.home;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The master courses: each is a picture that opens a page.
 */
public final class MasterCoursesApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    public MasterCoursesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public MasterCoursesApi setToken(String token) {
        this.token = token;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Curriculum/master";
    }

    /**
     * Fields are filled by key name from the reply, and a missing key leaves a String null and
     * courseId 0.
     */
    public static final class Bean {

        /** 课程id */
        private int courseId;
        /** 课程页面地址 */
        private String url;
        /** 封面图片 */
        private String pic;

        public int getCourseId() {
            return courseId;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }
    }
}
