/*
 * Wraps Toast.makeText behind a lazily made singleton.
 */
package app.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short or long toasts; one shared instance.
 */
public final class ToastUtils {

    private static volatile ToastUtils instance;

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads, and the second check inside the lock stops two threads from each making one.
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param longDuration true for a long toast, false for a short one
     */
    public void show(Context context, boolean longDuration, String message) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
