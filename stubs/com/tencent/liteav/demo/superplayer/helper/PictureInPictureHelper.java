package com.tencent.liteav.demo.superplayer.helper;

import android.content.Context;

/**
 * Plain stand-in for the SuperPlayer demo's picture-in-picture helper: no picture-in-picture.
 */
public class PictureInPictureHelper {

    public static boolean hasPipPermission(Context context) {
        return false;
    }
}
