/*
 * Routes message-dialog events for the modify-photo screen: confirm calls the activity's
 * message-confirm handler with the dialog, and cancel goes with this listener to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.ModifyPhotoActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class ModifyPhotoConfirmListener implements MessageDialog.OnListener {
    /**
     * Final, and assigned only in the constructor.
     */
    public final ModifyPhotoActivity activity;

    public ModifyPhotoConfirmListener(ModifyPhotoActivity modifyPhotoActivity) {
        this.activity = modifyPhotoActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        this.activity.onMessageDialogConfirm(baseDialog);
    }
}
