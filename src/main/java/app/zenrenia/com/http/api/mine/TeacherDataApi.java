/*
 * Describes one request to the index/Teacher/get path and the shape of the teacher profile it
 * returns. A caller fills the request by chaining setTid, setUid and setToken, each of which
 * stores its argument and returns the same object, while getApi supplies the fixed path. Bean
 * holds the profile as scalar fields plus three nested lists: SuggestBean and CurriculumBean carry
 * identical course fields, and AlbumBean ties an album to a teacher through tid. No method
 * validates anything, so ids stay 0 and strings and lists stay null until set.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 示例：
 * /index/Teacher/get
 * 功能：获取学科导师信息
 */
public class TeacherDataApi implements IRequestApi {

    /** 教师id */
    private int tid;

    /**
     * Int that stays 0 when setUid is never called; it is independent of tid, which chooses the
     * teacher.
     */
    private int uid;

    /**
     * Stored exactly as passed, null included, since no setter checks its argument; the request
     * fields have no getters in this class.
     */
    private String token;

    /**
     * Returns this so calls chain, for example new
     * TeacherDataApi().setTid(5).setUid(9).setToken(t); the order doesn't matter because each
     * setter writes a different field, and calling one twice keeps only the last value.
     */
    public TeacherDataApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public TeacherDataApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeacherDataApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // A constant, so every instance targets the same path whatever ids were set.
        return "index/Teacher/get";
    }

    /**
     * Has no constructor, so every int starts at 0 and every String and List at null until a
     * setter fills it.
     */
    public static final class Bean {

        /**
         * Record id of the profile, kept apart from the uid field further down; nothing here links
         * the two.
         */
        private int id;
        /** 教师姓名 */
        private String title;
        /** 教师头像 */
        private String pic;
        /** 个人简介 */
        private String intro;
        /** 视频  */
        private String vidurl;
        /**
         * Held as an int, unlike most fields here, which are Strings; getCollect and setCollect
         * read and write it with no range check.
         */
        private int collect;
        /** 主页封面 */
        private String abpic;
        /** 推荐课程 */
        private List<SuggestBean> suggest;
        /** 课程 */
        private List<CurriculumBean> curriculum;
        /**  专辑数组*/
        private List<AlbumBean> album;
        /** 微信是否开放 */
        private String wx_on;
        /**
         * String identifier returned as stored by getFileId, possibly null.
         */
        private String fileId;

        /** 分享标题  */
        private String share_title;
        /** 分享内容*/
        private String share_content;
        /** 分享url */
        private String share;

        /** 职称 */
        private String technical_title;
        /** 学历 */
        private String education;
        /** 其它机构身份 */
        private String is_overseas;

        /** 常驻城市 */
        private String city;
        /** 本科学校 */
        private String undergraduate;
        /** 硕士学校 */
        private String master;
        /** 博士学校 */
        private String doctor;

        /** 初中学校 */
        private String middle_school;

        /** 教学方向 */
        private String direction;
        /** 教学目标 */
        private String target;

        /** 性别 */
        private String gender;
        /** 联系方式 */
        private String mobile;

        /**
         * Separate from the request class's uid; filling one never fills the other.
         */
        private int uid;

        /**
         * A second name-like field beside title; getTname and getTitle return independent values.
         */
        private String tname;

        /**
         * Getters and setters below appear in no fixed order; each reads or writes exactly one
         * field with no conversion or check.
         */
        public String getUndergraduate() {
            return undergraduate;
        }

        public String getVidurl() {
            return vidurl;
        }

        /**
         * Reads wx_on: accessor names use camel case while the fields keep underscores, so a
         * rename has to touch both spellings.
         */
        public String getWxOn() {
            return wx_on;
        }

        public void setAbpic(String abpic) {
            this.abpic = abpic;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show up in
         * this Bean; null is accepted.
         */
        public void setAlbum(List<AlbumBean> album) {
            this.album = album;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public void setCurriculum(List<CurriculumBean> curriculum) {
            this.curriculum = curriculum;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setDoctor(String doctor) {
            this.doctor = doctor;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Keeps is_overseas as a String rather than a boolean, so callers compare its text.
         */
        public void setIsOverseas(String is_overseas) {
            this.is_overseas = is_overseas;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public void setMiddleSchool(String middle_school) {
            this.middle_school = middle_school;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setShareContent(String share_content) {
            this.share_content = share_content;
        }

        public void setShareTitle(String share_title) {
            this.share_title = share_title;
        }

        public void setSuggest(List<SuggestBean> suggest) {
            this.suggest = suggest;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setTechnicalTitle(String technical_title) {
            this.technical_title = technical_title;
        }

        public String getAbpic() {
            return abpic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the live list, so edits made through the result change this Bean for every
         * holder.
         */
        public List<AlbumBean> getAlbum() {
            return album;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getCity() {
            return city;
        }

        public int getCollect() {
            return collect;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUndergraduate(String undergraduate) {
            this.undergraduate = undergraduate;
        }

        /**
         * Same as getAlbum: the stored list itself is handed out.
         */
        public List<CurriculumBean> getCurriculum() {
            return curriculum;
        }

        public void setVidurl(String vidurl) {
            this.vidurl = vidurl;
        }

        public String getDirection() {
            return direction;
        }

        public void setWxOn(String wx_on) {
            this.wx_on = wx_on;
        }

        public String getDoctor() {
            return doctor;
        }

        public String getEducation() {
            return education;
        }

        public String getFileId() {
            return fileId;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getIsOverseas() {
            return is_overseas;
        }

        public String getMaster() {
            return master;
        }

        public String getMiddleSchool() {
            return middle_school;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPic() {
            return pic;
        }

        public String getShare() {
            return share;
        }

        public String getShareContent() {
            return share_content;
        }

        public String getShareTitle() {
            return share_title;
        }

        public List<SuggestBean> getSuggest() {
            return suggest;
        }

        public String getTarget() {
            return target;
        }

        public String getTechnicalTitle() {
            return technical_title;
        }

        public String getTitle() {
            return title;
        }

        public String getTname() {
            return tname;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Course entry of the suggest list; its seven fields and accessors match CurriculumBean
         * one for one, yet the classes are distinct types, so one can't be passed where the other
         * is expected.
         */
        public static class SuggestBean {
            private int id;
            private String title;
            private String blurb;
            private int minute;
            /**
             * Price is a String, so arithmetic needs parsing first, while minute and period are
             * ints that read 0 when unset.
             */
            private String price;
            /**
             * Free String; no set of allowed values is defined in this file.
             */
            private String type;

            private int period;

            public String getBlurb() {
                return blurb;
            }

            public int getId() {
                return id;
            }

            public int getMinute() {
                return minute;
            }

            public int getPeriod() {
                return period;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setBlurb(String blurb) {
                this.blurb = blurb;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Element type of the curriculum list with the same fields as SuggestBean; editing one
         * class leaves the other unchanged.
         */
        public static class CurriculumBean {
            private int id;
            private String title;
            private String blurb;
            private int minute;
            /**
             * String price again, unlike the int minute and period beside it.
             */
            private String price;
            private String type;
            private int period;

            public String getBlurb() {
                return blurb;
            }

            public int getId() {
                return id;
            }

            public int getMinute() {
                return minute;
            }

            public int getPeriod() {
                return period;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setBlurb(String blurb) {
                this.blurb = blurb;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Album entry: its tid can be compared with the tid the request was built with, and its id
         * is a separate value from the teacher profile's id.
         */
        public static class AlbumBean {
            /** 专辑id */
            private int id;
            /** 图片 */
            private String pic;
            /** 教师id */
            private int tid;

            public int getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public int getTid() {
                return tid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }
        }
    }
}
