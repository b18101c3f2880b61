/*
 * Builds a message dialog on the CommonDialog frame by inserting a TextView as its custom content,
 * with setters for the text, gravity and size. A button click closes the dialog through
 * autoDismiss and then tells the optional OnListener whether confirm or cancel was pressed.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;

import com.hjq.base.BaseDialog;

/**
 * 消息对话框
 */
public final class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private OnListener listener;
        private final TextView messageView;

        public Builder(Context context) {
            super(context);
            // A throwaway FrameLayout gives the inflated view layout params without attaching it;
            // the layout's root must be a TextView for the cast.
            messageView = (TextView) LayoutInflater.from(context).inflate(R.layout.message_dialog, new FrameLayout(context), false);
            setCustomView(messageView);
        }

        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            messageView.setGravity(gravity);
            return this;
        }

        public Builder setTextSize(int sp) {
            // The size is taken in scaled pixels, so it follows the user's font scale.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Dismissal runs before the callback, so with auto-dismiss on, the listener is
                // told after the dialog has closed. With no listener set, the button only
                // dismisses.
                autoDismiss();
                if (listener != null) {
                    listener.onConfirm(getDialog());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /** 点击确定时回调 */
        void onConfirm(BaseDialog dialog);

        /** 点击取消时回调 */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
