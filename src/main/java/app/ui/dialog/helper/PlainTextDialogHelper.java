/*
 * Offers a static hook for a plain-text dialog listener and dialog. Its empty body does nothing.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.PlainTextDialog;

import com.hjq.base.BaseDialog;

public final class PlainTextDialogHelper {

    public static void onDialogAction(PlainTextDialog.OnTextListener listener, BaseDialog dialog) {
    }
}
