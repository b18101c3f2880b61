/*
 * Builds a bottom-sheet rating dialog with a star bar, a text box and a submit button, and passes
 * the text and score to OnEvaluateListener. Rating changes update a score label, which is hidden
 * while the score is 0. Once the dialog is shown, the keyboard opens on the text box after a short
 * delay. Submit is reached by the button or by the keyboard's Done action; both go through
 * onClick, which checks the input before dismissing and notifying the listener.
 */
package app.zenrenia.com.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.zenrenia.com.R;

import app.zenrenia.com.aop.SingleClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.hjq.widget.view.SimpleRatingBar;

/**
 * 评价对话框
 *
 */
public final class EvaluateDialog {

    /** 点击监听 */
    public interface OnEvaluateListener {

        /**
         * 点击提交按钮后回调
         * @param dialog        对话框对象
         * @param content       评价内容
         * @param score         分数
         */
        void onConfirm(BaseDialog dialog, String content, int score);

        /**
         * 点击取消按钮后回调
         * @param dialog       对话框对象
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    /**
     * Acts as the builder and also as the text box's editor-action listener and the dialog's show
     * listener.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements TextView.OnEditorActionListener,
                       BaseDialog.OnShowListener {

        /** 输入框 */
        private final EditText inputView;
        /** 评价分数 */
        private final SimpleRatingBar ratingBar;
        /** 关闭按钮 */
        private final ImageView closeView;
        /** 提交按钮 */
        private final TextView submitView;
        /** 评分数 */
        private final TextView scoreView;
        /** 按钮事件监听 */
        @Nullable
        private EvaluateDialog.OnEvaluateListener listener;
        /** 是否自动关闭 */
        private boolean autoDismiss = true;

        @SuppressLint("MissingInflatedId")
        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_evaluate);
            setAnimStyle(ANIM_DEFAULT);
            setGravity(Gravity.BOTTOM);

            closeView = findViewById(R.id.dialog_evaluate_img_close);
            scoreView = findViewById(R.id.dialog_evaluate_tv_scores);
            ratingBar = findViewById(R.id.dialog_evaluate_bar_scores);
            inputView = findViewById(R.id.dialog_evaluate_edt_content);
            submitView = findViewById(R.id.dialog_evaluate_tv_submit);

            inputView.setOnEditorActionListener(this);

            addOnShowListener(this);

            setOnClickListener(closeView, submitView);

            // Routes bar changes to onScoreChanged, whether the user made them or code did.
            ratingBar.setOnRatingBarChangeListener((ratingBar, score, fromUser) ->
                    onScoreChanged(ratingBar, score, fromUser));
        }

        private void onScoreChanged(SimpleRatingBar ratingBar, float score, boolean fromUser) {
            // Shows the score as float text, so a grade of 4 is displayed as 4.0.
            if (score == 0f) {
                scoreView.setVisibility(View.GONE);
            } else {
                scoreView.setVisibility(View.VISIBLE);
            }
            scoreView.setText(String.valueOf(score));
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Waits 500 ms after showing before opening the keyboard on the text box.
            postDelayed(this::showKeyboard, 500);
        }

        /**
         * 显示软键盘
         */
        private void showKeyboard() {
            showKeyboard(inputView);
        }

        /**
         * 设置自动关闭
         */
        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        /**
         * 设置文本内容
         */
        public Builder setTextRes(@StringRes int id) {
            return setText(getString(id));
        }

        /**
         * 设置文本内容
         */
        public Builder setText(CharSequence text) {
            inputView.setText(text);
            return this;
        }

        /**
         * 设置默认提示
         */
        public Builder setHintRes(@StringRes int id) {
            return setHint(getString(id));
        }

        /**
         * 设置默认提示
         */
        public Builder setHint(CharSequence text) {
            inputView.setHint(text);
            return this;
        }

        /**
         * 设置点击监听
         */
        public EvaluateDialog.Builder setListener(@Nullable OnEvaluateListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置评分
         */
        public Builder setScoreRes(@StringRes int id) {
            return setScore(getString(id));
        }

        /**
         * 设置评分
         */
        public Builder setScore(CharSequence text) {
            // Empty text clears the grade and hides the label. Any other text must be a whole
            // number, because Integer.parseInt throws on text such as 4.5.
            if (TextUtils.isEmpty(text)) {
                ratingBar.setGrade(0f);
                scoreView.setVisibility(View.GONE);
            } else {
                ratingBar.setGrade(Integer.parseInt(text.toString()));
                scoreView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view == submitView) {
                Editable content = inputView.getText();
                // The grade is truncated to an int, so 3.5 stars is reported as 3.
                int score = (int) ratingBar.getGrade();
                // Empty text is checked first and shows the box's hint as the toast. A zero score
                // is checked next. Either failure keeps the dialog open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(inputView.getHint());
                    return;
                }
                if (score == 0) {
                    ToastUtils.showShort(getString(R.string.course_comments));
                    return;
                }
                // With autoDismiss off, the dialog stays open after submit until the caller closes
                // it.
                if (autoDismiss) {
                    dismiss();
                }
                if (listener == null) {
                    return;
                }
                listener.onConfirm(getDialog(), content.toString(), score);
            } else if (view == closeView) {
                // The close button also respects autoDismiss. With it off, tapping close does
                // nothing.
                if (autoDismiss) {
                    dismiss();
                }
            }
        }

        /**
         * {@link TextView.OnEditorActionListener}
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done behaves exactly like tapping submit, with the same checks. Returning true
            // consumes the action, and other actions are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(findViewById(R.id.dialog_evaluate_tv_submit));
                return true;
            }
            return false;
        }
    }
}
