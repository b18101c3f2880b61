/*
 * Offers a static onDismiss for EvaluateDialog listeners that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.EvaluateDialog;

import com.hjq.base.BaseDialog;

public final class EvaluateDialogCallback {

    public static void onDismiss(EvaluateDialog.OnEvaluateListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
