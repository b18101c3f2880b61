/*
 * Requests the index/Dynamic/details path for one post chosen by bid, together with token and uid,
 * and models the answer as a Bean. The Bean holds the post's text, picture and time, its author's
 * name, avatar and gender, counters for comments and likes, 0/1 flags for follow and like state,
 * and two nested lists: ReplyBean entries for comments and LikelistBean entries for users who
 * liked it. Counters, flags and lists are set independently, so nothing in this file keeps like in
 * step with likelist or reply_c with reply.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 示例：
 * index/Dynamic/details
 * 功能：动态详情
 */
public class DynamicDetailsApi implements IRequestApi {

    private String token;

    /**
     * Request-side uid; the Bean's uid is a separate field and need not match it.
     */
    private int uid;

    /**  	动态ID */
    private int bid;

    /**
     * Selects the post; left unset, bid stays 0.
     */
    public DynamicDetailsApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    public DynamicDetailsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicDetailsApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/details";
    }

    /**
     * No constructor, so ints start at 0 and Strings and lists at null; when reply or likelist was
     * never filled, getReply or getLikelist returns null, so check before iterating.
     */
    public static final class Bean {

        /** 动态id */
        private int id;
        /** 文字 */
        private String txt;
        /** 动态图片 */
        private String pic;
        /** 动态用户id */
        private int uid;
        /** 动态发布时间 */
        private String dynamic_time;
        /** 用户名字 */
        private String uname;
        /** 头像 */
        private String uhead;
        /** 评论总数 */
        private int reply_c;
        /** 点赞数量 */
        private int like;
        /** 是否关注1是0否 */
        private int follow;

        /** 是否(我)点赞1是0否 */
        private int mylike;
        /** 是否(我)关注1是0否 */
        private int myfollow;
        /** 用户性别 */
        private String ugender;

        /**  动态评论数据*/
        private List<ReplyBean> reply;

        /**  点赞用户数据*/
        private List<LikelistBean> likelist;

        /**
         * Hands back the time String as stored; no parsing or formatting happens here.
         */
        public String getDynamicTime() {
            return dynamic_time;
        }

        /**
         * follow and myfollow are separate 0/1 ints with their own accessors; reading one says
         * nothing about the other.
         */
        public int getFollow() {
            return follow;
        }

        public int getId() {
            return id;
        }

        /**
         * like is a count and mylike a flag, and neither setter touches the other field: after a
         * local like, call setLike to go from, say, 4 to 5 and setMylike from 0 to 1.
         */
        public int getLike() {
            return like;
        }

        /**
         * Returns the stored list itself, so edits through it change this Bean.
         */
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

        /**
         * Reads reply_c; the method name drops the underscore, as getDynamicTime does for
         * dynamic_time.
         */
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

        /**
         * Stores the reference passed in, not a copy.
         */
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
         * One like: bid points back to the post, uid and nickname name the user, and id is a
         * separate value from both.
         */
        public static class LikelistBean {
            private int id;
            /**  动态id */
            private int bid;
            /**  动态点赞用户id */
            private int uid;
            /**  动态点赞用户名 */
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
         * One comment. rid is an int, so it reads 0 when never set, unlike the nullable Integer
         * rid that DynamicCommentApi sends; replyname is a name String, not an id.
         */
        public static class ReplyBean {
            private int id;
            /**  回复评论学生id */
            private int uid;
            /**  回复评论文字 */
            private String txt;
            /**  回复评论哪个作者 */
            private String replyname;
            /** 单独回复用户的评论id */
            private int rid;
            /**  回复评论学生名字 */
            private String nickname;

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
