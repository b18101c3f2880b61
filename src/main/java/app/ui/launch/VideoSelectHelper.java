/*
 * Offers a static method that takes a video-select listener and ignores it.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.VideoSelectActivity;

public final class VideoSelectHelper {

    public static void ignoreVideoSelect(VideoSelectActivity.OnVideoSelectListener callback) {
        // Does nothing
    }
}
