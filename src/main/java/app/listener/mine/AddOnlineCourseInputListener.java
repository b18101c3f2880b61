/*
 * Connects the date-choose dialog to the add-online-course screen: confirm forwards the dialog and
 * its three strings, in the same order, to the activity's date handler, and cancel goes to a
 * helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.AddOnlineCourseActivity;

import app.ui.dialog.helper.DateChooseDialog;
import app.ui.dialog.helper.DateChooseListenerCallback;

import com.hjq.base.BaseDialog;

public final class AddOnlineCourseInputListener implements DateChooseDialog.DateChooseDialogBuilder.DateChooseListener {
    public final AddOnlineCourseActivity activity;

    public AddOnlineCourseInputListener(AddOnlineCourseActivity addOnlineCourseActivity) {
        this.activity = addOnlineCourseActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        DateChooseListenerCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String str, String str2, String str3) {
        // The three strings are not parsed or validated here.
        this.activity.onDateSelected(baseDialog, str, str2, str3);
    }
}
