/*
 * Builds a small loading dialog that scales in over an undimmed background and can't be cancelled
 * by the user, so code that shows it must dismiss it itself.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.zenrenia.com.R;

import com.hjq.base.BaseDialog;

/**
 * 加载中对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView messageView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.wait_dialog);
            setAnimStyle(ANIM_SCALE);
            setBackgroundDimEnabled(false);
            setCancelable(false);
            messageView = findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            // An empty or null message hides the text view instead of leaving a blank line.
            messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
