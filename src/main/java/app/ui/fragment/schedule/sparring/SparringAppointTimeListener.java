/*
 * Bridges SparringAppointTimeDialog's listener to the fragment's AppointTimeCallback: a chosen
 * time id goes to its onSelected, which stores it and asks the server to move the lesson, while a
 * cancel is passed with this listener to SparringAppointTimeDialogHelper.
 */
package app.ui.fragment.schedule.sparring;

import app.ui.dialog.helper.SparringAppointTimeDialogHelper;

import app.zenrenia.com.ui.dialog.SparringAppointTimeDialog;

import com.hjq.base.BaseDialog;

public final class SparringAppointTimeListener implements SparringAppointTimeDialog.Builder.DialogListener {

    public final SparringAlreadyFragment.AppointTimeCallback sf;

    public SparringAppointTimeListener(SparringAlreadyFragment.AppointTimeCallback sf) {
        this.sf = sf;
    }

    @Override
    public final void onSelected(BaseDialog dialog, Integer tid) {
        this.sf.onSelected(dialog, tid);
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        SparringAppointTimeDialogHelper.onDialogAction(this, baseDialog);
    }

}
