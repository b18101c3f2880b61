/*
 * Thin wrappers around the system Vibrator service: each method looks the service up from the
 * given Context and skips the call when the service is absent. vibrate and vibratePattern return
 * the Vibrator they used, so the caller can stop it later with cancelVibration, which ignores
 * null.
 */
package app.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    public static boolean hasVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }

    @SuppressLint("MissingPermission")
    public static Vibrator vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds); //震动设备，单位ms
        }
        return vibrator;
    }

    @SuppressLint("MissingPermission")
    public static Vibrator vibratePattern(Context context, long[] timings, boolean repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A repeat index of 1 loops the pattern from timings[1] until it is cancelled; -1
            // plays the pattern once.
            vibrator.vibrate(timings, repeat ? 1 : -1);
        }
        return vibrator;
    }

    @SuppressLint("MissingPermission")
    public static void cancelVibration(Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
