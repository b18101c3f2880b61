/*
 * Offers a static onDismiss for AddressDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.AddressDialog;

import com.hjq.base.BaseDialog;

public final class AddressDialogCallback {

    public static void onDismiss(AddressDialog.AddressListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
