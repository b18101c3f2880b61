/*
 * Carries a teacher's refusal to join a live room: the chained setters fill teid, token and uid,
 * the Content-Type field is marked as a header, and getApi returns the fixed quit_remind path. The
 * reply is read into a Bean with no fields.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 教师点击拒绝加入直播间
 * teid	课表id
 * token    令牌
 * uid	用户uid
 */
public class TeacherCancelIntoApi implements IRequestApi {

    @HttpRename("Content-Type")
    @HttpHeader
    private String contentType;

    /**
     * 课表id
     */
    private String teid;

    /**
     * 令牌
     */
    private String token;

    /**
     * 用户uid
     */
    private int uid;

    /**
     * Returns this so the call can be chained with setToken and setUid in any order.
     */
    public TeacherCancelIntoApi setTeid(String teid) {
        this.teid = teid;
        return this;
    }

    public TeacherCancelIntoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeacherCancelIntoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/quit_remind";
    }

    public final static class Bean {

    }
}
