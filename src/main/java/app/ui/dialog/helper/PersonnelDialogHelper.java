/*
 * Offers a static cancel hook for the personnel dialog. It dismisses the given dialog and never
 * calls the listener.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.PersonnelDialog;

import com.hjq.base.BaseDialog;

public final class PersonnelDialogHelper {

    public static void onCancel(PersonnelDialog.OnPersonnelListener listener, BaseDialog dialog) {
        dialog.dismiss();
    }
}
