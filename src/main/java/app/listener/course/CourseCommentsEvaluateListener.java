/*
 * Connects the evaluate dialog to the course-comments screen: confirm forwards the dialog, the
 * text and the integer to the activity's commit handler, and cancel goes to a helper.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.CourseCommentsActivity;
import app.zenrenia.com.ui.dialog.EvaluateDialog;

import app.ui.dialog.helper.EvaluateDialogCallback;

import com.hjq.base.BaseDialog;

public final class CourseCommentsEvaluateListener implements EvaluateDialog.OnEvaluateListener {
    public final CourseCommentsActivity activity;

    public CourseCommentsEvaluateListener(CourseCommentsActivity courseCommentsActivity) {
        this.activity = courseCommentsActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        EvaluateDialogCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String str, int i) {
        this.activity.onEvaluateCommit(baseDialog, str, i);
    }
}
