package com.tencent.liteav.demo.superplayer;

/**
 * Plain stand-in for the SuperPlayer demo's cloud-VOD video id: a file id and its play signature.
 */
public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
