/*
 * Provides one shared MessageDialog listener, INSTANCE, used by HomeCourseFragment's delete
 * dialog. Confirming calls HomeCourseFragment.ignoreDialog, whose body is empty, and cancelling
 * goes to MessageDialogHelper.onDialogAction.
 */
package app.ui.fragment.mastercourses;

import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class NoOpDialogListener implements MessageDialog.OnListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    // Uses the interface's default behaviour
    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        HomeCourseFragment.ignoreDialog(dialog);
    }
}
