package com.herewhite.sdk;

import com.herewhite.sdk.domain.WindowParams;

/**
 * Plain stand-in for the Netless whiteboard SDK's room parameters (not served): the room, its
 * token, the user and the window parameters.
 */
public class RoomParams {

    private final String uuid;
    private final String roomToken;
    private final String uid;
    private final WindowParams windowParams = new WindowParams();

    public RoomParams(String uuid, String roomToken, String uid) {
        this.uuid = uuid;
        this.roomToken = roomToken;
        this.uid = uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getUid() {
        return uid;
    }

    public WindowParams getWindowParams() {
        return windowParams;
    }
}
