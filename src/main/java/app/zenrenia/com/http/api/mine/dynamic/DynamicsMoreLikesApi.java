/*
 * Builds a request to the index/Dynamic/more_like endpoint from uid, token and bid, set through
 * chained setters, and defines Bean for one returned entry.
 */
package app.zenrenia.com.http.api.mine.dynamic;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DynamicsMoreLikesApi implements IRequestApi {


    /**
     * The library sends these fields as parameters. An unset uid or bid stays 0, and an unset
     * token stays null.
     */
    private int uid;
    private String token;
    private int bid;

    public DynamicsMoreLikesApi setBid(int bid) {
        this.bid = bid;
        return this;
    }

    public DynamicsMoreLikesApi setToken(String token) {
        this.token = token;
        return this;
    }

    public DynamicsMoreLikesApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Request path of this API
     */
    @NonNull
    @Override
    public String getApi() {
        return "index/Dynamic/more_like";
    }

    /**
     * Holds id, uid, bid and nickname exactly as parsed, in the same shape as the likelist entries
     * nested in the list APIs' beans.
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
