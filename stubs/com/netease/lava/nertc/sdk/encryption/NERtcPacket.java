package com.netease.lava.nertc.sdk.encryption;

import java.nio.ByteBuffer;

/**
 * Plain stand-in for NERtc's packet as its observer sees it (the NERtc SDK is not served): the
 * engine packet's data and the payload size, which the observer may change.
 */
public class NERtcPacket {

    private final ByteBuffer data;
    private int size;

    public NERtcPacket(ByteBuffer data, int size) {
        this.data = data;
        this.size = size;
    }

    public ByteBuffer getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
