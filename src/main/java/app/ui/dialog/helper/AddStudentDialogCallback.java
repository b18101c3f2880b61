/*
 * Offers a static onDismiss for AddStudentDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.AddStudentDialog;

import com.hjq.base.BaseDialog;

public final class AddStudentDialogCallback {

    public static void onDismiss(AddStudentDialog.StudentListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
