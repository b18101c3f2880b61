/*
 * Offers a static hook taking a select-dialog listener and dialog. Its body is empty, so a call
 * has no effect.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.SelectDialog;

import com.hjq.base.BaseDialog;

public final class SelectDialogHelper {

    public static void onDialogAction(SelectDialog.OnListener listener, BaseDialog dialog) {
    }
}
