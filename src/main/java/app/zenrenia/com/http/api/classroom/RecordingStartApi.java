/*
 * Builds the request for the start_recording endpoint from a room id, the caller's uid and token,
 * and a separate UserId. The nested Bean holds a single TaskId string.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 开始录制
 */
public class RecordingStartApi implements IRequestApi {

    // 房间ID
    private int roomid;
    // String 登录用户token
    private String token;
    // 用户id
    private int uid;
    // 用户id
    private int UserId;

    public RecordingStartApi setRoomid(int roomid) {
        this.roomid = roomid;
        return this;
    }

    public RecordingStartApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RecordingStartApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    /**
     * UserId is a distinct field from uid even though both are ints; each must be set on its own.
     */
    public RecordingStartApi setUserId(int userId) {
        UserId = userId;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/start_recording";
    }

    /**
     * TaskId here has the same name and type as the field that RecordingStopApi.setTaskId fills,
     * so the two classes carry the value in the same form.
     */
    public final static  class Bean {
        private String TaskId;
        public String getTaskId() {
            return TaskId;
        }
        public void setTaskId(String taskId) {
            this.TaskId = taskId;
        }
    }
}
