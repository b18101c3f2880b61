package com.netease.lava.nertc.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the NetEase NERtc engine (the NERtc SDK is not served): it carries no audio or
 * video. See {@link NERtcEx}.
 */
public abstract class NERtc {

    public static NERtc getInstance() {
        return NERtcEx.getInstance();
    }

    /** The permissions a call needs that are not granted yet. */
    public static List<String> checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public abstract int setupRemoteVideoCanvas(NERtcVideoView canvas, long uid);
}
