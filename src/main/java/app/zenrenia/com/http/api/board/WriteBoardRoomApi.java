/*
 * Builds the request for the whiteboard rooms endpoint from a teacher id, a token and a user id.
 * The nested Bean carries three token strings and a uuid, with accessors whose names drop the
 * underscores used in the field names.
 */
package app.zenrenia.com.http.api.board;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public final class WriteBoardRoomApi implements IRequestApi {

    /**老师 id */
    private String teid;

    /**登录用户token*/
    private String token;

    /**用户id*/
    private int uid;

    /**
     * teid is a String here, whereas the classroom requests hold teid as an int; pass the value in
     * the form this setter takes.
     */
    public WriteBoardRoomApi setTeid(String teid) {
        this.teid = teid;
        return this;
    }

    public WriteBoardRoomApi setToken(String token) {
        this.token = token;
        return this;
    }

    public WriteBoardRoomApi setUid(int uid){
        this.uid = uid;
        return this;
    }


    @NonNull
    @Override
    public String getApi() {
        return "index/whiteboard/rooms";
    }

    public final static  class Bean{
        /**
         * The field names keep underscores and capitals (Room_Token, SDK_Token, Task_Token). The
         * getters and setters drop them, so the field spelling and the accessor spelling differ.
         */
        private String Room_Token;
        private String SDK_Token;
        private String Task_Token;
        private String uuid;

        /**
         * Each getter returns its field directly, so the result is null if the matching setter was
         * never called.
         */
        public String getRoomToken() {
            return Room_Token;
        }

        public String getSDKToken() {
            return SDK_Token;
        }

        public String getTaskToken() {
            return Task_Token;
        }

        public String getUuid() {
            return uuid;
        }

        public void setRoomToken(String Room_Token) {
            this.Room_Token = Room_Token;
        }

        public void setSDKToken(String SDK_Token) {
            this.SDK_Token = SDK_Token;
        }

        public void setTaskToken(String Task_Token) {
            this.Task_Token = Task_Token;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
