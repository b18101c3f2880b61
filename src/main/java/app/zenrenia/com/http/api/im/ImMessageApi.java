/*
 * Fetches a message list for the user given by token and uid, choosing between two server paths
 * from the uid alone. Each reply row fills Bean, whose fields are all Strings except the int type:
 * content, head, id, mobile, name, time, ton, uid, unread, and the groups sname, shead, sid and
 * tname, thead, tid. Every field stays null, or 0 for type, until its setter runs.
 */
package app.zenrenia.com.http.api.im;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ImMessageApi implements IRequestApi {

    /**
     * 令牌
     */
    private String token;

    /**
     * 用户uid
     */
    private int uid;

    /**
     * Returns this so setUid can follow in the same chain; uid must be set before getApi is
     * called, because getApi reads it to choose the path.
     */
    public ImMessageApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ImMessageApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // Only uid 310 picks service_list; any other value, including the default 0 when setUid
        // was never called, falls through, so uid 42 gives index/Session/userlist.
        if (uid == 310) {//服务消息列表
            return "index/Session/service_list";
        }
        return "index/Session/userlist";
    }


    public final static class Bean {

        private String content;
        private String head;
        private String id;
        private String mobile;
        private String name;
        private String shead;
        private String sid;
        private String sname;
        private String thead;
        private String tid;
        private String time;
        private String tname;
        private String ton;
        private int type;
        private String uid;
        /**
         * A String rather than a number, so any count arithmetic needs a parse step and a guard
         * against null or non-numeric text.
         */
        private String unread;

        public void setTime(String time) {
            this.time = time;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public void setTon(String ton) {
            this.ton = ton;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnread(String unread) {
            this.unread = unread;
        }

        public String getContent() {
            return content;
        }

        public String getHead() {
            return head;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getShead() {
            return shead;
        }

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public String getThead() {
            return thead;
        }

        public String getTid() {
            return tid;
        }

        public String getTime() {
            return time;
        }

        public String getTname() {
            return tname;
        }

        public String getTon() {
            return ton;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUnread() {
            return unread;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShead(String shead) {
            this.shead = shead;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setThead(String thead) {
            this.thead = thead;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * A music label of a message.
         */
        public static final class MusicBean {

            /** 音乐名称 */
            private String name;

            /**
             * MusicBean's only accessor; name has no setter in this class and otherwise keeps
             * Java's default null.
             */
            public String getName() {
                return name;
            }
        }
    }
}
