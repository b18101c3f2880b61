package app.mine.personalcenter;

import app.zenrenia.com.ui.dialog.InputDialog;

import com.hjq.base.BaseDialog;

/**
 * Keeps the content given at construction and passes it along with the typed input to
 * applyNicknameConfirm.
 */
public final class HomeInputDialogListener implements InputDialog.OnListener {

    public final PersonalCenterFragment host;
    public final String content;

    public HomeInputDialogListener(PersonalCenterFragment host, String content) {
        this.host = host;
        this.content = content;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String input) {
        this.host.applyNicknameConfirm(this.content, dialog, input);
    }
}
