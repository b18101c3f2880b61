package com.huawei.multimedia.audiokit.interfaces;

/**
 * Plain stand-in for Huawei AudioKit's karaoke (ear-monitoring) feature (AudioKit is not served):
 * nothing is played back, every call answers -1.
 */
public class HwAudioKaraokeFeatureKit {

    public enum ParameName {
        CMD_SET_VOCAL_VOLUME_BASE
    }

    public int setParameter(ParameName name, int value) {
        return -1;
    }

    public int enableKaraokeFeature(boolean enable) {
        return -1;
    }

    public void destroy() {
    }
}
