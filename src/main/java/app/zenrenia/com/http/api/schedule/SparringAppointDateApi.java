/*
 * Describes the request for one sparring teacher's page, asked for by teacherId on behalf of the
 * user (uid, token). The reply's Bean gathers the teacher's profile text and the collect flag.
 * Nested lists hold prices, videos, a calendar of bookable days and ratings, and there are share
 * fields. Every nested type is read-only, and the nested lists are the parsed ones, not copies.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * A sparring teacher's page: profile, prices, videos, calendar, ratings and share data.
 */
public final class SparringAppointDateApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 讲师id */
    private int teacherId;

    public SparringAppointDateApi setToken(String token) {
        this.token = token;
        return this;
    }

    public SparringAppointDateApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * The teacher whose page is read; it is separate from uid, which is the user asking.
     */
    public SparringAppointDateApi setTeacherId(int teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/teacher_details";
    }

    /**
     * The teacher's page. Every field has a getter only, so code reads but never changes a parsed
     * page.
     */
    public static final class Bean {

        /** 讲师id */
        private int uid;
        /** 是否已收藏 */
        private int collect;
        /** 讲师姓名 */
        private String tname;
        /** 背景介绍 */
        private String intro;
        /** 背景图片 */
        private String abpic;
        /** 学校 */
        private String school;
        /** 已授课节数 */
        private String course;
        /** 陪练项目 */
        private String project;
        /** 学历 */
        private String education;
        /** 陪练类型 */
        private String live;
        /** 展示状态 */
        private String display;
        /** 价格 */
        private List<PriceBean> price;
        /** 视频 */
        private List<VidBean> vid;
        /** 可预约日历 */
        private List<CalendarBean> calendar;
        /** 评价 */
        private List<ScoreBean> score;
        /** 头像 */
        private String pic;
        /** 小程序码 */
        private String mini_pic;
        /** 分享地址 */
        private String share;
        /** 分享标题 */
        private String share_title;
        /** 分享内容 */
        private String share_content;

        /**
         * Per the field's comment this is the teacher's id, not the uid sent with the request.
         */
        public int getUid() {
            return uid;
        }

        public int getCollect() {
            return collect;
        }

        public String getTname() {
            return tname;
        }

        public String getIntro() {
            return intro;
        }

        public String getAbpic() {
            return abpic;
        }

        public String getSchool() {
            return school;
        }

        /**
         * The lesson count comes as a String, not a number, so code that wants arithmetic must
         * parse it.
         */
        public String getCourse() {
            return course;
        }

        public String getProject() {
            return project;
        }

        public String getEducation() {
            return education;
        }

        public String getLive() {
            return live;
        }

        public String getDisplay() {
            return display;
        }

        /**
         * The price list as parsed. It stays null if the reply never set it.
         */
        public List<PriceBean> getPrice() {
            return price;
        }

        public List<VidBean> getVid() {
            return vid;
        }

        public List<CalendarBean> getCalendar() {
            return calendar;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        public String getPic() {
            return pic;
        }

        /**
         * mini_pic, share, share_title and share_content are plain strings. Nothing here builds or
         * checks them.
         */
        public String getMini_pic() {
            return mini_pic;
        }

        public String getShare() {
            return share;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        /**
         * A price with its length in minutes as an int and the price and type as strings. The
         * price stays text, so no rounding happens here.
         */
        public static final class PriceBean {

            /** 时长（分钟） */
            private int time;
            /** 价格 */
            private String price;
            /** 类型 */
            private String type;

            public int getTime() {
                return time;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * A video keyed as fileId, vidurl and pic. The keys differ from ScheduleDataApi's
         * ExampleBean (videoUrl, coverUrl), so the two types cannot be swapped.
         */
        public static final class VidBean {

            /** 视频文件id */
            private String fileId;
            /** 视频地址 */
            private String vidurl;
            /** 封面 */
            private String pic;

            public String getFileId() {
                return fileId;
            }

            public String getVidurl() {
                return vidurl;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * Has the same fields as ScheduleArrangementApi.Bean: a date, three int counts, w and rq.
         */
        public static final class CalendarBean {

            /** 日期 */
            private String date;
            /** 上午 */
            private int morning;
            /** 下午 */
            private int afternoon;
            /** 晚上 */
            private int night;
            /** 星期 */
            private String w;
            /** 日期文字 */
            private String rq;

            public String getDate() {
                return date;
            }

            public int getMorning() {
                return morning;
            }

            public int getAfternoon() {
                return afternoon;
            }

            public int getNight() {
                return night;
            }

            public String getW() {
                return w;
            }

            public String getRq() {
                return rq;
            }
        }

        /**
         * A rating: core is a float score, with the rating text and the rater's name as strings.
         */
        public static final class ScoreBean {

            /** 评分 */
            private float core;
            /** 评价内容 */
            private String evaluate;
            /** 评价人 */
            private String name;

            public float getCore() {
                return core;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public String getName() {
                return name;
            }
        }
    }
}
