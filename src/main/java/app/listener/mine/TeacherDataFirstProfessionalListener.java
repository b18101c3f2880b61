/*
 * Connects a professional-choice dialog to the teacher-data screen's first-professional callback:
 * confirm forwards the dialog and the chosen string, and cancel is passed with this listener to a
 * helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.dialog.ProfessionalDialog;

import app.ui.dialog.helper.ProfessionalDialogHelper;

import com.hjq.base.BaseDialog;

public final class TeacherDataFirstProfessionalListener implements ProfessionalDialog.Builder.OnProfessionalListener {
    /**
     * Typed as the first-professional callback, which keeps its confirms apart from those of the
     * second-professional listener.
     */
    public final TeacherDataActivity.FirstProfessionalCallback teacherData;

    public TeacherDataFirstProfessionalListener(TeacherDataActivity.FirstProfessionalCallback teacherData) {
        this.teacherData = teacherData;
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        ProfessionalDialogHelper.onDialogAction(this, baseDialog);
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog, String str) {
        this.teacherData.onProfessionalConfirm(baseDialog, str);
    }
}
