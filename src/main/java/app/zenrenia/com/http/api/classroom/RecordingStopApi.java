/*
 * Builds the request for the and_recording endpoint from a TaskId string and the caller's uid and
 * token, set through chained setters. The nested Bean is empty.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RecordingStopApi implements IRequestApi {

    // String 任务ID
    private String TaskId;
    //登录用户token
    private String token;
    //用户id
    private int uid;

    /**
     * TaskId is stored as given, with no check for null or empty.
     */
    public RecordingStopApi setTaskId(String taskId) {
        TaskId = taskId;
        return this;
    }

    public RecordingStopApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RecordingStopApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/and_recording";
    }

    public final static  class Bean {
    }
}
