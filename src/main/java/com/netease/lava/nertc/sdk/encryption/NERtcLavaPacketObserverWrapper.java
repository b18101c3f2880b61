/*
 * Adapts the engine's packet observer callbacks to an NERtcPacketObserver. Each of the four
 * send/receive hooks wraps the engine packet's data and size in an NERtcPacket, passes it to the
 * matching observer method, then writes the wrapper's size back onto the engine packet before
 * returning the observer's answer.
 */
package com.netease.lava.nertc.sdk.encryption;

import com.netease.lava.api.ILavaRTCPacketObserver;
import com.netease.lava.api.model.RTCMediaPacket;

public class NERtcLavaPacketObserverWrapper implements ILavaRTCPacketObserver {

    /**
     * Public and mutable, so the observer can be swapped or cleared after construction; each hook
     * reads it anew and returns false while it is null.
     */
    public NERtcPacketObserver observer;

    public NERtcLavaPacketObserverWrapper(NERtcPacketObserver observer) {
        this.observer = observer;
    }

    @Override
    public boolean onSendAudioPacket(RTCMediaPacket packet) {
        if(observer != null) {
            NERtcPacket inputPacket = wrapPacket(packet);
            boolean ret = observer.onSendAudioPacket(inputPacket);
            // Carries any size change the observer made on the wrapper back to the engine packet,
            // so the engine sees the new length.
            packet.setSize(inputPacket.getSize());
            return ret;
        }
        return false;
    }

    @Override
    public boolean onSendVideoPacket(RTCMediaPacket packet) {
        if(observer != null) {
            NERtcPacket inputPacket = wrapPacket(packet);
            boolean ret = observer.onSendVideoPacket(inputPacket);
            packet.setSize(inputPacket.getSize());
            return ret;
        }
        return false;
    }

    @Override
    public boolean onReceiveAudioPacket(RTCMediaPacket packet) {
        if(observer != null) {
            NERtcPacket inputPacket = wrapPacket(packet);
            boolean ret = observer.onReceiveAudioPacket(inputPacket);
            packet.setSize(inputPacket.getSize());
            return ret;
        }
        return false;
    }

    @Override
    public boolean onReceiveVideoPacket(RTCMediaPacket packet) {
        if(observer != null) {
            NERtcPacket inputPacket = wrapPacket(packet);
            boolean ret = observer.onReceiveVideoPacket(inputPacket);
            packet.setSize(inputPacket.getSize());
            return ret;
        }
        return false;
    }

    /**
     * Builds a new NERtcPacket from the packet's current data and size on every call; returns null
     * for a null packet.
     */
    private NERtcPacket wrapPacket(RTCMediaPacket packet) {
        if(packet == null) {
            return null;
        }

        NERtcPacket nePacket = new NERtcPacket(packet.getData(), packet.getSize());
        return nePacket;
    }
}
