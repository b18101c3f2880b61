/*
 * Routes a SafeDialog's events for SettingActivity. Dismissal goes to
 * SafeDialogHelper.onDialogAction with this listener. A confirmed input pair goes to the
 * activity's onSafeConfirm.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.SettingActivity;
import app.zenrenia.com.ui.dialog.SafeDialog;

import app.ui.dialog.helper.SafeDialogHelper;

import com.hjq.base.BaseDialog;

public final class SettingSafeDialogListener implements SafeDialog.DialogListener{
    public final SettingActivity activity;
    public SettingSafeDialogListener(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(BaseDialog dialog) {
        SafeDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onInputConfirm(BaseDialog baseDialog, String s, String s2) {
        // Both strings are forwarded in the order the dialog supplied them.
        this.activity.onSafeConfirm(baseDialog,s,s2);
    }
}
