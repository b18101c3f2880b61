package app.zenrenia.com.videoupload.impl;

import android.content.Context;

/**
 * Plain stand-in for the Tencent VOD upload client's resumable-upload controller (the cloud
 * can't be had): the stand-in's publishes finish at once, so there is nothing to resume.
 */
public final class UploadResumeDefaultController {

    /**
     * Ignores the context; keeps no upload records.
     */
    public UploadResumeDefaultController(Context context) {
    }
}
