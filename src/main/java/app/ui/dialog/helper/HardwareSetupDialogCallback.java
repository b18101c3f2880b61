/*
 * Offers a static onDismiss for HardwareSetupDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.HardwareSetupDialog;

import com.hjq.base.BaseDialog;

public final class HardwareSetupDialogCallback {

    public static void onDismiss(HardwareSetupDialog.Builder.Listener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
