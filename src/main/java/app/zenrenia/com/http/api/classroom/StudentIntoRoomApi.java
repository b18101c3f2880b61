package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import e.l.d.l.c_2;
import e.l.d.o.a_2;

/**
 * 学生进入直播间的 状态
 */

public class StudentIntoRoomApi implements a_2 {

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


    public StudentIntoRoomApi setTeid(String teid) {
        this.teid = teid;
        return this;
    }

    public StudentIntoRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public StudentIntoRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/Teaching/student_add";
    }

    public final static class Bean {

    }
}
