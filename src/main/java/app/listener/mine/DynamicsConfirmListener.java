/*
 * Routes message-dialog events for the dynamics list screen: confirm calls the activity's
 * delete-confirm handler, and cancel goes with this listener to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.DynamicsActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class DynamicsConfirmListener implements MessageDialog.OnListener {
    public final DynamicsActivity activity;

    public DynamicsConfirmListener(DynamicsActivity dynamicsActivity) {
        this.activity = dynamicsActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // Only the dialog is passed on, and no item data travels through this listener.
        this.activity.onDeleteConfirm(baseDialog);
    }
}
