package app.mine.personalcenter;

import app.zenrenia.com.ui.dialog.SelectDialog;

import com.hjq.base.BaseDialog;

import java.util.HashMap;

/**
 * Forwards the selected data map unchanged to PersonalCenterFragment.applyGenderConfirm, along with
 * the dialog.
 */
public final class HomeSelectDialogListener implements SelectDialog.OnListener {

    public final PersonalCenterFragment host;

    public HomeSelectDialogListener(PersonalCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onSelected(BaseDialog dialog, HashMap data) {
        this.host.applyGenderConfirm(dialog, data);
    }
}
