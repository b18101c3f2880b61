/*
 * Pages through the stored messages of one chat session: the caller sets cid and lid for the
 * session, page for the slice, and token and uid for the user, then getApi gives the history path.
 * The reply fills Bean with a list of ListBean entries and a separate time string. Each ListBean
 * holds one message's name, head, content, type and sendtime, plus the ints cid, uid, ist, ton,
 * hid and lib; four of these are reached through accessors whose names differ from the field
 * names.
 */
package app.zenrenia.com.http.api.im;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 功能：即时聊天获取历史聊天列表
 */

public class ImHistoryApi implements IRequestApi {

    //会话cid
    private String cid;

    //用户本id
    private String lid;

    //页数
    private int page;

    //令牌
    private String token;

    //用户uid
    private int uid;

    public ImHistoryApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public ImHistoryApi setLid(String lid) {
        this.lid = lid;
        return this;
    }

    /**
     * page is a plain int, so it is 0 when never set, and it is sent as given with no range check.
     */
    public ImHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    public ImHistoryApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ImHistoryApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Session/hhdistory";
    }

    public final static class Bean {

        /**
         * Stays null unless set, so reading code has to cope with null as well as an empty list.
         */
        private List<ListBean> list; //历史聊天列表
        private String time;

        public List<ListBean> getList() {
            return list;
        }

        public String getTime() {
            return time;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public static class ListBean {

            /**
             * An int here while the request's cid is a String, so comparing the two needs a
             * conversion.
             */
            private int cid;
            private String content;
            private String head;
            private int hid;
            private int ist;  //状态 1进入聊天界面时需要增加一条系统提示  消息是询问用户是否收藏，
            private int lib;
            private String name;
            private String sendtime;
            private int ton;
            private String type;
            private int uid;

            public int getCid() {
                return cid;
            }

            public String getContent() {
                return content;
            }

            public String getHead() {
                return head;
            }

            /**
             * getHostId and setHostId read and write hid; getState and setState use ist;
             * getLibrary and setLibrary use lib; getTop and setTop use ton.
             */
            public int getHostId() {
                return hid;
            }

            public int getState() {
                return ist;
            }

            public int getLibrary() {
                return lib;
            }

            public String getName() {
                return name;
            }

            public String getSendtime() {
                return sendtime;
            }

            public int getTop() {
                return ton;
            }

            public String getType() {
                return type;
            }

            public int getUid() {
                return uid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setHostId(int hid) {
                this.hid = hid;
            }

            public void setState(int ist) {
                this.ist = ist;
            }

            public void setLibrary(int lib) {
                this.lib = lib;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSendtime(String sendtime) {
                this.sendtime = sendtime;
            }

            public void setTop(int ton) {
                this.ton = ton;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
