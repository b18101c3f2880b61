/*
 * Offers a static onDismiss for FilterAllDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.FilterAllDialog;

import com.hjq.base.BaseDialog;

public final class FilterAllDialogCallback {

    public static void onDismiss(FilterAllDialog.Builder.OnFilterListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
