package app.ui.dialog.listener;

import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

/**
 * Adapter that forwards the dialog's confirm to the fragment's confirmDialog; the other callback
 * keeps the interface's default handling.
 */
public final class ExitDialogListener implements MessageDialog.OnDialogListener {
    public final InterestDynamicsFragment fragment;

    public ExitDialogListener(InterestDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    // Uses the interface's default behaviour
    @Override
    public void onDialogAction(BaseDialog dialog) {
        MessageDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onDialogConfirm(BaseDialog dialog) {
        this.fragment.confirmDialog(dialog);
    }
}
