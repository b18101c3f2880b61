package io.agora.board.fast.model;

import com.herewhite.sdk.RoomParams;

/**
 * Plain stand-in for Agora Fastboard's room options (Fastboard is not served): the room to join
 * and its Netless room parameters.
 */
public class FastRoomOptions {

    private final String appId;
    private RoomParams roomParams;

    public FastRoomOptions(String appId, String uuid, String token, String uid, FastRegion region) {
        // The region is dropped here, unlike Fastboard's options.
        this.appId = appId;
        this.roomParams = new RoomParams(uuid, token, uid);
    }

    public String getAppId() {
        return appId;
    }

    public RoomParams getRoomParams() {
        return roomParams;
    }

    public void setRoomParams(RoomParams roomParams) {
        this.roomParams = roomParams;
    }
}
