package com.netease.lava.webrtc.voiceengine;

/**
 * Plain stand-in for NERtc's hardware ear-monitoring type (the NERtc SDK is not served).
 */
public interface IHardwareEarback {
}
