/*
 * Paged request for the home screen's course entries. The caller sets page, token and uid, and
 * each reply entry carries only a room id and a teacher id.
 */
package app.zenrenia.com.http.api.home;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the courses shown on the home screen.
 */
public final class HomeCourseApi implements IRequestApi {

    /** 页码 */
    private int page;

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /**
     * No default page is chosen here, so a page that was never set is sent as 0.
     */
    public HomeCourseApi setPage(int page) {
        this.page = page;
        return this;
    }

    public HomeCourseApi setToken(String token) {
        this.token = token;
        return this;
    }

    public HomeCourseApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/home_course";
    }

    /**
     * Bean holds only these two ids. HomeTeachApi.Bean carries the same two ids and adds the
     * lesson's time, name and students.
     */
    public static final class Bean {

        /** 教室id */
        private int roomId;
        /** 讲师id */
        private int teacherId;

        public int getRoomId() {
            return roomId;
        }

        public int getTeacherId() {
            return teacherId;
        }
    }
}
