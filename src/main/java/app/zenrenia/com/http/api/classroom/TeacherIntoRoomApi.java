/*
 * Builds the request for the teacher_into endpoint from the teacher's id and the caller's uid and
 * token. The contentType field carries @HttpHeader and @HttpRename, which mark it to go out as a
 * header named Content-Type instead of as a parameter named after the field.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 老师进入教室
 */
public class TeacherIntoRoomApi implements IRequestApi {

    /**Content-Type 请求头*/
    @HttpHeader
    @HttpRename("Content-Type")
    private String contentType;
    //老师的教室id
    private int teid;
    //用户token
    private String token;
    //用户id
    private int uid;

    /**
     * teid is an int here, whereas WriteBoardRoomApi holds teid as a String.
     */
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
    public String getApi() {
        return "index/Teaching/teacher_into";
    }

    public final static  class Bean {
    }
}
