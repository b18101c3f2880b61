/*
 * Bridges SparringScreenDialog's action listener to an AppFragment.ScreenHandler. The handler, the
 * selected items, the options and the dialog builder are kept from construction; confirming passes
 * all four, plus the dialog and its screen map, to the handler's onConfirm in one call, and
 * closing hands this listener and the dialog to SparringScreenDialogHelper.
 */
package app.ui.fragment.schedule.sparring;

import app.ui.dialog.helper.SparringScreenDialogHelper;

import app.zenrenia.com.ui.dialog.SparringScreenDialog;

import com.hjq.base.BaseDialog;

import java.util.HashMap;
import java.util.List;

public final class SparringScreenListener implements SparringScreenDialog.Builder.ActionListener {

    public final AppFragment.ScreenHandler listener;
    public final List selectedItems;
    public final List options;
    public final SparringScreenDialog.Builder builder;

    public SparringScreenListener(AppFragment.ScreenHandler screenHandler, List selectedItems, List options, SparringScreenDialog.Builder builder) {
        this.listener = screenHandler;
        this.selectedItems = selectedItems;
        this.options = options;
        this.builder = builder;
    }

    @Override
    public final void onDialogConfirm(BaseDialog dialog, HashMap screenMap) {
        this.listener.onConfirm(this.selectedItems, this.options, this.builder, dialog, screenMap);
    }

    @Override
    public void onDialogClose(BaseDialog baseDialog) {
        SparringScreenDialogHelper.onDialogAction(this, baseDialog);
    }

}
