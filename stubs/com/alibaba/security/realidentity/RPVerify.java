package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the Alibaba real-person verification SDK (not served; it needs a camera and
 * its own service). A verification hands the app's listener a passed result, so that the app's
 * own flow goes on.
 */
public final class RPVerify {

    private RPVerify() {
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        // Any token passes unchecked, with no camera screen, one main-loop turn later.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(RPResult.AUDIT_PASS, "1", "认证通过"));
    }
}
