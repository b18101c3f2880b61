/*
 * Bridges DateDialog events: a selected date's three ints go unchanged to the host's
 * onBirthdaySelected with the dialog, and cancel is passed to DateDialogCallback.onDismiss along
 * with this listener.
 */
package app.ui.listener.common;

import app.zenrenia.com.ui.activity.common.BasicDataActivity;
import app.zenrenia.com.ui.dialog.DateDialog;

import app.ui.dialog.helper.DateDialogCallback;

import com.hjq.base.BaseDialog;

public final class DateDialogListener implements DateDialog.OnListener {

    /**
     * Public so code given this listener can read the host.
     */
    public final BasicDataActivity host;

    public DateDialogListener(BasicDataActivity host) {
            this.host = host;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // The cancel callback goes to the helper, not to the host.
        DateDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onSelected(BaseDialog dialog, int v, int x, int y) {
        host.onBirthdaySelected(dialog, v, x, y);
    }
}
