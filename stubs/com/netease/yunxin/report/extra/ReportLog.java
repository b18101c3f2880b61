package com.netease.yunxin.report.extra;

import android.util.Log;

/**
 * Plain stand-in for the NetEase report SDK's log (the SDK is not served): lines go to Android's
 * log, tagged with the component's key.
 */
public final class ReportLog {

    private ReportLog() {
    }

    public static void i(String key, String tag, String message) {
        Log.i(tag, "[" + key + "] " + message);
    }
}
