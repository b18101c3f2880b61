package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import e.l.d.l.c_2;
import e.l.d.o.a_2;

/**
 * 老师进入教室
 */
public class TeacherIntoRoomApi implements a_2 {

    /**Content-Type 请求头*/
    @e.l.d.l.a_2
    @c_2("Content-Type")
    private String contentType;
    //老师的教室id
    private int teid;
    //用户token
    private String token;
    //用户id
    private int uid;

    public TeacherIntoRoomApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public TeacherIntoRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TeacherIntoRoomApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/Teaching/teacher_into";
    }

    public final static  class Bean {
    }
}
