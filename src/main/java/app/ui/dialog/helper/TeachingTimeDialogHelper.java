/*
 * Offers a static hook for the teaching-time listener and a dialog. Its body is empty, so a call
 * does nothing.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.TeachingTimeDialog;

import com.hjq.base.BaseDialog;

public final class TeachingTimeDialogHelper {

    public static void onDialogAction(TeachingTimeDialog.TimeSelectListener listener, BaseDialog dialog) {
    }
}
