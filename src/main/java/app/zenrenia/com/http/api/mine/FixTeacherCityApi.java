/*
 * Sends a value named var with token and uid to Teacher/modify_city. Bean has no fields, so no
 * reply data is kept.
 */
package app.zenrenia.com.http.api.mine;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FixTeacherCityApi implements IRequestApi {

    private String token;
    private int uid;
    /**
     * Holds the String given to setVar, and stays null if setVar is never called.
     */
    private String var;

    public FixTeacherCityApi setToken(String token) {
        this.token = token;
        return this;
    }

    public FixTeacherCityApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public FixTeacherCityApi setVar(String var) {
        this.var = var;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teacher/modify_city";
    }

    public static final class Bean {

    }
}
