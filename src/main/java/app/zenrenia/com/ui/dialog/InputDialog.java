/*
 * Builds a text-input dialog on CommonDialog's builder, placing a RegexEditText in its custom
 * area. After the dialog shows, it waits 500 ms and then raises the soft keyboard on the field.
 * The confirm and cancel buttons are found by id in onClick. Each calls autoDismiss and then
 * passes the text, or the cancel, to OnListener. The keyboard's Done action goes through the same
 * confirm path.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.zenrenia.com.R;

import app.zenrenia.com.aop.SingleClick;

import com.hjq.base.BaseDialog;
import com.hjq.widget.view.RegexEditText;

/**
 * 输入框弹窗
 */
public final class InputDialog {

    public static final class Builder
    extends CommonDialog.Builder<Builder> implements BaseDialog.OnShowListener,
            TextView.OnEditorActionListener {

        private final RegexEditText inputView;
        private @Nullable OnListener listener;

        public Builder(Context context) {
            super(context);

            setCustomView(R.layout.input_dialog);

            inputView = findViewById(R.id.tv_input_message);

            inputView.setOnEditorActionListener(this);

            addOnShowListener(this);
        }

        public Builder setTextRes(@StringRes int id){
            return setContent(getString(id));
        }

        /**
         * A non-empty value takes focus with the cursor placed after its last character, so "abc"
         * puts the cursor at 3. Empty text leaves focus unchanged.
         */
        public Builder setContent(CharSequence text) {
            inputView.setText(text);
            Editable editable = inputView.getText();
            if (editable == null) {
                return this;
            }
            int length = editable.length();
            if (length > 0) {
                inputView.requestFocus();
                inputView.setSelection(length);
            }
            return this;
        }

        public Builder setHintRes(@StringRes int id){
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            inputView.setHint(text);
            return this;
        }

        public Builder setSingleLine(boolean singleLine) {
            inputView.setSingleLine(singleLine);
            return this;
        }

        public Builder setRegex(String regex) {
            inputView.setInputRegex(regex);
            return this;
        }

        public Builder setListener(@Nullable OnListener listener) {
            this.listener = listener;
            return this;
        }

        private void focusInput() {
            showKeyboard(inputView);
        }

        /**
         * 弹窗显示后延迟弹出软键盘
         */
        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(() -> focusInput(), 500);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Buttons are matched by id because this builder keeps no fields for them. autoDismiss
            // runs before the listener check, so it runs even when no listener is set.
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (listener == null) {
                    return;
                }
                Editable editable = inputView.getText();
                // A null Editable is reported as an empty string, so onConfirm receives text in
                // every case.
                String inputMessage = editable != null ? editable.toString() : "";
                listener.onConfirm(getDialog(), inputMessage);
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        /**
         * 软键盘完成键等同于点击确定
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_DONE is consumed. Returning false for other actions leaves them to
            // the field's default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Passes the confirm button's view so the id check in onClick takes the confirm
                // branch.
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }
    }

    /**
     * Declared at the top level rather than inside Builder, so callers refer to it as
     * InputDialog.OnListener.
     */
    public interface OnListener {
        /**
         * 输入完毕
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
