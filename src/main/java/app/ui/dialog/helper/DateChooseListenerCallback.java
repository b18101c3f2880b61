/*
 * Offers a static onDismiss for DateChooseListener instances that ignores both of its arguments.
 */
package app.ui.dialog.helper;

import com.hjq.base.BaseDialog;

public final class DateChooseListenerCallback {

    public static void onDismiss(DateChooseDialog.DateChooseDialogBuilder.DateChooseListener listener, BaseDialog baseDialog) {
        // Default callback does nothing
    }

}
