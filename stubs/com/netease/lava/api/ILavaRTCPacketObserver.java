package com.netease.lava.api;

import com.netease.lava.api.model.RTCMediaPacket;

/**
 * Plain stand-in for the NERtc engine's media packet observer (the NERtc SDK is not served): each
 * call returns whether the packet goes on.
 */
public interface ILavaRTCPacketObserver {

    boolean onSendAudioPacket(RTCMediaPacket packet);

    boolean onSendVideoPacket(RTCMediaPacket packet);

    boolean onReceiveAudioPacket(RTCMediaPacket packet);

    boolean onReceiveVideoPacket(RTCMediaPacket packet);
}
