package app.ui.launch;

import app.zenrenia.com.ui.activity.ImageCropActivity;

// Intentionally empty hook for ImageCropCallback
public final class ImageCropCallbackHolder{public static void consume(ImageCropActivity.ImageCropCallback value) {}}
