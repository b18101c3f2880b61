/*
 * Adapts the date dialog's selection callback to the personal-center fragment, holding the
 * fragment passed in at construction so the dialog needs no direct reference to it.
 */
package app.mine.personalcenter;

import app.zenrenia.com.ui.dialog.DateDialog;

import com.hjq.base.BaseDialog;

/**
 * Forwards the picked year, month and day unchanged to PersonalCenterFragment.onBirthdayConfirm.
 */
public final class HomeDateDialogListener implements DateDialog.OnListener {

    public final PersonalCenterFragment host;

    public HomeDateDialogListener(PersonalCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int year, int month, int day) {
        this.host.onBirthdayConfirm(dialog, year, month, day);
    }
}
