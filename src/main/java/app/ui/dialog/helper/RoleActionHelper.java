/*
 * Offers a static hook for RoleActionListener and a dialog. Its body is empty.
 */
package app.ui.dialog.helper;

import com.hjq.base.BaseDialog;

public final class RoleActionHelper {

    public static void onDialogAction(RoleDialogs.RoleActionListener listener, BaseDialog dialog) {
    }
}
