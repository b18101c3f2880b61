/*
 * Builds the request for the get_room endpoint from a room id, the teacher's id, a start and end
 * timestamp, and the caller's uid and token. The nested Bean holds a RoomList of RoomListBean
 * entries. Each entry has a CommId, a UserId and a UserList of UserListBean records with device,
 * join and leave times, nickname, head and a selection flag.
 */
package app.zenrenia.com.http.api.classroom;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class RoomInfoApi implements IRequestApi {

    //结束时间戳
    private int endtime;
    //房间ID
    private int roomid;
    //开始时间戳
    private int starttime;
    //老师的教室id
    private int teid;
    //String    登录用户token
    private String token;
    //用户id
    private int uid;

    /**
     * endtime and starttime are ints, so they fit timestamps in seconds, such as 1,700,000,000.
     * Millisecond values exceed the int maximum of 2,147,483,647.
     */
    public RoomInfoApi setEndtime(int endtime) {
        this.endtime = endtime;
        return this;
    }

    public RoomInfoApi setRoomid(int roomid) {
        this.roomid = roomid;
        return this;
    }

    public RoomInfoApi setStarttime(int starttime) {
        this.starttime = starttime;
        return this;
    }

    public RoomInfoApi setTeid(int teid) {
        this.teid = teid;
        return this;
    }

    public RoomInfoApi setToken(String token) {
        this.token = token;
        return this;
    }

    public RoomInfoApi setUid(int uid) {
        this.uid = uid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "index/Teaching/get_room";
    }

    /**
     * RoomList is null until setRoomList runs, so check it for null before iterating.
     */
    public final static  class Bean {
        private List<RoomListBean> RoomList;

        public List<RoomListBean> getRoomList() {
            return RoomList;
        }

        public void setRoomList(List<RoomListBean> List) {
            this.RoomList = List;
        }

        /**
         * In this entry UserId is a String, while the request classes hold UserId and uid as ints;
         * comparing the two needs a conversion.
         */
        public static class RoomListBean {
            private String CommId;
            private String UserId;
            private List<UserListBean> UserList;

            public String getCommId() {
                return CommId;
            }

            public String getUserId() {
                return UserId;
            }

            /**
             * UserList may be null when it was never set, so callers should check it before
             * looping.
             */
            public List<UserListBean> getUserList() {
                return UserList;
            }

            public void setCommId(String commId) {
                CommId = commId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public void setUserList(List<UserListBean> UserList) {
                this.UserList = UserList;
            }

            /**
             * This class holds one user's record. JoinTs and LeaveTs are ints and default to 0,
             * and the strings default to null.
             */
            public static class UserListBean {
                private String DeviceType;
                private boolean Finished;
                private int JoinTs;
                private int LeaveTs;
                private String RoomStr;
                private String SdkVersion;
                private String UserId;
                private String head;
                private String nickname;
                /**
                 * isSelect is the only field whose accessors drop its name: it is read with
                 * isSelect() and written with setSelect(). It starts as false.
                 */
                private boolean isSelect;
                public String getDeviceType() {
                    return DeviceType;
                }
                public String getHead() {
                    return head;
                }
                public int getJoinTs() {
                    return JoinTs;
                }
                public int getLeaveTs() {
                    return LeaveTs;
                }
                public String getNickname() {
                    return nickname;
                }
                public String getRoomStr() {
                    return RoomStr;
                }
                public String getSdkVersion() {
                    return SdkVersion;
                }
                public String getUserId() {
                    return UserId;
                }
                /**
                 * The getter for the boolean Finished is named getFinished rather than isFinished.
                 */
                public boolean getFinished() {
                    return Finished;
                }
                public boolean isSelect() {
                    return isSelect;
                }

                public void setDeviceType(String DeviceType) {
                    this.DeviceType = DeviceType;
                }
                public void setFinished(boolean Finished) {
                    this.Finished = Finished;
                }
                public void setHead(String head) {
                    this.head = head;
                }
                public void setJoinTs(int JoinTs) {
                    this.JoinTs = JoinTs;
                }
                public void setLeaveTs(int LeaveTs) {
                    this.LeaveTs = LeaveTs;
                }
                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
                public void setRoomStr(String RoomStr) {
                    this.RoomStr = RoomStr;
                }
                public void setSdkVersion(String SdkVersion) {
                    this.SdkVersion = SdkVersion;
                }
                public void setSelect(boolean select) {
                    isSelect = select;
                }
                public void setUserId(String UserId) {
                    this.UserId = UserId;
                }
            }
        }
    }
}
