package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * This request carries only token and uid; no video id is sent with it.
 */
public class DelTeacherVideoApi implements a_2 {

    private String token;
    private int uid;

    public DelTeacherVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelTeacherVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String f() {
        return "index/Teacher/del_vid";
    }

    /**
     * Empty result type; no fields are read from the reply.
     */
    public static final class Bean {
    }
}
