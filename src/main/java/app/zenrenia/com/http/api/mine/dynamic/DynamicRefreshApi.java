/*
 * Builds one request to the index/Dynamic/separately endpoint and defines the record it returns. A
 * caller sets uid, token and bid through chained setters. The EasyHttp library reads the path from
 * getApi and the parameters from this object's fields. The nested Bean, with its LikelistBean and
 * ReplyBean lists, holds the parsed reply. Nothing is validated and no call order is required; a
 * field never set keeps 0 or null.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class DynamicRefreshApi implements IRequestApi {

    /**
     * These fields have no getters and reach the request only through the library reading them, so
     * renaming one renames the parameter sent. An unset uid or bid stays 0 and an unset token
     * stays null.
     */
    private int uid;
    private String token;
    private int bid;

    /**
     * Stores the value as given and returns this, so the setters chain in any order; calling it
     * again overwrites the earlier bid.
     */
    public DynamicRefreshApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    public DynamicRefreshApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicRefreshApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Request path of this API
     */
    @NonNull
    @Override
    public String getApi() {
        // Relative path with no leading slash; the library joins it to the host address in its own
        // configuration.
        return "index/Dynamic/separately";
    }

    /**
     * One returned record made of plain fields, getters and setters with no checks. Any String or
     * List may be null, and any int may be 0, when the reply omits that key.
     */
    public final static class Bean {

        private int id;
        private int uid;
        private String txt;
        private String pic;
        /**
         * Field names keep the reply's underscored keys, such as dynamic_time and reply_c, while
         * the accessors use camel case. A parser that maps by field name follows the field, so
         * rename the field only together with the key.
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
         * reply_c is stored apart from the reply list and is never computed from it, so a reply_c
         * of 12 beside a list of 3 entries is kept as it is.
         */
        private int reply_c;
        /**
         * The list getters return the stored object itself, so a caller that adds to or clears it
         * changes this Bean. A null list stays null until a setter replaces it.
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
         * Has the same four fields as DynamicsMoreLikesApi.Bean, but it is a separate type and
         * cannot be passed where that one is expected.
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
         * Adds rid and replyname to the like entry's shape; both are stored as received and are
         * not matched against any other entry.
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
