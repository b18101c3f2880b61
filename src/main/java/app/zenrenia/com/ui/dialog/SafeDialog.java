/*
 * Holds only the listener through which an identity check hands back the entered phone number and
 * code; handling the dismissal is optional.
 */
package app.zenrenia.com.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * 身份校验对话框：代码里只用到它的输入监听
 */
public final class SafeDialog {

    public interface DialogListener {

        /**
         * 点击确定时回调，带回手机号和验证码
         */
        void onInputConfirm(BaseDialog dialog, String phone, String code);

        /**
         * 对话框关闭时回调
         */
        default void onDismiss(BaseDialog dialog) {
        }
    }
}
