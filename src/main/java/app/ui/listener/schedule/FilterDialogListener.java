/*
 * Bridges FilterAllDialog events: confirm passes the raw, untyped List to the host's
 * onFilterSelected with the dialog, and cancel goes to FilterAllDialogCallback.onDismiss along
 * with this listener rather than to the host.
 */
package app.ui.listener.schedule;

import app.zenrenia.com.ui.activity.schedule.ScheduleDataActivity;
import app.zenrenia.com.ui.dialog.FilterAllDialog;

import app.ui.dialog.helper.FilterAllDialogCallback;

import com.hjq.base.BaseDialog;

import java.util.List;

public final class FilterDialogListener implements FilterAllDialog.Builder.OnFilterListener {

    public final ScheduleDataActivity.FilterListener host;

    public FilterDialogListener(ScheduleDataActivity.FilterListener host) {
            this.host = host;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        FilterAllDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, List data) {
        host.onFilterSelected(dialog, data);
    }
}
