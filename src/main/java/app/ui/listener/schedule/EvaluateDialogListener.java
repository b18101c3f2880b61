/*
 * Bridges EvaluateDialog events: confirm hands the text and int unchanged to the host's
 * applyEvaluation, and cancel is passed to EvaluateDialogCallback.onDismiss along with this
 * listener.
 */
package app.ui.listener.schedule;

import app.zenrenia.com.ui.activity.schedule.SparringTeacherDetailsActivity;
import app.zenrenia.com.ui.dialog.EvaluateDialog;

import app.ui.dialog.helper.EvaluateDialogCallback;

import com.hjq.base.BaseDialog;

public final class EvaluateDialogListener implements EvaluateDialog.OnEvaluateListener {

    /**
     * Public so code given this listener can read the host activity.
     */
    public final SparringTeacherDetailsActivity host;

    public EvaluateDialogListener(SparringTeacherDetailsActivity host) {
            this.host = host;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // The cancel callback goes to the helper, not to the host.
        EvaluateDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String v, int x) {
        host.applyEvaluation(dialog, v, x);
    }
}
