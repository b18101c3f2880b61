/*
 * Static helper that closes the soft keyboard shown for the window a given view belongs to.
 */
package app.zenrenia.com.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘帮助类
 */
public final class KeyboardHelper {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private KeyboardHelper() {
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view supplies the window token that identifies the window, and flag 0 hides the
            // keyboard however it was shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
