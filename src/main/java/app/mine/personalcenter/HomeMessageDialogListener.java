/*
 * Relays a message dialog's confirm callback to the host fragment's onMessageConfirmed, passing
 * the same dialog instance through unchanged.
 */
package app.mine.personalcenter;

import app.zenrenia.com.ui.dialog.MessageDialog;

import com.hjq.base.BaseDialog;

public final class HomeMessageDialogListener implements MessageDialog.OnListener {

    public final HomeHostFragment host;

    public HomeMessageDialogListener(HomeHostFragment host) {
        this.host = host;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        this.host.onMessageConfirmed(dialog);
    }
}
