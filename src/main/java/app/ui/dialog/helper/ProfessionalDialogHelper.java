/*
 * Offers a static hook for the professional dialog's listener and dialog. Its body is empty, so a
 * call has no effect.
 */
package app.ui.dialog.helper;

import app.zenrenia.com.ui.dialog.ProfessionalDialog;

import com.hjq.base.BaseDialog;

public final class ProfessionalDialogHelper {

    public static void onDialogAction(ProfessionalDialog.Builder.OnProfessionalListener listener, BaseDialog dialog) {
    }
}
