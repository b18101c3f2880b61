/*
 * Routes message-dialog events for the course-hours screen: confirm calls the activity's
 * delete-confirm handler with the dialog, and cancel is handed to a helper.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.AddCourseHoursActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class AddCourseHoursConfirmListener implements MessageDialog.OnListener {
    public final AddCourseHoursActivity activity;

    public AddCourseHoursConfirmListener(AddCourseHoursActivity addCourseHoursActivity) {
        this.activity = addCourseHoursActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        // The helper receives this listener itself along with the dialog being cancelled.
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        this.activity.onConfirmDelete(baseDialog);
    }
}
