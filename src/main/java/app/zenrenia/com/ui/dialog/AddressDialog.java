/*
 * Holds only the address dialog's listener interface, whose dismiss callback does nothing by
 * default.
 */
package app.zenrenia.com.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * 地区选择对话框：代码里只用到它的监听
 */
public final class AddressDialog {

    public interface AddressListener {

        /**
         * 对话框关闭时回调
         */
        default void onDismiss(BaseDialog dialog) {
        }
    }
}
