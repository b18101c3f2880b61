/*
 * Connects a MessageDialog to UserDynamicsFragment. Confirming passes the dialog to the fragment's
 * onDialogConfirm, and cancelling is handed to MessageDialogHelper.onDialogAction. The fragment is
 * fixed at construction in a public final field.
 */
package app.ui.dialog.listener;

import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class LogoutDialogListener implements MessageDialog.OnListener {
    public final UserDynamicsFragment fragment;

    public LogoutDialogListener(UserDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    // Uses the interface's default behaviour
    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        this.fragment.onDialogConfirm(dialog);
    }
}
