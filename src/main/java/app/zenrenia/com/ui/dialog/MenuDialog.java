/*
 * Holds only the menu dialog's listener: selecting an item must be handled, while the dismiss
 * callback does nothing by default.
 */
package app.zenrenia.com.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * 菜单选择对话框：代码里只用到它的选择监听
 */
public final class MenuDialog {

    public interface MenuListener {

        /**
         * 选择了某一项时回调
         */
        void onMenuItemSelected(BaseDialog dialog, int position, Object item);

        /**
         * 对话框关闭时回调
         */
        default void onDismiss(BaseDialog dialog) {
        }
    }
}
