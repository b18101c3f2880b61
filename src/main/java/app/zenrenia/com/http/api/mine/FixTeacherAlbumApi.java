package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Despite the Fix prefix, getApi() points at the add_album path; pic and tid are sent with it.
 */
public class FixTeacherAlbumApi implements IRequestApi {

    private String pic;
    private int tid;
    private String token;
    private int uid;

    public FixTeacherAlbumApi setPic(String pic) {
        this.pic = pic;
        return this;
    }

    public FixTeacherAlbumApi setTid(int tid) {
        this.tid = tid;
        return this;
    }

    public FixTeacherAlbumApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixTeacherAlbumApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/add_album";
    }

    /**
     * Empty result type; no fields are read from the reply.
     */
    public static final class Bean {

    }
}
