/*
 * Offers a static onDismiss for MenuDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.MenuDialog;

import com.hjq.base.BaseDialog;

public final class MenuDialogCallback {

    public static void onDismiss(MenuDialog.MenuListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
