/*
 * Describes the request that reads back a teacher's sparring settings for the given uid and token.
 * The reply's Bean holds the same settings that ScheduleDataAddApi saves, but here prices and
 * videos arrive as parsed lists of PriceBean and ExampleBean instead of JSON strings.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The teacher's sparring data: support, project, style, prices and example videos.
 */
public final class ScheduleDataApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    public ScheduleDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleDataApi setToken(String token) {
        this.token = token;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/data";
    }

    /**
     * Read-only view of the settings: every field has a getter and none has a setter.
     */
    public static final class Bean {

        /** 是否支持陪练 */
        private int support;
        /** 陪练项目 */
        private String practiceProject;
        /** 教学风格 */
        private String teachingStyle;
        /** 价格 */
        private List<PriceBean> priceList;
        /** 示例视频 */
        private List<ExampleBean> exampleList;

        public int getSupport() {
            return support;
        }

        public String getPracticeProject() {
            return practiceProject;
        }

        public String getTeachingStyle() {
            return teachingStyle;
        }

        /**
         * Hands out the list field itself rather than a copy, so a caller that edits it edits the
         * bean. It stays null if parsing never set it.
         */
        public List<PriceBean> getPriceList() {
            return priceList;
        }

        public List<ExampleBean> getExampleList() {
            return exampleList;
        }

        /**
         * Holds only a price string, with no duration or type. This differs from
         * SparringAppointDateApi.Bean.PriceBean.
         */
        public static final class PriceBean {

            /** 价格 */
            private String price;

            public String getPrice() {
                return price;
            }
        }

        /**
         * A video as three strings: file id, video address and cover address. All three are
         * read-only.
         */
        public static final class ExampleBean {

            /** 视频文件id */
            private String fileId;
            /** 视频地址 */
            private String videoUrl;
            /** 封面地址 */
            private String coverUrl;

            public String getFileId() {
                return fileId;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
