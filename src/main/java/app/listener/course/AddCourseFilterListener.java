/*
 * Connects the filter dialog to the add-course screen: confirm passes the dialog and the selected
 * list to the stored callback, and cancel is handed to a helper together with this listener.
 */
package app.listener.course;

import app.zenrenia.com.ui.activity.course.AddCourseActivity;
import app.zenrenia.com.ui.dialog.FilterAllDialog;

import app.ui.dialog.helper.FilterAllDialogCallback;

import com.hjq.base.BaseDialog;

import java.util.List;

public final class AddCourseFilterListener implements FilterAllDialog.Builder.OnFilterListener {
    public final AddCourseActivity.FilterCallback activity;

    public AddCourseFilterListener(AddCourseActivity.FilterCallback bVar) {
        this.activity = bVar;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        FilterAllDialogCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, List list) {
        this.activity.onFilterConfirm(baseDialog, list);
    }
}
