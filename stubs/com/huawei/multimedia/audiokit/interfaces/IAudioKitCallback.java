package com.huawei.multimedia.audiokit.interfaces;

/**
 * Plain stand-in for Huawei AudioKit's result callback (AudioKit is not served).
 */
public interface IAudioKitCallback {

    void onResult(int resultType);
}
