package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.netease.lava.api.IVideoRender;

/**
 * Plain stand-in for the NetEase NERtc video view: it renders nothing.
 */
public class NERtcVideoView extends SurfaceView {

    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScalingType(IVideoRender.ScalingType scalingType) {
    }
}
