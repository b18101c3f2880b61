/*
 * Connects a MessageDialog to HomeTeachFragment. Confirming passes the dialog to the fragment's
 * onDeleteConfirmed, and cancelling is handed to MessageDialogHelper.onDialogAction. The fragment
 * is fixed at construction in a public final field.
 */
package app.ui.fragment.mastercourses;

import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class ActionDialogListener implements MessageDialog.OnListener {
    public final HomeTeachFragment fragment;

    public ActionDialogListener(HomeTeachFragment fragment) {
        this.fragment = fragment;
    }

    // Uses the interface's default behaviour
    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        this.fragment.onDeleteConfirmed(dialog);
    }
}
