/*
 * Bridges SparringScreenDialog events: confirm passes the raw HashMap to the host's
 * onScreenSelected with the dialog, and close goes to SparringScreenDialogHelper.onDialogAction
 * with this listener instead of the host.
 */
package app.ui.listener.schedule;

import app.zenrenia.com.ui.activity.schedule.SparringAllTeacherActivity;
import app.zenrenia.com.ui.dialog.SparringScreenDialog;

import app.ui.dialog.helper.SparringScreenDialogHelper;

import com.hjq.base.BaseDialog;

import java.util.HashMap;

public final class SparringScreenDialogListener implements SparringScreenDialog.Builder.ActionListener {

    /**
     * Public so code given this listener can read the host.
     */
    public final SparringAllTeacherActivity.ScreenListener host;

    public SparringScreenDialogListener(SparringAllTeacherActivity.ScreenListener host) {
            this.host = host;
    }

    @Override
    public void onDialogClose(BaseDialog dialog) {
        SparringScreenDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onDialogConfirm(BaseDialog dialog, HashMap data) {
        host.onScreenSelected(dialog, data);
    }
}
