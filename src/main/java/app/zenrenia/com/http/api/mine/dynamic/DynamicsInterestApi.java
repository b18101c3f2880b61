/*
 * Builds a paged request to the index/Dynamic/fdlist endpoint and defines the shape of each
 * returned item. A caller chains setUid, setToken and setPage, and the EasyHttp library turns
 * those fields into parameters and getApi into the path. Each item is a Bean that carries text,
 * picture, time, author details, counters and two nested lists of like and reply entries. No input
 * is checked, and an unset field keeps its Java default.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class DynamicsInterestApi implements IRequestApi {

    /**
     * No getter exposes these values; the library reads the fields directly, so a field's name is
     * the parameter's name. An unset uid or page stays 0, and an unset token stays null.
     */
    private int uid;
    private String token;
    private int page;

    /**
     * Accepts any int, including 0 or a negative number, and returns this for chaining; each call
     * replaces the previous page.
     */
    public DynamicsInterestApi setPage(int page) {
        this.page = page;
        return this;
    }

    public DynamicsInterestApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicsInterestApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Request path of this API
     */
    @NonNull
    @Override
    public String getApi() {
        // Relative path; the library's configured host is put in front of it to form the full
        // address.
        return "index/Dynamic/fdlist";
    }

    /**
     * One item of the returned list. The setters store values without checks, so a missing key
     * leaves a String or List as null and an int as 0.
     */
    public final static class Bean {

        private int id;
        private int uid;
        private String txt;
        private String pic;
        /**
         * The underscored field names mirror the reply's keys, while getDynamicTime and getReplyC
         * are camel case. Field-based parsing looks at the field, so the field name and the key
         * must change together.
         */
        private String dynamic_time;
        private String uhead;
        private String uname;
        private int like;
        private int mylike;
        private int follow;
        private int myfollow;
        private String ugender;
        /**
         * reply_c is kept as the server sent it, independent of the reply list. A value of 5 with
         * only 2 reply entries is stored unchanged.
         */
        private int reply_c;
        /**
         * Both getters return the list object held here, not a copy, so changes made by a caller
         * show up in this Bean. Either list can be null.
         */
        private List<LikelistBean> likelist;
        private List<ReplyBean> reply;

        public void setUgender(String ugender) {
            this.ugender = ugender;
        }

        public void setUhead(String uhead) {
            this.uhead = uhead;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getDynamicTime() {
            return dynamic_time;
        }

        public int getFollow() {
            return follow;
        }

        public int getId() {
            return id;
        }

        public int getLike() {
            return like;
        }

        public List<LikelistBean> getLikelist() {
            return likelist;
        }

        public int getMyfollow() {
            return myfollow;
        }

        public int getMylike() {
            return mylike;
        }

        public String getPic() {
            return pic;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public int getReplyC() {
            return reply_c;
        }

        public String getTxt() {
            return txt;
        }

        public String getUgender() {
            return ugender;
        }

        public String getUhead() {
            return uhead;
        }

        public int getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public void setDynamicTime(String dynamic_time) {
            this.dynamic_time = dynamic_time;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public void setLikelist(List<LikelistBean> likelist) {
            this.likelist = likelist;
        }

        public void setMyfollow(int myfollow) {
            this.myfollow = myfollow;
        }

        public void setMylike(int mylike) {
            this.mylike = mylike;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public void setReplyC(int reply_c) {
            this.reply_c = reply_c;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        /**
         * A like entry with id, uid, bid and nickname; it is a separate type from the matching
         * nested class in the other dynamic APIs.
         */
        public static class LikelistBean {

            private int id;
            private int uid;
            private int bid;
            private String nickname;

            public int getBid() {
                return bid;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUid() {
                return uid;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * A reply entry that also carries rid and replyname next to nickname; no code here links
         * rid to any other entry's id.
         */
        public static class ReplyBean {

            private int id;
            private int uid;
            private int rid;
            private String txt;
            private String nickname;
            private String replyname;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReplyname() {
                return replyname;
            }

            public int getRid() {
                return rid;
            }

            public String getTxt() {
                return txt;
            }

            public int getUid() {
                return uid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setReplyname(String replyname) {
                this.replyname = replyname;
            }

            public void setRid(int rid) {
                this.rid = rid;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
