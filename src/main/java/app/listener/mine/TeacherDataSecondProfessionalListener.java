/*
 * Connects a professional-choice dialog to the teacher-data screen's second-professional callback:
 * confirm forwards the dialog and the chosen string, and cancel is passed with this listener to a
 * helper.
 */
package app.listener.mine;

import app.zenrenia.com.ui.activity.mine.TeacherDataActivity;
import app.zenrenia.com.ui.dialog.ProfessionalDialog;

import app.ui.dialog.helper.ProfessionalDialogHelper;

import com.hjq.base.BaseDialog;

public final class TeacherDataSecondProfessionalListener implements ProfessionalDialog.Builder.OnProfessionalListener {
    /**
     * The second-professional callback type is used here, unlike the first-professional listener,
     * so confirms go through that callback's handler.
     */
    public final TeacherDataActivity.SecondProfessionalCallback teacherData;

    public TeacherDataSecondProfessionalListener(TeacherDataActivity.SecondProfessionalCallback teacherData) {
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
