/*
 * Routes input-dialog events for the dynamics screen: confirm passes the dialog and the entered
 * text to the activity's comment handler, and cancel is handed to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.DynamicsActivity;
import app.zenrenia.com.ui.dialog.InputDialog;

import app.ui.dialog.helper.InputDialogCallback;

import com.hjq.base.BaseDialog;

public final class DynamicsInputListener implements InputDialog.OnListener {
    public final DynamicsActivity activity;

    public DynamicsInputListener(DynamicsActivity dynamicsActivity) {
        this.activity = dynamicsActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        InputDialogCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String str) {
        // The text is forwarded unchecked, so empty input reaches the handler too.
        this.activity.onCommentConfirm(baseDialog, str);
    }
}
