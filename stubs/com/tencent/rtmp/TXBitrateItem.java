package com.tencent.rtmp;

/**
 * Plain stand-in for the LiteAV player's bitrate entry (the player SDK is not served): its index
 * in the stream's list, its bitrate and its picture size.
 */
public class TXBitrateItem {

    public int index;
    public int width;
    public int height;
    public int bitrate;
}
