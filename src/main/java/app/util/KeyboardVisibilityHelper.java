/*
 * Watches every layout pass of an activity's decor view and calls the listener only when the
 * keyboard's open state changes.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a screen when the soft keyboard opens and closes: the keyboard is taken as open while the
 * window's visible part is more than a quarter shorter than its root view.
 */
public final class KeyboardVisibilityHelper {

    public interface OnKeyboardChangeListener {
        void keyboardShow();

        void keyboardHide();
    }

    private KeyboardVisibilityHelper() {
    }

    public static void setListener(Activity activity, OnKeyboardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        // A one-element array, since the lambda can't reassign a captured local; it holds the last
        // state reported.
        boolean[] shown = {false};
        // The listener is never removed, so it lives as long as the decor view.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // E.g. root 2000 px tall, visible frame 1200: 800 > 500, so open.
            boolean open = root.getHeight() - visible.height() > root.getHeight() / 4;
            if (open != shown[0]) {
                shown[0] = open;
                if (open) {
                    listener.keyboardShow();
                } else {
                    listener.keyboardHide();
                }
            }
        });
    }
}
