/*
 * Requests the live-room entry status for the user given by token and uid, with no teid in the
 * request, and maps the reply into Bean with enter, head, name and teid. The Content-Type field
 * goes out as a header, not as a parameter.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 学生进入直播间的 状态   学生 ，讲师
 */

public class StudentIntoPollApi implements IRequestApi {

    /**
     * HttpRename gives this field the header name Content-Type, and HttpHeader marks it to be sent
     * as a request header.
     */
    @HttpRename("Content-Type")
    @HttpHeader
    private String contentType;

    /**
     * 令牌
     */
    private String token;

    /**
     * 用户uid
     */
    private int uid;


    public StudentIntoPollApi setToken(String token) {
        this.token = token;
        return this;
    }

    public StudentIntoPollApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/add_te_addlog";
    }

    public final static class Bean {

        private int enter; //1同意 2拒绝
        private String head; //头像
        private String name;//姓名/昵称
        /**
         * Held as a String, unlike the int teid that CountdownApi and RemindGetApi send.
         */
        private String teid;  //课表id

        public int getEnter() {
            return enter;
        }

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getTeid() {
            return teid;
        }

        /**
         * Stores any int as given; values other than the 1 and 2 in the field note pass through
         * unchanged.
         */
        public void setEnter(int enter) {
            this.enter = enter;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeid(String teid) {
            this.teid = teid;
        }

    }
}
