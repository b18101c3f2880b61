/*
 * Request that sends a rating of teacher teacherId by the user in uid and token, as a score and a
 * text. Setters store one value each and return this, and the empty Bean gives the caller only
 * success or failure.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Rates a sparring teacher with a score and a comment.
 */
public final class EvaluateTeacherApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 讲师id */
    private int teacherId;

    /** 评分 */
    private int score;

    /** 评价内容 */
    private String content;

    public EvaluateTeacherApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public EvaluateTeacherApi setToken(String token) {
        this.token = token;
        return this;
    }

    public EvaluateTeacherApi setTeacherId(int teacherId) {
        this.teacherId = teacherId;
        return this;
    }

    /**
     * The score is stored as given. No range is checked here, so any bound on it lies with the
     * caller or the server.
     */
    public EvaluateTeacherApi setScore(int score) {
        this.score = score;
        return this;
    }

    public EvaluateTeacherApi setContent(String content) {
        this.content = content;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/evaluate";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
