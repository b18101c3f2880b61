package com.netease.lava.nertc.sdk.encryption;

/**
 * Plain stand-in for NERtc's packet observer that the app may set (the NERtc SDK is not served).
 */
public interface NERtcPacketObserver {

    boolean onSendAudioPacket(NERtcPacket packet);

    boolean onSendVideoPacket(NERtcPacket packet);

    boolean onReceiveAudioPacket(NERtcPacket packet);

    boolean onReceiveVideoPacket(NERtcPacket packet);
}
