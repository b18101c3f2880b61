package com.netease.lava.api;

/**
 * Plain stand-in for NERtc's video renderer type (the NERtc SDK is not served): its scaling types.
 */
public interface IVideoRender {

    enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
