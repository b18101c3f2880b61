/*
 * Offers a static hook for TimeDialog's listener and a dialog. Its empty body does nothing.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.TimeDialog;

import com.hjq.base.BaseDialog;

public final class TimeDialogHelper {

    public static void onDialogAction(TimeDialog.OnListener listener, BaseDialog dialog) {
    }
}
