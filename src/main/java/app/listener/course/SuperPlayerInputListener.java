/*
 * Routes input-dialog events for the player screen: confirm hands the dialog and the entered text
 * to the activity's input handler, and cancel goes to a helper with this listener.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.dialog.InputDialog;

import app.ui.dialog.helper.InputDialogCallback;

import com.hjq.base.BaseDialog;

public final class SuperPlayerInputListener implements InputDialog.OnListener {
    public final SuperPlayerActivity activity;

    public SuperPlayerInputListener(SuperPlayerActivity superPlayerActivity) {
        this.activity = superPlayerActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        InputDialogCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String str) {
        // The text is forwarded as received, including an empty string.
        this.activity.onInputConfirm(baseDialog, str);
    }
}
