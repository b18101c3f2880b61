/*
 * Routes message-dialog events for the settings screen: confirm calls the activity's
 * dialog-confirm handler, and cancel is passed with this listener to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.SettingActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;

import app.ui.dialog.helper.MessageDialogHelper;

import com.hjq.base.BaseDialog;

public final class SettingConfirmListener implements MessageDialog.OnListener {
    public final SettingActivity activity;

    public SettingConfirmListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        MessageDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        // Each confirm results in exactly one call to the activity.
        this.activity.onDialogConfirm(baseDialog);
    }
}
