/*
 * Builds a paged request to the index/My/dynamic_list endpoint and defines each returned item. A
 * caller chains setUid, setToken and setPage. EasyHttp then takes the path from getApi and the
 * parameters from the private fields. The nested Bean holds one item's text, picture, time, author
 * fields, counters, like entries and reply entries. Nothing is validated and no setter order
 * matters; unset values stay 0 or null.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class DynamicsMyApi implements IRequestApi {

    /**
     * With no getters, these values leave the object only through the library reading the fields,
     * so renaming a field changes the parameter it produces. Unset, uid and page are 0 and token
     * is null.
     */
    private int uid;
    private String token;
    private int page;

    /**
     * Takes the page number as given, with no lower or upper bound, and returns this so calls
     * chain; a second call overwrites the first.
     */
    public DynamicsMyApi setPage(int page) {
        this.page = page;
        return this;
    }

    public DynamicsMyApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicsMyApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Request path of this API
     */
    @NonNull
    @Override
    public String getApi() {
        // This path sits under index/My, not index/Dynamic like the other list requests; the
        // library prefixes it with its configured host.
        return "index/My/dynamic_list";
    }

    /**
     * One returned item. It has the same fields as the Bean types of the other dynamic list APIs,
     * but as a separate type it must be copied field by field to convert between them.
     */
    public final static class Bean {

        private int id;
        private int uid;
        private String txt;
        private String pic;
        /**
         * dynamic_time and reply_c keep the reply's underscored keys while their accessors are
         * camel case. A parser matching by field name uses the field, so keep the field name in
         * step with the key.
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
         * reply_c is not derived from the reply list; for example, a reply_c of 8 beside 1 reply
         * entry is stored exactly so.
         */
        private int reply_c;
        /**
         * The list getters return the stored list itself, so a caller's edits change this Bean,
         * and an absent list remains null.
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
         * One like entry with id, uid, bid and nickname, stored with no checks.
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
         * One reply entry; rid and replyname are kept alongside nickname and txt exactly as
         * parsed, with no cross-check between entries.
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
