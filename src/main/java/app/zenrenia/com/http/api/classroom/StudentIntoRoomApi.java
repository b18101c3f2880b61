/*
 * Reports that a student is entering a live room: teid, token and uid are set through chained
 * setters, Content-Type is marked as a header, and getApi names the student_add path. The reply
 * maps into a Bean that has no fields.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 学生进入直播间的 状态
 */

public class StudentIntoRoomApi implements IRequestApi {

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
     * teid is a String here, so a caller holding an int id must convert it before the call.
     */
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
    public String getApi() {
        return "index/Teaching/student_add";
    }

    public final static class Bean {

    }
}
