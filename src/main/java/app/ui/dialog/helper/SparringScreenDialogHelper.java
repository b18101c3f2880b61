/*
 * Offers a static hook for the screening dialog's ActionListener and a dialog. Its body is empty,
 * so nothing happens.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.SparringScreenDialog;

import com.hjq.base.BaseDialog;

public final class SparringScreenDialogHelper {

    public static void onDialogAction(SparringScreenDialog.Builder.ActionListener listener, BaseDialog dialog) {
    }
}
