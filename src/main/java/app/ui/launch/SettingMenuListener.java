/*
 * Routes a menu dialog's events for SettingActivity. Dismissal goes to the shared
 * MenuDialogCallback.onDismiss with this listener. A chosen item goes to the activity's
 * onMenuSelected with its position.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.SettingActivity;
import app.zenrenia.com.ui.dialog.MenuDialog;

import app.ui.dialog.helper.MenuDialogCallback;

import com.hjq.base.BaseDialog;

public final class SettingMenuListener implements MenuDialog.MenuListener{
    public final SettingActivity activity;

    public SettingMenuListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        MenuDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onMenuItemSelected(BaseDialog baseDialog, int i, Object obj) {
        // The item is cast to String, so a menu built from non-String items throws
        // ClassCastException here.
        this.activity.onMenuSelected(baseDialog,i,(String) obj);

    }
}
