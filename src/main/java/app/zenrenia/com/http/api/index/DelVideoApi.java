/*
 * Request to delete a video, named by fileId, for the user given by uid and token. The empty Bean
 * only gives the reply a type.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Deletes an uploaded video by its file id.
 */
public final class DelVideoApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 视频文件id */
    private String fileId;

    public DelVideoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public DelVideoApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * fileId is a String, the same kind of video id that CourseHoursApi.SectionBean and
     * PlayerSignatureApi carry.
     */
    public DelVideoApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Index/del_video";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
