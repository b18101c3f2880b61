/*
 * Routes message-dialog events for the player screen: confirm calls the activity's pay-confirm
 * handler with the dialog, and cancel is handed to a helper.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class SuperPlayerConfirmListener implements MessageDialog.OnListener {
    public final SuperPlayerActivity activity;

    public SuperPlayerConfirmListener(SuperPlayerActivity superPlayerActivity) {
        this.activity = superPlayerActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // No state is kept here, so each confirm produces exactly one call on the activity.
        this.activity.onPayConfirm(baseDialog);
    }
}
