/*
 * Offers a static onDismiss for DateDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.DateDialog;

import com.hjq.base.BaseDialog;

public final class DateDialogCallback {

    public static void onDismiss(DateDialog.OnListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
