/*
 * Offers a static hook for a pay-password listener and dialog. Its body is empty, so a call
 * changes nothing.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.PayPasswordDialog;

import com.hjq.base.BaseDialog;

public final class PayPasswordDialogHelper {

    public static void onDialogAction(PayPasswordDialog.OnPayPasswordListener listener, BaseDialog dialog) {
    }
}
