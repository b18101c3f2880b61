/*
 * Asks whether a chat session can be opened with the party given by the int cid, for the user
 * identified by token and uid. The reply's status picks the outcome, and lid comes back as a
 * String beside it.
 */
package app.zenrenia.com.http.api.im;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 功能：是否能进入即时聊天
 */

public class ImIsChatApi implements IRequestApi {
    //整型 会话对方id
    private int cid;

    //令牌
    private String token;

    //用户uid
    private int uid;


    public ImIsChatApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public ImIsChatApi setToken(String token) {
        this.token = token;
        return this;
    }

    public ImIsChatApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Session/is_ulist";
    }

    public final static class Bean {

        private int status;  //状态 0会话创建成功 1用户未完善个人资料 2顾问不能和自己聊 3请先选择留学套餐方案
        private String lid;

        public int getStatus() {
            return status;
        }

        public String getLid() {
            return lid;
        }

        /**
         * Stores any int; only 0 to 3 have a meaning in the field note, so any other code reaches
         * callers unchanged.
         */
        public void setStatus(int b) {
            this.status = b;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }
    }
}
