/*
 * Offers a static hook taking a message dialog listener and a dialog. Its body is empty, so a call
 * has no effect.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.MessageDialog;

import com.hjq.base.BaseDialog;

public final class MessageDialogHelper {

    public static void onDialogAction(MessageDialog.OnListener listener, BaseDialog dialog) {
    }
}
