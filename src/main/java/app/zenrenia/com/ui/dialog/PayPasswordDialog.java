/*
 * Holds only a listener whose cancel callback does nothing unless a caller overrides it.
 */
package app.zenrenia.com.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * 支付密码对话框：代码里只用到它的监听
 */
public final class PayPasswordDialog {

    public interface OnPayPasswordListener {

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
