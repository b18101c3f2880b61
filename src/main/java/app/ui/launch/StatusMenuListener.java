/*
 * Routes a menu dialog's events for StatusActivity. Dismissal goes to the shared
 * MenuDialogCallback.onDismiss with this listener. A chosen item goes to the activity's
 * onMenuSelected.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.StatusActivity;
import app.zenrenia.com.ui.dialog.MenuDialog;

import app.ui.dialog.helper.MenuDialogCallback;

import com.hjq.base.BaseDialog;

public final class StatusMenuListener implements MenuDialog.MenuListener{
    public final StatusActivity activity;

    public StatusMenuListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        MenuDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onMenuItemSelected(BaseDialog baseDialog, int i, Object obj) {
        // Unlike the settings listener, the item is passed as a plain Object, so no cast can fail
        // here.
        this.activity.onMenuSelected(baseDialog,i,obj);

    }
}
