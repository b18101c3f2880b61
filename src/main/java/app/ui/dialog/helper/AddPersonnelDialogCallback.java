/*
 * Offers a static onDismiss for AddPersonnelDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.AddPersonnelDialog;

import com.hjq.base.BaseDialog;

public final class AddPersonnelDialogCallback {

    public static void onDismiss(AddPersonnelDialog.Builder.PersonnelListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
