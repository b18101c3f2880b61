/*
 * Adapts the input dialog's confirm event to the fragment: onConfirm passes the dialog and the
 * entered text unchanged to the host's onInputConfirm.
 */
package app.mine.personalcenter;

import app.zenrenia.com.ui.dialog.InputDialog;

import com.hjq.base.BaseDialog;

public final class InputDialogCallback implements InputDialog.OnListener {

    public final HomeHostFragment host;

    public InputDialogCallback(final HomeHostFragment host) { this.host = host; }

    @Override
    public final void onConfirm(final BaseDialog d, final String content) { this.host.onInputConfirm(d, content); }
}
