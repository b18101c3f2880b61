/*
 * A centered CommonDialog that collects a student's name and mobile number in two regex-capable
 * inputs. Confirm and cancel taps reach onClick by view id. Confirm passes both texts to
 * StudentListener.onConfirm, using an empty string where the text is null, and cancel calls
 * onCancel. Both branches call autoDismiss first. Pressing the keyboard's Done key in either field
 * acts like a confirm tap, and half a second after the dialog shows, showKeyboard is called for
 * both inputs.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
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

public final class AddStudentDialog {

    /**
     * onConfirm must be implemented; onCancel is a no-op by default.
     */
    public interface StudentListener {
        /**
         * 点击提交回调
         */
        void onConfirm(BaseDialog dialog, String name, String mobile);

        /**
         * 点击取消回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements BaseDialog.OnShowListener, TextView.OnEditorActionListener {

        private final RegexEditText nameEdit;
        private final RegexEditText mobileEdit;

        @Nullable
        private StudentListener listener;

        public Builder(Context context) {
            super(context);

            // The custom layout supplies the two inputs looked up just below.
            setCustomView(R.layout.dialog_add_student);
            setGravity(Gravity.CENTER);

            nameEdit = (RegexEditText)findViewById(R.id.dialog_add_student_edt_name);
            mobileEdit = (RegexEditText)findViewById(R.id.dialog_add_student_edt_mobile);

            // Both fields send editor actions to onEditorAction, so Done works from either of
            // them.
            nameEdit.setOnEditorActionListener(this);
            mobileEdit.setOnEditorActionListener(this);

            // Registers this builder as the show listener, so onShow runs after the dialog appears.
            addOnShowListener(this);
        }

        public Builder setListener(StudentListener listener) {
            this.listener = listener;
            return this;
        }

        //////////////////////////////////////
        // 名字输入框常用属性
        //////////////////////////////////////
        public Builder setNameHint(@StringRes int id) {
            // Resolves the string resource and delegates, so both overloads behave the same.
            return setNameHint(getString(id));
        }

        public Builder setNameHint(CharSequence hint) {
            nameEdit.setHint(hint);
            return this;
        }

        public Builder setNameText(@StringRes int id) {
            return setNameText(getString(id));
        }

        /**
         * After setting the text, a non-empty field takes focus with the cursor at its end; for
         * "Amy", length is 3, so setSelection(3) places it after the y. Null or empty text returns
         * without focusing.
         */
        public Builder setNameText(CharSequence text) {
            nameEdit.setText(text);
            Editable inviteText = nameEdit.getText();
            if (inviteText == null) {
                return this;
            }
            int length = inviteText.length();
            if (length <= 0) {
                return this;
            }
            nameEdit.requestFocus();
            nameEdit.setSelection(length);
            return this;
        }

        public Builder setNameRegex(String regex) {
            // Hands the pattern to RegexEditText, which applies it to what the user types.
            nameEdit.setInputRegex(regex);
            return this;
        }

        public Builder setNameSingleLine(boolean singleLine) {
            nameEdit.setSingleLine(singleLine);
            return this;
        }


        //////////////////////////////////////
        // 手机号输入框常用属性
        //////////////////////////////////////
        public Builder setMobileHint(@StringRes int id) {
            return setMobileHint(getString(id));
        }

        public Builder setMobileHint(CharSequence hint) {
            mobileEdit.setHint(hint);
            return this;
        }

        public Builder setMobileText(@StringRes int id) {
            return setMobileText(getString(id));
        }

        public Builder setMobileText(CharSequence text) {
            // Works like setNameText. If both setters are given non-empty text, the one called
            // last keeps the focus.
            mobileEdit.setText(text);
            Editable inviteText = mobileEdit.getText();
            if (inviteText == null) {
                return this;
            }
            int length = inviteText.length();
            if (length <= 0) {
                return this;
            }
            mobileEdit.requestFocus();
            mobileEdit.setSelection(length);
            return this;
        }

        public Builder setMobileRegex(String regex) {
            mobileEdit.setInputRegex(regex);
            return this;
        }

        public Builder setMobileSingleLine(boolean singleLine) {
            mobileEdit.setSingleLine(singleLine);
            return this;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_DONE is consumed; any other action returns false so the system
            // handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The confirm view is looked up by id so that onClick's id check takes the confirm
                // branch.
                onClick(findViewById(R.id.tv_ui_confirm));
                return true;
            }
            return false;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // autoDismiss runs before the listener check, so this step happens even when no
                // listener is set.
                autoDismiss();
                if (listener == null) {
                    return;
                }
                Editable name = nameEdit.getText();
                Editable mobile = mobileEdit.getText();

                // The texts are passed untrimmed, and null becomes "", so onConfirm never receives
                // null.
                listener.onConfirm(getDialog(),
                        name != null ? name.toString() : "",
                        mobile != null ? mobile.toString() : "");
            } else if (viewId == R.id.tv_ui_cancel) {
                // Cancel follows the same order as confirm: autoDismiss first, then the callback
                // only if a listener exists.
                autoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        /**
         * {@link BaseDialog.OnShowListener}
         */
        @Override
        public void onShow(BaseDialog dialog) {
            // 显示后延迟 500 毫秒处理两个输入框
            postDelayed(this::clearErrors, 500);
        }

        /**
         * Runs 500 ms after show through the delayed call in onShow; showKeyboard is applied to both inputs.
         */
        private void clearErrors() {
            // showKeyboard is called for nameEdit first and then for mobileEdit.
            showKeyboard(nameEdit);
            showKeyboard(mobileEdit);
        }
    }
}
