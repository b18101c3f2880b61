package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the GDT SDK's entry point: it starts at once, and its ads are never found
 * (see SplashAD).
 */
public final class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        // Always reports success, never onStartFailed, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(listener::onStartSuccess);
    }
}
