package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import e.l.d.o.a_2;

/**
 * Stops the recording identified by TaskId. The TaskId key comes from the field name, so the field
 * must not be renamed.
 */
public class RecordingStopApi implements a_2 {

    // String 任务ID
    private String TaskId;
    //登录用户token
    private String token;
    //用户id
    private int uid;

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
    public String f() {
        return "index/Teaching/and_recording";
    }

    public final static  class Bean {
    }
}
