package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

/**
 * Plain stand-in for the NetEase NERtc engine (the NERtc SDK is not served). It carries no audio or
 * video and reaches no NERtc service: joining and leaving a channel answer the callback given to
 * {@link #init} on the main thread as the SDK would (result 0), and no other user ever joins.
 */
public class NERtcEx extends NERtc {

    private static final NERtcEx INSTANCE = new NERtcEx();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NERtcCallback callback;
    private long joinedAt;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public void setParameters(NERtcParameters parameters) {
    }

    /** Throws while an engine from an earlier init has not been released, as the SDK does. */
    public void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) throws Exception {
        if (this.callback != null) {
            throw new IllegalStateException("engine already initialised");
        }
        this.callback = callback;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
        joinedAt = 0;
    }

    public int joinChannel(String token, String channelName, long uid) {
        NERtcCallback target = callback;
        if (target == null) {
            return -1;
        }
        joinedAt = SystemClock.elapsedRealtime();
        // The channel id here is just the name's hash as an unsigned 32-bit value, reported at
        // once with result 0; the SDK answers only after reaching its server.
        long channelId = channelName == null ? 0 : channelName.hashCode() & 0xffffffffL;
        handler.post(() -> target.onJoinChannel(0, channelId, 0, uid));
        return 0;
    }

    public int leaveChannel() {
        NERtcCallback target = callback;
        if (target == null || joinedAt == 0) {
            return -1;
        }
        joinedAt = 0;
        handler.post(() -> target.onLeaveChannel(0));
        return 0;
    }

    /**
     * These setters change nothing in this stub and always answer 0, where the SDK applies them to
     * its audio and video.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableLocalAudio(boolean enable) {
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        return 0;
    }

    public int setSpeakerphoneOn(boolean enable) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideoCanvas(NERtcVideoView canvas) {
        return 0;
    }

    @Override
    public int setupRemoteVideoCanvas(NERtcVideoView canvas, long uid) {
        return 0;
    }

    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType streamType, boolean subscribe) {
        return 0;
    }
}
