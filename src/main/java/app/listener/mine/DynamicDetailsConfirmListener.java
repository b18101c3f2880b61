/*
 * Routes message-dialog events for the dynamic-details screen: confirm calls the activity's
 * dialog-confirm handler with the dialog, and cancel is passed with this listener to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.DynamicDetailsActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class DynamicDetailsConfirmListener implements MessageDialog.OnListener {
    /**
     * Set once by the constructor and never reassigned.
     */
    public final DynamicDetailsActivity activity;

    public DynamicDetailsConfirmListener(DynamicDetailsActivity dynamicDetailsActivity) {
        this.activity = dynamicDetailsActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        this.activity.onDialogConfirm(baseDialog);
    }
}
