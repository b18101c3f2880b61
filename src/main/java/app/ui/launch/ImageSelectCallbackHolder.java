package app.ui.launch;

import app.zenrenia.com.ui.activity.ImageSelectActivity;

// Intentionally empty hook for ImageSelectCallback
public final class ImageSelectCallbackHolder{public static void consume(ImageSelectActivity.ImageSelectCallback  callback) {}}
