/*
 * Routes message-dialog events for the course-affix screen: confirm goes to the activity's delete
 * handler, and cancel goes to a helper together with this listener.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.CourseAffixActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class CourseAffixConfirmListener implements MessageDialog.OnListener {
    public final CourseAffixActivity activity;

    public CourseAffixConfirmListener(CourseAffixActivity courseAffixActivity) {
        this.activity = courseAffixActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // The message dialog supplies no value, so only the dialog reference reaches the activity.
        this.activity.onDeleteDialogConfirm(baseDialog);
    }
}
