/*
 * Connects the filter dialog to the teacher-data screen through a callback type rather than the
 * activity itself: confirm forwards the dialog and the list, and cancel goes to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.dialog.FilterAllDialog;

import app.ui.dialog.helper.FilterAllDialogCallback;

import com.hjq.base.BaseDialog;

import java.util.List;

public final class TeacherDataFilterListener implements FilterAllDialog.Builder.OnFilterListener {
    public final TeacherDataActivity.FilterCallback teacherData;

    public TeacherDataFilterListener(TeacherDataActivity.FilterCallback teacherData) {
        this.teacherData = teacherData;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        FilterAllDialogCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, List list) {
        // The raw List is handed on as received, with no copy or check.
        this.teacherData.onFilterConfirm(baseDialog, list);
    }
}
