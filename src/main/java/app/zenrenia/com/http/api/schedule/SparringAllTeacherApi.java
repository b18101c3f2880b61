/*
 * Builds the filtered request for index/Teaching/order_teacher_list and the shape of its reply.
 * Callers chain any of the filter setters (project, style, time, date, live, english) along with
 * uid and token, and the HTTP layer reads the path from getApi. The reply has three levels: Bean
 * holds number and a list of ListBean, and each ListBean holds a list of PriceBean. Getters return
 * stored values unchanged.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class SparringAllTeacherApi implements IRequestApi {
    private String project;
    private String style;
    /**
     * time is an Integer, not an int, so it stays null when setTime is never called. uid, by
     * contrast, reads 0 when unset.
     */
    private Integer time;
    private String date;
    private String live;
    /**
     * english is a String on the request, but ListBean.english is an int. Passing a reply value
     * back into a request needs a conversion.
     */
    private String english;
    private String token;
    private int uid;
    /**
     * Each setter stores its argument and returns this, so any subset of filters can be chained.
     * An unset filter keeps its default: null for the object-typed fields, 0 for uid.
     */
    public SparringAllTeacherApi setDate(String date){
        this.date=date;
        return this;
    }
    public SparringAllTeacherApi setEnglish(String english){
        this.english=english;
        return this;
    }
    public SparringAllTeacherApi setLive(String live){
        this.live=live;
        return this;
    }
    public SparringAllTeacherApi setProject(String project){
        this.project=project;
        return this;
    }
    public SparringAllTeacherApi setStyle(String style){
        this.style=style;
        return this;
    }
    public SparringAllTeacherApi setTime(Integer time){
        this.time=time;
        return this;
    }
    public SparringAllTeacherApi setToken(String token){
        this.token=token;
        return this;
    }
    public SparringAllTeacherApi setUid(int uid){
        this.uid=uid;
        return this;
    }

    // 接口路径
    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/order_teacher_list";
    }


    /**
     * Top-level reply: number next to list. Nothing here ties number to list.size(), so the two
     * can differ.
     */
    public final static class Bean{

        private int number;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getNumber() {
            return number;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * One listed teacher entry. Its strings are kept as sent, its int fields read 0 when
         * unset, and price holds the nested price rows.
         */
        public static class ListBean {

            private int course;
            private String display;
            private String education;
            /**
             * An int here, unlike the String english filter on the request.
             */
            private int english;
            private String live;
            private String pic;
            private String project;
            private String school;
            private String style;
            private String tname;
            private int uid;
            /**
             * One PriceBean per price row. It is null when the reply omits it, so check it before
             * iterating.
             */
            private List<PriceBean> price;

            public int getCourse() {
                return course;
            }

            public String getDisplay() {
                return display;
            }

            public String getEducation() {
                return education;
            }

            public int getEnglish() {
                return english;
            }

            public String getLive() {
                return live;
            }

            public String getPic() {
                return pic;
            }

            public String getProject() {
                return project;
            }

            public String getSchool() {
                return school;
            }

            public String getStyle() {
                return style;
            }

            public String getTname() {
                return tname;
            }

            public int getUid() {
                return uid;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public void setCourse(int course) {
                this.course = course;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public void setEnglish(int english) {
                this.english = english;
            }

            public void setLive(String live) {
                this.live = live;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setTname(String tname) {
                this.tname = tname;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setPrice(List<PriceBean> price) {
                this.price = price;
            }

            /**
             * One price row. price is a String, so arithmetic needs parsing first; for example
             * "12.5" must become 12.5 before it can be summed. mins is an int and live is a
             * String.
             */
            public static class PriceBean {

                private String live;
                private int mins;
                private String price;

                public String getLive() {
                    return live;
                }

                public int getMins() {
                    return mins;
                }

                public String getPrice() {
                    return price;
                }

                public void setLive(String live) {
                    this.live = live;
                }

                public void setMins(int mins) {
                    this.mins = mins;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
