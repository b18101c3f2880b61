/*
 * Shows a bottom dialog with a single regex-filtered text field and a send button, and passes the
 * trimmed text to OnTextListener.onConfirm. The constructor registers the field and button with
 * InputTextManager, which needs the context to be an Activity. onShow opens the soft keyboard
 * after a short delay. On send, empty or blank input is reported with a toast of the hint text
 * instead of reaching the listener. Setters return the Builder so they can be chained before the
 * dialog is shown.
 */
package app.zenrenia.com.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.zenrenia.com.R;

import app.zenrenia.com.manager.InputTextManager;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;

/**
 *    desc   : 纯输入框弹窗
 */
public final class PlainTextDialog {

    /**
     * Implements OnShowListener so that onShow can open the keyboard each time the dialog appears.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private final RegexEditText editText;
        private final SubmitButton sendButton;

        @Nullable
        private OnTextListener listener;

        @SuppressLint("MissingInflatedId")
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_plain_text);
            setGravity(Gravity.BOTTOM);

            editText = (RegexEditText) findViewById(R.id.dialog_plain_text_edt_reply);
            sendButton = (SubmitButton) findViewById(R.id.dialog_plain_text_btn_send);

            setOnClickListener(sendButton);
            // The context is cast to Activity, so building this dialog from a non-Activity context
            // throws ClassCastException.
            InputTextManager.with((Activity) getContext())
                    .addView(editText).setMain(sendButton).build();
        }

        /**
         * 弹出输入框的软键盘
         */
        private void showInputKeyboard() {
            showKeyboard(editText);
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Waits 500 ms after the dialog is shown before asking for the keyboard on the field.
            postDelayed(() -> showInputKeyboard(), 500L);
        }

        /**
         * 设置按钮文本
         */
        public Builder setButtonText(String text) {
            sendButton.setText(text);
            return this;
        }

        /**
         * 设置文本内容
         */
        public Builder setTextRes(@StringRes int id) {
            return setText(getString(id));
        }

        /**
         * Places the cursor at the end of the new text; for empty text it returns before
         * requesting focus.
         */
        public Builder setText(CharSequence text) {
            editText.setText(text);
            // 将光标移动到文本的末尾
            Editable editable = editText.getText();
            if (editable == null) {
                return this;
            }

            int length = editable.length();
            // 如果长度大于 0
            if (length <= 0) {
                return this;
            }

            // 请求此视图的焦点
            editText.requestFocus();
            // 将光标设置在末尾
            editText.setSelection(length);
            return this;
        }

        /**
         * 是否可编辑
         */
        public Builder setFocusable(boolean focusable) {
            // Both flags are set together so that touch and key focus follow the same switch.
            editText.setFocusable(focusable);
            editText.setFocusableInTouchMode(focusable);
            editText.requestFocus();
            return this;
        }

        /**
         * 设置提示文本内容
         */
        public Builder setHintRes(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            editText.setHint(text);
            return this;
        }

        /**
         * 设置允许输入的类型
         */
        public Builder setRegex(String regex) {
            // The regex limits which characters the field accepts while typing.
            editText.setInputRegex(regex);
            return this;
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnTextListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置是否单行模式
         */
        public Builder setSingleLine(boolean singleLine) {
            editText.setSingleLine(singleLine);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Only the send button is handled; with no listener the text is never read.
            if (sendButton.equals(v)) {
                if (listener == null) {
                    return;
                }

                // Trimmed first, so input of only spaces counts as empty; e.g. "  hi " is sent as
                // "hi".
                String replyContent = editText.getText().toString().trim();
                if (TextUtils.isEmpty(replyContent)) {
                    // The hint doubles as the empty-input message, so callers should set a hint
                    // that reads as a prompt.
                    ToastUtils.showShort(editText.getHint().toString());
                    return;
                }
                listener.onConfirm(getDialog(), replyContent);
            }
        }

    }

    /**
     * onCancel defaults to a no-op.
     */
    public interface OnTextListener {

        /**
         * 确定按钮被点击了
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 隐藏监听
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
