/*
 * Collects a phone number, a verification code and a password twice, and returns the phone and
 * password to whoever started it. start puts the phone and password into the launch Intent and
 * registers a result lambda. initData copies those extras into the fields. onClick validates the
 * input, and after two timed delays finishWithResult writes the typed values into the result
 * Intent. The start lambda then passes them to RegisterCallback.onRegistered. getCountdownView
 * lets CodeSendCallback start this instance's countdown from a network response.
 */
package app.zenrenia.com.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.LogTrace;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.manager.InputTextManager;

import com.hjq.base.BaseActivity;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;

import com.gyf.immersionbar.ImmersionBar;

import org.aspectj.lang.JoinPoint;

/**
 *
 *    desc   : 注册界面
 */
public final class RegisterActivity extends AppActivity
        implements TextView.OnEditorActionListener {

    /**
     * The same keys name both the launch extras and the result extras, so the start lambda reads
     * back exactly what finishWithResult writes.
     */
    private static final String PHONE_KEY = "phone";
    private static final String PASSWORD_KEY = "password";

    /**
     * Returns the field as it is, which is null until initView has run on that instance.
     */
    public static CountdownView getCountdownView(RegisterActivity registerActivity) {
        return registerActivity.countdownView;
    }

    /**
     * 启动注册
     *
     * @param activity      当前的Activity对象
     * @param phone         调用者传递给注册页的账号
     * @param password      调用者传递给注册页的密码
     * @param listener      注册监听器对象
     */
    @LogTrace
    public static void start(BaseActivity activity, String phone, String password, RegisterCallback listener) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(PASSWORD_KEY, password);
        // The result is dropped when listener or data is null, so a result without an Intent calls
        // neither method. With data present, RESULT_OK calls onRegistered and any other code calls
        // onCancel.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null || data == null) {
                return;
            }

            // 如果用户注册成功了，就执行onRegistered方法
            if (resultCode == RESULT_OK) {
                // 获取用户输入的账号和密码
                listener.onRegistered(data.getStringExtra(PHONE_KEY), data.getStringExtra(PASSWORD_KEY));
            } else {
                listener.onCancel();
            }
        });
    }

    /** The body of start, as the closure of the LogTrace advice runs it. */
    public static void startBody(BaseActivity activity, String phone, String password, RegisterCallback listener, JoinPoint joinPoint) {
        // Forwards the first four arguments unchanged to start.
        start(activity, phone, password, listener);
    }

    private EditText phoneView;
    private CountdownView countdownView;
    private EditText codeView;
    private EditText passwordView;
    private EditText confirmPasswordView;
    private SubmitButton commitButton;

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initView() {
        phoneView = findViewById(R.id.et_register_phone);
        countdownView = findViewById(R.id.cv_register_countdown);
        codeView = findViewById(R.id.et_register_code);
        passwordView = findViewById(R.id.et_register_password1);
        confirmPasswordView = findViewById(R.id.et_register_password2);
        commitButton = findViewById(R.id.btn_register_commit);

        // 设置点击监听
        setOnClickListener(countdownView, commitButton);
        // 设置输入法完成监听
        confirmPasswordView.setOnEditorActionListener(this);

        ImmersionBar.setTitleBar(this, findViewById(R.id.tv_register_title));

        // The four inputs are registered with commitButton as the main view. onEditorAction relies
        // on commitButton.isEnabled, so the state this sets decides whether the keyboard's Done
        // key submits.
        InputTextManager.with(this)
                .addView(phoneView)
                .addView(codeView)
                .addView(passwordView)
                .addView(confirmPasswordView)
                .setMain(commitButton)
                .build();
    }

    @Override
    public void initData() {
        // The string-key getString reads the launch extras. The one password extra fills both
        // password fields, so a password passed in already passes the equality check in onClick.
        phoneView.setText(getString(PHONE_KEY));
        passwordView.setText(getString(PASSWORD_KEY));
        confirmPasswordView.setText(getString(PASSWORD_KEY));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == countdownView) {
            // 检测手机号是否合法
            if (phoneView.getText().toString().length() != 11) {
                phoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                RegisterActivity.this.toast(R.string.common_phone_input_error);
                return;
            }
            // No request is made here: the hint toast and the countdown start right away once the
            // length check passes.
            toast(R.string.common_code_send_hint);
            countdownView.start();
            return;
        }

        // The checks run in order: phone length, code length against R.integer.sms_code_length,
        // then password equality. The first failure shakes its field, shows the button error for
        // 3000 ms, toasts and returns, so later checks are skipped.
        if (view == commitButton) {
            if (phoneView.getText().toString().length() != 11) {
                phoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                commitButton.showError(3000);
                RegisterActivity.this.toast(R.string.common_phone_input_error);
                return;
            }

            if (codeView.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                codeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                commitButton.showError(3000);
                RegisterActivity.this.toast(R.string.common_code_error_hint);
                return;
            }

            // Only equality is tested, so two empty passwords pass this check.
            if (!passwordView.getText().toString().equals(confirmPasswordView.getText().toString())) {
                passwordView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                confirmPasswordView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                commitButton.showError(3000);
                RegisterActivity.this.toast(R.string.common_password_input_unlike);
                return;
            }

            // 隐藏软键盘
            hideKeyboard(getCurrentFocus());

            // 提交按钮显示进度
            commitButton.showProgress();

            // 延迟2秒注册成功
            postDelayed(RegisterActivity.this::finishWithDelay, 2000);
        }
    }

    /**
     * Runs 2000 ms after a valid submit and shows success. finishWithResult follows 1000 ms later,
     * so about 3 seconds pass from tap to result.
     */
    private void finishWithDelay() {
        commitButton.showSucceed();

        // 延迟一秒返回注册结果
        postDelayed(this::finishWithResult, 1000);
    }

    /**
     * 返回注册结果并结束当前Activity
     */
    private void finishWithResult() {
        // The result captures the phone and password text as it is at this moment, not at submit
        // time.
        setResult(RESULT_OK, new Intent()
                .putExtra(PHONE_KEY, phoneView.getText().toString())
                .putExtra(PASSWORD_KEY, passwordView.getText().toString()));
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 当点击了键盘的完成按键时
        if (actionId == EditorInfo.IME_ACTION_DONE && commitButton.isEnabled()) {
            // 模拟点击注册按钮
            onClick(commitButton);
            // Done with an enabled button is handled as a commit click and consumed. Any other
            // action returns false and gets the default handling.
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Extends the base status bar setup with a white navigation bar and keyboardEnable, so the
        // layout adjusts while the soft keyboard is shown.
        return super.createStatusBarConfig().navigationBarColor(R.color.white).keyboardEnable(true);
    }

    /**
     * 注册结果回调接口
     */
    public interface RegisterCallback {
        // 注册成功
        void onRegistered(String phone, String password);

        // 取消注册
        void onCancel();
    }
}
