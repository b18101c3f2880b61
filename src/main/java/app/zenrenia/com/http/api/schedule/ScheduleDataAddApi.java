/*
 * Describes the request that saves a teacher's sparring settings in one call. The caller fills
 * every field through the chained setters and then sends it to the path from getApi. Bean is empty
 * because the reply is only checked for success.
 */
package app.zenrenia.com.http.api.schedule;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Saves the teacher's sparring data: support, project, style, prices and example videos (JSON).
 */
public final class ScheduleDataAddApi implements IRequestApi {

    /** 用户id */
    private int uid;

    /** 登录用户token */
    private String token;

    /** 是否支持陪练 */
    private int support;

    /** 陪练项目 */
    private String practiceProject;

    /** 教学风格 */
    private String teachingStyle;

    /** 价格（JSON） */
    private String priceJson;

    /** 示例视频（JSON） */
    private String videoListJson;

    public ScheduleDataAddApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    public ScheduleDataAddApi setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * support is an int flag, and it stays 0 until this is called.
     */
    public ScheduleDataAddApi setSupport(int support) {
        this.support = support;
        return this;
    }

    public ScheduleDataAddApi setPracticeProject(String practiceProject) {
        this.practiceProject = practiceProject;
        return this;
    }

    public ScheduleDataAddApi setTeachingStyle(String teachingStyle) {
        this.teachingStyle = teachingStyle;
        return this;
    }

    /**
     * Takes JSON text, not a list, so the caller serializes the prices itself; nothing here parses
     * or checks the string.
     */
    public ScheduleDataAddApi setPriceJson(String priceJson) {
        this.priceJson = priceJson;
        return this;
    }

    /**
     * Also takes JSON text that the caller has built. Passing null leaves the field null.
     */
    public ScheduleDataAddApi setVideoListJson(String videoListJson) {
        this.videoListJson = videoListJson;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/data_add";
    }

    /**
     * The reply carries no data that the callers read.
     */
    public static final class Bean {

    }
}
