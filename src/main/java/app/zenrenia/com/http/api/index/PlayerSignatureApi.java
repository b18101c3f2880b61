/*
 * Request for a player signature for one video file, sent with token, uid and fileId. The reply's
 * Bean carries the signature as the string psign.
 */
package app.zenrenia.com.http.api.index;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The player signature that lets an encrypted video be played.
 */
public final class PlayerSignatureApi implements IRequestApi {

    /** 登录用户token */
    private String token;

    /** 用户id */
    private int uid;

    /** 视频文件id */
    private String fileId;

    public PlayerSignatureApi setToken(String token) {
        this.token = token;
        return this;
    }

    public PlayerSignatureApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * fileId is the same kind of String id that CourseHoursApi.SectionBean holds for a section's
     * video.
     */
    public PlayerSignatureApi setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/index/player_sign";
    }

    public static final class Bean {

        /** 播放器签名 */
        private String psign;

        public String getPsign() {
            return psign;
        }
    }
}
