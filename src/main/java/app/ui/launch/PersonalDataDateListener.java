/*
 * Routes a date dialog's events for PersonalDataActivity. A cancel goes to the shared
 * DateDialogCallback.onDismiss with this listener and the dialog. A selection goes to the
 * activity's onBirthdaySet.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.PersonalDataActivity;
import app.zenrenia.com.ui.dialog.DateDialog;

import app.ui.dialog.helper.DateDialogCallback;

import com.hjq.base.BaseDialog;

public final class PersonalDataDateListener implements DateDialog.OnListener{
    public final PersonalDataActivity activity;

    public PersonalDataDateListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Cancel handling is shared by all date listeners.
        DateDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onSelected(BaseDialog baseDialog, int i, int i2, int i3) {
        // The three ints are handed on in the same order the dialog reported them, together with
        // the dialog itself.
        this.activity.onBirthdaySet(baseDialog,i,i2,i3);
    }
}
