/*
 * Watches every global layout of the window and compares the visible display frame with the root
 * view's height to tell whether the soft keyboard is up. It calls the listener only when that
 * state flips.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that tells its listener when the soft keyboard opens or closes.
 */
public class KeyboardLayout extends FrameLayout {

    /** Told whether the keyboard is open and how tall it is. */
    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private boolean keyboardActive;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one layout inflation uses, registers the layout check.
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        // Whatever the visible frame leaves below it counts as keyboard, e.g. a root of 2000 and a
        // visible bottom of 1200 give 800.
        int keyboardHeight = screenHeight - visible.bottom;
        // the keyboard covers more than a quarter of the screen when it is open
        boolean active = keyboardHeight > screenHeight / 4;
        // Repeated layouts with the same state don't call the listener, and on close the reported
        // height is 0.
        if (active != keyboardActive) {
            keyboardActive = active;
            if (listener != null) {
                listener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
            }
        }
    }
}
