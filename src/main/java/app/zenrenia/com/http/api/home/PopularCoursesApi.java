/*
 * Paged request for popular courses, narrowed by one or more branch values joined with commas. The
 * caller chains uid, token, branch and page, and each course in the reply is parsed into a Bean.
 * That Bean carries the course's figures together with the teacher's name, picture and title.
 * Several Bean fields pack a comma-joined list into one String, so callers split them before
 * display.
 */
package app.zenrenia.com.http.api.home;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the popular courses, filtered by branch.
 */
public final class PopularCoursesApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 分类，逗号分隔 */
    private String branch;

    /** 页码 */
    private int page;

    public PopularCoursesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public PopularCoursesApi setToken(String token) {
        this.token = token;
        return this;
    }

    public PopularCoursesApi setBranch(String branch) {
        this.branch = branch;
        return this;
    }

    /**
     * page is sent as given and is 0 when this setter is never called.
     */
    public PopularCoursesApi setPage(int page) {
        this.page = page;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Curriculum/popular";
    }

    public static final class Bean {

        /** 课程id */
        private int id;
        /** 讲师id */
        private int uid;
        /** 课程名称 */
        private String title;
        /** 价格 */
        private String price;
        /** 购买量 */
        private int buy;
        /** 浏览量 */
        private int read;
        /** 学时 */
        private int period;
        /** 视频时长（分钟） */
        private int minute;
        /** 评分 */
        private String core;
        /** 评论数 */
        private int critique;
        /** 讲师昵称 */
        private String tname;
        /** 讲师头像 */
        private String tpic;
        /** 讲师职称 */
        private String technical_title;
        /** 专业标签，逗号分隔 */
        private String type;
        /** 适合人群，逗号分隔 */
        private String crowd;
        /** 视频封面 */
        private String cover;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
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

        public String getCore() {
            return core;
        }

        public int getCritique() {
            return critique;
        }

        public String getTname() {
            return tname;
        }

        public String getTpic() {
            return tpic;
        }

        public String getTechnical_title() {
            return technical_title;
        }

        public String getType() {
            return type;
        }

        public String getCrowd() {
            return crowd;
        }

        public String getCover() {
            return cover;
        }
    }
}
