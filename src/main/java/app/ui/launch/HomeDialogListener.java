/*
 * Connects a role dialog to HomeActivity. Confirming forwards the dialog and its notification
 * extras to the activity's onNotificationConfirm. Cancelling is handed to RoleActionHelper
 * together with this listener, so that helper decides what cancel does.
 */
package app.ui.launch;

import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.entity.NotificationExtrasBean;

import app.ui.dialog.helper.RoleActionHelper;
import app.ui.dialog.helper.RoleDialogs;

import com.hjq.base.BaseDialog;

public final class HomeDialogListener implements RoleDialogs.RoleActionListener {

    public final HomeActivity activity;

    public HomeDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        RoleActionHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, NotificationExtrasBean extrasBean) {
        activity.onNotificationConfirm(dialog, extrasBean);
    }
}
