/*
 * Default methods that show text or a string resource through Toaster.
 */
package app.zenrenia.com.action;

import com.hjq.toast.Toaster;

/**
 * Shows a toast.
 */
public interface ToastAction {

    default void toast(CharSequence text) {
        Toaster.show(text);
    }

    default void toast(int id) {
        Toaster.show(id);
    }
}
