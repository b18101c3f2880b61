package com.huawei.multimedia.audiokit.interfaces;

import android.content.Context;

/**
 * Plain stand-in for Huawei AudioKit (not served; it needs Huawei's audio service): no service is
 * found, so initialising reports nothing, no feature is supported and none is created.
 */
public class HwAudioKit {

    public enum FeatureType {
        HWAUDIO_FEATURE_KARAOKE
    }

    public HwAudioKit(Context context, IAudioKitCallback callback) {
    }

    /**
     * Never calls the callback in this stub; the real kit reports how initialising went through
     * onResult.
     */
    public void initialize() {
    }

    public boolean isFeatureSupported(FeatureType type) {
        return false;
    }

    public Object createFeature(FeatureType type) {
        return null;
    }

    public void destroy() {
    }
}
