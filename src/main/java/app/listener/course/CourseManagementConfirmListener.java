/*
 * Routes message-dialog events for the course-management screen: confirm calls the activity's
 * dialog-confirmed handler, and cancel is passed with this listener to a helper.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.CourseManagementActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class CourseManagementConfirmListener implements MessageDialog.OnListener {
    /**
     * Final and set only in the constructor, so one listener always serves a single activity
     * instance.
     */
    public final CourseManagementActivity activity;

    public CourseManagementConfirmListener(CourseManagementActivity courseManagementActivity) {
        this.activity = courseManagementActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        this.activity.onDialogConfirmed(baseDialog);
    }
}
