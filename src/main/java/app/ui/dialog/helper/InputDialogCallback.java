/*
 * Offers a static onDismiss for InputDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.InputDialog;

import com.hjq.base.BaseDialog;

public final class InputDialogCallback {

    public static void onDismiss(InputDialog.OnListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
