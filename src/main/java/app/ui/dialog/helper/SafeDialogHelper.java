/*
 * Offers a static hook for SafeDialog's listener and a dialog. Its empty body does nothing.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.SafeDialog;

import com.hjq.base.BaseDialog;

public final class SafeDialogHelper {

    public static void onDialogAction(SafeDialog.DialogListener listener, BaseDialog dialog) {
    }
}
