package com.netease.lava.nertc.sdk.video;

/**
 * Plain stand-in for NERtc's remote video stream type (the NERtc SDK is not served).
 */
public enum NERtcRemoteVideoStreamType {
    kNERtcRemoteVideoStreamTypeHigh,
    kNERtcRemoteVideoStreamTypeLow
}
