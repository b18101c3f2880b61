/*
 * Routes input-dialog confirms for the teacher-data screen and tags each entered text with a key
 * fixed at construction, so the activity's single handler learns which key the text belongs to.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.dialog.InputDialog;

import app.ui.dialog.helper.InputDialogCallback;

import com.hjq.base.BaseDialog;

public final class TeacherDataInputListener implements InputDialog.OnListener {
    public final TeacherDataActivity activity;
    public final String key;

    public TeacherDataInputListener(TeacherDataActivity teacherDataActivity, String str) {
        this.activity = teacherDataActivity;
        this.key = str;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        InputDialogCallback.onDismiss(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String str) {
        // The key goes first, followed by the dialog and the text.
        this.activity.onInputConfirm(this.key, baseDialog, str);
    }
}
