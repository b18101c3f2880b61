/*
 * Connects FilterAllDialog's filter listener to PopularCoursesFragment.FilterCallback. Confirming
 * forwards the dialog and the chosen list to onFilterConfirm, and cancelling is passed to
 * FilterAllDialogCallback.onDismiss.
 */
package app.ui.fragment.mastercourses;

import app.zenrenia.com.ui.dialog.FilterAllDialog;

import app.ui.dialog.helper.FilterAllDialogCallback;

import com.hjq.base.BaseDialog;

import java.util.List;

public final class FilterConfirmListener implements FilterAllDialog.Builder.OnFilterListener {
    public final PopularCoursesFragment.FilterCallback callback;

    public FilterConfirmListener(PopularCoursesFragment.FilterCallback callback) {
        this.callback = callback;
    }

    // Uses the interface's default behaviour
    @Override
    public void onCancel(BaseDialog dialog) {
        FilterAllDialogCallback.onDismiss(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, List list) {
        // The list arrives as a raw List and is forwarded unchanged, so element types are left to
        // the callback.
        this.callback.onFilterConfirm(dialog, list);
    }
}
