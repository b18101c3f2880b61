/*
 * Builds a request that changes the teacher's video. Unlike the other single-field requests, it
 * sends two values, fileId and vidurl, instead of var.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * @description: 修改教练视频接口
 */
public class FixTeacherVideoApi implements IRequestApi {

    private int uid;
    private String token;
    private String fileId;
    private String vidurl;

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/modify_vid";
    }

    public FixTeacherVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * fileId and vidurl are set independently, so a caller that sets only one leaves the other
     * null.
     */
    public FixTeacherVideoApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public FixTeacherVideoApi setVidurl(String vidurl) {
        this.vidurl = vidurl;
        return this;
    }

    public static final class Bean {


    }
}
