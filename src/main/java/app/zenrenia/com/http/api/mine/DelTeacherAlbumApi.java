/*
 * Sends aid together with token and uid to Teacher/del_album. Its Bean has no fields, so nothing
 * from the reply is kept.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DelTeacherAlbumApi implements IRequestApi {

    /**
     * An int, so it stays 0 until setAid is called.
     */
    private int aid;
    private String token;
    private int uid;

    public DelTeacherAlbumApi setAid(int aid) {
        this.aid = aid;
        return this;
    }

    public DelTeacherAlbumApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DelTeacherAlbumApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/del_album";
    }


    public static final class Bean {
    }
}
