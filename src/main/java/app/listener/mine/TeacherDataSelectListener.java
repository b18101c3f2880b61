/*
 * Routes select-dialog events for the teacher-data screen: a selection passes the dialog and its
 * HashMap to the activity's target-crowds handler, and cancel goes to a helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.dialog.SelectDialog;

import app.ui.dialog.helper.SelectDialogHelper;

import com.hjq.base.BaseDialog;

import java.util.HashMap;

public final class TeacherDataSelectListener implements SelectDialog.OnListener {
    public final TeacherDataActivity activity;

    public TeacherDataSelectListener(TeacherDataActivity teacherDataActivity) {
        this.activity = teacherDataActivity;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        SelectDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onSelected(BaseDialog baseDialog, HashMap hashMap) {
        // The raw HashMap is forwarded as received, with no copy or check of its entries.
        this.activity.onTargetCrowdsSelected(baseDialog, hashMap);
    }
}
