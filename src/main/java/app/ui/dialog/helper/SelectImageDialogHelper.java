/*
 * Offers a static hook for the image-source listener and dialog. Its body is empty, so a call has
 * no effect.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.SelectImageDialog;

import com.hjq.base.BaseDialog;

public final class SelectImageDialogHelper {

    public static void onDialogAction(SelectImageDialog.OnImageSourceListener listener, BaseDialog dialog) {
    }
}
