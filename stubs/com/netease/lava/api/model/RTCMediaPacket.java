package com.netease.lava.api.model;

import java.nio.ByteBuffer;

/**
 * Plain stand-in for the NERtc engine's media packet (the NERtc SDK is not served): its data and
 * the size of the payload in it.
 */
public class RTCMediaPacket {

    private final ByteBuffer data;
    private int size;

    public RTCMediaPacket(ByteBuffer data, int size) {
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
