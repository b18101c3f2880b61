/*
 * Sends only token and uid to Teacher/del_vid. Unlike DelTeacherAlbumApi it carries no id of its
 * own, and its empty Bean keeps nothing from the reply.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DelTeacherVideoApi implements IRequestApi {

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
    public String getApi() {
        return "index/Teacher/del_vid";
    }

    public static final class Bean {
    }
}
