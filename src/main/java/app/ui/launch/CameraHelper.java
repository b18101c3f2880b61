/*
 * Provides a static method that accepts a camera listener and does nothing with it.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.CameraActivity;

public final class CameraHelper {

    public static void ignoreCameraCallback(CameraActivity.OnCameraListener callback) {
        // Does nothing
    }
}
