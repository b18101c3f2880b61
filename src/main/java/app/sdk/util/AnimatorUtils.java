/*
 * Starts a scale view animation on a view, with the pivot at its centre.
 */
package app.sdk.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * View animations.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    /**
     * Scales the view about its centre from one size to another over the duration (ms); with
     * fillAfter the view keeps the end size.
     */
    public static void scale(View view, float fromX, float toX, float fromY, float toY, int duration, boolean fillAfter) {
        // RELATIVE_TO_SELF with 0.5 puts the pivot at half the view's own width and height; a
        // scale of 1 is the view's own size.
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        // A view animation changes only how the view is drawn, not its layout bounds or touch
        // area.
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }
}
