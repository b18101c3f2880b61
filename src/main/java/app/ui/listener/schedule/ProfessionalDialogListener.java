/*
 * Bridges ProfessionalDialog events: confirm passes the chosen string to the host's
 * onProfessionalSelected, and cancel goes to ProfessionalDialogHelper.onDialogAction with this
 * listener, never to the host.
 */
package app.ui.listener.schedule;

import app.zenrenia.com.ui.activity.schedule.ScheduleDataActivity;
import app.zenrenia.com.ui.dialog.ProfessionalDialog;

import app.ui.dialog.helper.ProfessionalDialogHelper;

import com.hjq.base.BaseDialog;

public final class ProfessionalDialogListener implements ProfessionalDialog.Builder.OnProfessionalListener {

    /**
     * Public so code given this listener can read the host.
     */
    public final ScheduleDataActivity.ProfessionalListener host;

    public ProfessionalDialogListener(ScheduleDataActivity.ProfessionalListener host) {
            this.host = host;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ProfessionalDialogHelper.onDialogAction(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String data) {
        host.onProfessionalSelected(dialog, data);
    }
}
