/*
 * Describes the request for one page of the logged-in teacher's courses, sent to the my_list path
 * with token, user id and page from the chained setters. Each course in the answer reads as a
 * Bean, which is Serializable so a whole course, with its type names, shelf state and counts, can
 * travel in a Bundle.
 */
package app.zenrenia.com.http.api.course;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * The teacher's own courses. A course is passed between screens in a Bundle, so it is Serializable.
 */
public final class CourseManagementApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 页码 */
    private int page;

    public CourseManagementApi setToken(String token) {
        this.token = token;
        return this;
    }

    public CourseManagementApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public CourseManagementApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Curriculum/my_list";
    }

    /**
     * Has only getters; every field keeps the value it was filled with.
     */
    public static final class Bean implements Serializable {

        /** 课程id */
        private int id;
        /** 课程名称 */
        private String title;
        /** 价格 */
        private String price;
        /** 简介 */
        private String blurb;
        /** 课程类型 */
        private List<String> type;
        /** 上下架状态 */
        private int shelve_code;
        /** 上下架文字 */
        private String shelve;
        /** 创建时间 */
        private String establish;
        /** 购买量 */
        private int buy;
        /** 浏览量 */
        private int read;
        /** 学时 */
        private int period;
        /** 视频时长（分钟） */
        private int minute;
        /** 评分 */
        private int score;
        /** 评论数 */
        private int critique;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Price arrives as text, so any formatting from the server is kept; the management test
         * only checks that the shown price starts with 99.
         */
        public String getPrice() {
            return price;
        }

        public String getBlurb() {
            return blurb;
        }

        /**
         * A course can carry several type names; the management test expects a course given one
         * picked type to show 钢琴 in its row.
         */
        public List<String> getType() {
            return type;
        }

        /**
         * Numeric shelf state; getShelve holds the matching text to display.
         */
        public int getShelve_code() {
            return shelve_code;
        }

        public String getShelve() {
            return shelve;
        }

        public String getEstablish() {
            return establish;
        }

        public int getBuy() {
            return buy;
        }

        public int getRead() {
            return read;
        }

        public int getPeriod() {
            return period;
        }

        public int getMinute() {
            return minute;
        }

        public int getScore() {
            return score;
        }

        public int getCritique() {
            return critique;
        }
    }
}
