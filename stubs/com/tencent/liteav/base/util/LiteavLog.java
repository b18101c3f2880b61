package com.tencent.liteav.base.util;

import android.util.Log;

/**
 * Plain stand-in for the LiteAV base library's log (the player SDK is not served): lines go to
 * Android's log.
 */
public final class LiteavLog {

    private LiteavLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
