/*
 * Builds a request to the index/Dynamic/more_reply endpoint from uid, token and bid, set by
 * chained setters, and defines Bean for one returned entry.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DynamicsMoreReplyApi implements IRequestApi {

    /**
     * These fields become the request parameters through the library reading them. An unset int
     * stays 0, and an unset token stays null.
     */
    private int uid;
    private String token;
    private int bid;

    public DynamicsMoreReplyApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    public DynamicsMoreReplyApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicsMoreReplyApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Request path of this API
     */
    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/more_reply";
    }

    /**
     * Stores id, uid, bid and nickname as parsed, the same four fields as
     * DynamicsMoreLikesApi.Bean, though it is a separate type.
     */
    public final static class Bean {

    private int id;
    private int uid;
    private int bid;
    private String nickname;

    public int getBid() {
        return bid;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
}
