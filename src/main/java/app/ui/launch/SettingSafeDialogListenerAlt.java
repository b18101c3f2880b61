/*
 * Routes a SafeDialog's events for SettingActivity like SettingSafeDialogListener. The difference
 * is that a confirmed input pair goes to onAltSafeConfirm rather than onSafeConfirm.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.SettingActivity;
import app.zenrenia.com.ui.dialog.SafeDialog;

import app.ui.dialog.helper.SafeDialogHelper;

import com.hjq.base.BaseDialog;

public final class SettingSafeDialogListenerAlt implements SafeDialog.DialogListener{
    public final SettingActivity activity;
    public SettingSafeDialogListenerAlt(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(BaseDialog dialog) {
        SafeDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onInputConfirm(BaseDialog baseDialog, String s, String s2) {
        // Both strings are forwarded in the order the dialog supplied them.
        this.activity.onAltSafeConfirm(baseDialog,s,s2);
    }
}
