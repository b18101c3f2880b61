package com.tencent.liteav.base;

/**
 * Plain stand-in for the LiteAV base library's log helper (the player SDK is not served).
 */
public final class Log {

    private Log() {
    }

    public static String getStackTraceString(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }
}
