/*
 * Provides the shared dialog frame on BaseDialog.Builder: a title, a container for custom content,
 * and cancel and confirm buttons. Subclasses such as MessageDialog.Builder add their content
 * through setCustomView and handle both buttons in their own onClick. They call autoDismiss there,
 * so a caller can choose to keep the dialog open.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zenrenia.com.R;

import com.hjq.base.BaseDialog;

/**
 * 项目通用弹窗：标题、自定义内容、取消和确定按钮
 */
public final class CommonDialog {

    /**
     * The self type B lets each setter return the subclass builder for chaining; the casts to B
     * are unchecked, so a subclass must pass its own type.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private boolean autoDismiss = true;

        private final ViewGroup containerLayout;
        private final TextView titleView;
        private final TextView cancelView;
        private final View lineView;
        private final TextView confirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            setAnimStyle(ANIM_SCALE);
            setGravity(Gravity.CENTER);

            containerLayout = findViewById(R.id.ll_ui_container);
            titleView = findViewById(R.id.tv_ui_title);
            cancelView = findViewById(R.id.tv_ui_cancel);
            lineView = findViewById(R.id.v_ui_line);
            confirmView = findViewById(R.id.tv_ui_confirm);
            // Clicks on both buttons go to the builder's onClick, which MessageDialog.Builder
            // overrides.
            setOnClickListener(cancelView, confirmView);
        }

        public B setCustomView(int id) {
            // The container is passed only so the inflated view gets matching layout params; the
            // view is attached in setCustomView(View).
            return setCustomView(LayoutInflater.from(getContext()).inflate(id, containerLayout, false));
        }

        public B setCustomView(View view) {
            // The view is inserted at index 1, after the container's first child; the container
            // must already hold at least one child or addView throws.
            containerLayout.addView(view, 1);
            return (B) this;
        }

        public B setTitle(int id) {
            return setTitle(getString(id));
        }

        public B setTitle(CharSequence text) {
            titleView.setText(text);
            return (B) this;
        }

        public B setCancel(int id) {
            return setCancel(getString(id));
        }

        /** An empty text hides the cancel button and its line. */
        public B setCancel(CharSequence text) {
            cancelView.setText(text);
            cancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            lineView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            confirmView.setText(text);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return (B) this;
        }

        /**
         * Subclasses call this on button clicks; after setAutoDismiss(false), the dialog stays
         * open when a button is clicked.
         */
        public void autoDismiss() {
            if (autoDismiss) {
                dismiss();
            }
        }
    }
}
