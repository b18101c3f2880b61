/*
 * Connects a message dialog to ScheduleAllTeacherActivity. Confirming calls the activity's
 * onConfirmClear with the dialog. Cancelling is passed to MessageDialogHelper along with this
 * listener instance.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.ScheduleAllTeacherActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class ScheduleDialogListener implements MessageDialog.OnListener {

    public final ScheduleAllTeacherActivity activity;

    public ScheduleDialogListener(ScheduleAllTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        activity.onConfirmClear(dialog);
    }
}
