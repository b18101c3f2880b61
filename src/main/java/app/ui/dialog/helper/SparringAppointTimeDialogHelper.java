/*
 * Offers a static hook for the appointment-time dialog's listener and a dialog. Its body is empty.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.SparringAppointTimeDialog;

import com.hjq.base.BaseDialog;

public final class SparringAppointTimeDialogHelper {

    public static void onDialogAction(SparringAppointTimeDialog.Builder.DialogListener listener, BaseDialog dialog) {
    }
}
