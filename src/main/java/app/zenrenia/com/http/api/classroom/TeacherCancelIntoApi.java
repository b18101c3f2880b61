package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import e.l.d.l.c_2;
import e.l.d.o.a_2;

/**
 * 教师点击拒绝加入直播间
 * teid	课表id
 * token    令牌
 * uid	用户uid
 */
public class TeacherCancelIntoApi implements a_2 {

    @c_2("Content-Type")
    @e.l.d.l.a_2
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
    public String f() {
        return "index/Teaching/quit_remind";
    }

    public final static class Bean {

    }
}
