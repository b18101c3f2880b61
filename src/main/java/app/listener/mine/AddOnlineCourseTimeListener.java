/*
 * Connects the time dialog to the add-online-course screen: confirm forwards the dialog and three
 * integers, unchanged and in order, to the activity's time handler, and cancel goes to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.AddOnlineCourseActivity;
import app.zenrenia.com.ui.dialog.TimeDialog;

import app.ui.dialog.helper.TimeDialogHelper;

import com.hjq.base.BaseDialog;

public final class AddOnlineCourseTimeListener implements TimeDialog.OnListener {
    public final AddOnlineCourseActivity activity;

    public AddOnlineCourseTimeListener(AddOnlineCourseActivity addOnlineCourseActivity) {
        this.activity = addOnlineCourseActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        TimeDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, int i, int i2, int i3) {
        // No range check happens here, so any integer values reach the activity.
        this.activity.onTimeSelected(baseDialog, i, i2, i3);
    }
}
