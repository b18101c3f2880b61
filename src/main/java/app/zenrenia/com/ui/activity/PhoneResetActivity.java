/*
 * Lets the current account switch to a new phone number by SMS code. The send button checks the
 * number and asks the server for a code, and starts the countdown only on a 200 reply. Submit
 * checks the number and the code, then posts both with the uid and token currently in MMKV. A
 * successful reply replaces uid, token and phone with the server's values and saves a new login
 * bean. Login type 1 then leads through BasicDataActivity, and any other type opens home. One
 * lazily built wait dialog covers each request.
 */
package app.zenrenia.com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.http.api.index.PhoneResetApi;
import app.zenrenia.com.http.api.index.SmsApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.common.BasicDataActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.LogTrace;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.manager.InputTextManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RegexUtils;
import com.hjq.base.BaseDialog;
import com.hjq.widget.view.CountdownView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.aspectj.lang.JoinPoint;

import timber.log.Timber;

/**
 *  重置手机号码界面
 */
public final class PhoneResetActivity extends AppActivity implements TextView.OnEditorActionListener {


    /**
     * Tag for the Timber debug lines written when either request fails.
     */
    private static final String TAG = PhoneResetActivity.class.getSimpleName();

    /**
     * Extra key that start writes the code under and initData reads back into intentCode.
     */
    private static final String KEY_CODE = "code";
    /**
     * 来源页面
     */
    private String whereFrom;

    private EditText phoneEdit;
    private EditText codeEdit;
    private CountdownView sendCodeView;
    private TextView submitView;

    /**
     * Code passed to start, read once in initData.
     */
    private String intentCode;
    /**
     * Phone and code are re-read from the fields on each click. After a successful reset, phone
     * holds the number the server returned.
     */
    private String phone;
    private String verifyCode;

    /**
     * Reloaded from MMKV on every click and sent as the previous identity, then replaced by the
     * server's uid and token on success.
     */
    private int uid;
    private String token;
    /**
     * Server-reported type: 1 routes to BasicDataActivity, and any other value goes straight home.
     */
    private int loginType;

    /**
     * Bean built from the server reply and saved to MMKV. The home path and onLoginResult work on
     * copies read back from MMKV instead.
     */
    private LoginApi.Bean loginBean;
    /**
     * 等待对话框
     */
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.phone_reset_activity;
    }

    @Override
    public void initData() {
        // Reads back the code that start stored under KEY_CODE.
        intentCode = getString(KEY_CODE);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // whereFrom is only used to forward the same extra to BasicDataActivity.
            whereFrom = bundle.getString("whereFrom");
        }

    }

    @Override
    public void initView() {

        phoneEdit = findViewById(R.id.phone_reset_edt_phone);
        codeEdit = findViewById(R.id.phone_reset_edt_code);
        sendCodeView = findViewById(R.id.phone_reset_tv_send_code);
        submitView = findViewById(R.id.phone_reset_tv_into);
        // Both buttons go through onClick. The code field's keyboard action also reaches onClick
        // through onEditorAction.
        setOnClickListener(sendCodeView, submitView);
        codeEdit.setOnEditorActionListener(this);

        // Ties the submit button to the two fields. onEditorAction relies on the enabled state
        // this sets.
        InputTextManager.with(this)
                .addView(phoneEdit)
                .addView(codeEdit)
                .setMain(submitView)
                .build();


    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Stored identity is refreshed before every request, so a token saved since the last click
        // is the one requestLogin sends.
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();
        if (view == sendCodeView) { // 请求发送验证码

            phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                // The field's hint doubles as the prompt shown for an empty number.
                toast(phoneEdit.getHint().toString());
                return;
            }

            // Numbers failing the simple mobile format are rejected before any network call.
            if (!RegexUtils.isMobileSimple(phone)) {
                toast(getString(R.string.please_enter_right_phone_number));
                return;
            }

            // Shown before the request starts; the callbacks dismiss it through hideWaitDialog.
            showWaitDialog();
            requestSmsCode();
        } else if (view == submitView) {

            phone = phoneEdit.getText().toString().trim();
            verifyCode = codeEdit.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                toast(phoneEdit.getHint().toString());
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                toast(getString(R.string.please_enter_right_phone_number));
                return;
            }
            // The code is only checked for emptiness here; the server validates it.
            if (TextUtils.isEmpty(verifyCode)) {
                toast(codeEdit.getHint().toString());
                return;
            }
            showWaitDialog();
            requestLogin();
        }
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {
        SmsApi api = new SmsApi();
        api.setMobile(phone);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<SmsApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<SmsApi.Bean> result) {
                        // Only a 200 code counts as sent. A failed send never starts the
                        // countdown, so the user can press send again.
                        if (result != null && result.getCode() == 200) {
                            toast(R.string.common_code_send_hint);
                            sendCodeView.start();
                        } else {
                            toast(result.getMessage());
                        }
                        hideWaitDialog();

                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        toast(e.getMessage());
                        Timber.tag(TAG).d("\u8bf7\u6c42\u53d1\u9001\u77ed\u4fe1(\u83b7\u53d6\u9a8c\u8bc1\u7801)API\u63a5\u53e3\u5931\u8d25\u539f\u56e0\uff1a%s", e.getMessage());
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 请求登录
     */
    public void requestLogin() {
        PhoneResetApi api = new PhoneResetApi();
        api.setPhone(phone);   // 手机
        api.setCode(verifyCode); // 验证码
        api.setToken(token); // 之前的安全标识
        api.setUid(uid); // 之前的安全标识的uid
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<PhoneResetApi.Bean>>() {
                    // Runs when BasicDataActivity returns. Only the value 1013 completes the flow:
                    // the stored bean gets the new token, uid and phone with register 0, push is
                    // resumed if stopped, and the alias is set from uid and phone. The page then
                    // finishes with result 1016, while any other value leaves it open.
                    private void onLoginResult(int requestCode, Intent data) {
                        // 登录成功
                        if (requestCode == 1013) {
                            LoginApi.Bean loginBean = MMKVUtils.getInstance().getLoginBean();
                            loginBean.setToken(token);
                            loginBean.setUid(uid);
                            loginBean.setRegister(0);
                            loginBean.setMobile(phone);
                            MMKVUtils.getInstance().setLoginBean(loginBean);

                            if (JPushInterface.isPushStopped(PhoneResetActivity.this)) {
                                JPushInterface.resumePush(PhoneResetActivity.this);
                            }
                            JPushInterface.setAlias(PhoneResetActivity.this, uid, phone);
                            setResult(1016);
                            PhoneResetActivity.this.finish();
                        }

                    }

                    public void onHttpSuccess(HttpData<PhoneResetApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            PhoneResetApi.Bean res = result.getData();
                            if (res == null) {
                                return;
                            }
                            // Server values overwrite the ones just sent, so the stored bean and
                            // push alias carry the new identity.
                            uid = res.getUid();
                            token = res.getToken();
                            loginType = res.getLoginType();
                            phone = res.getPhone();

                            loginBean = new LoginApi.Bean();
                            loginBean.setUid(uid);
                            loginBean.setToken(token);
                            // Register starts as the login type, e.g. 1 while basic data is
                            // pending. Both completion paths later rewrite it to 0.
                            loginBean.setRegister(loginType);
                            loginBean.setMobile(phone);

                            MMKVUtils.getInstance().setLoginBean(loginBean);
                            // Example: loginType 1 opens BasicDataActivity, forwarding whereFrom
                            // when it is non-empty. loginType 0 saves the bean with register 0,
                            // sets up push, opens HomeActivity and finishes with result 1017.
                            if (loginType == 1) {
                                // 跳转到基础数据填写页面
                                Intent intent = new Intent();
                                intent.setClass(PhoneResetActivity.this, BasicDataActivity.class);
                                if (!TextUtils.isEmpty(whereFrom)) {
                                    intent.putExtra("whereFrom", whereFrom);
                                }
                                startActivityForResult(intent, (requestCode, data) -> onLoginResult(requestCode, data));

                            } else {

                                // Reads back the bean saved just above and forces register to 0
                                // before saving it again.
                                LoginApi.Bean loginBean = MMKVUtils.getInstance().getLoginBean();
                                loginBean.setToken(token);
                                loginBean.setUid(uid);
                                loginBean.setRegister(0);
                                loginBean.setMobile(phone);
                                MMKVUtils.getInstance().setLoginBean(loginBean);

                                // Push is resumed before the alias is set, so a stopped push
                                // service is running again for the new identity.
                                if (JPushInterface.isPushStopped(PhoneResetActivity.this)) {
                                    JPushInterface.resumePush(PhoneResetActivity.this);
                                }
                                JPushInterface.setAlias(PhoneResetActivity.this, uid, phone);


                                HomeActivity.start(PhoneResetActivity.this);
                                setResult(1017);
                                finish();

                            }

                        } else {
                            // A non-200 reply shows the server's message and keeps the entered
                            // values for a retry.
                            toast(result.getMessage());
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        toast(e.getMessage());
                        Timber.tag(TAG).d("\u8bf7\u6c42\u77ed\u4fe1\u767b\u5f55API\u63a5\u53e3\u5931\u8d25\u539f\u56e0\uff1a%s", e.getMessage());
                        hideWaitDialog();
                    }
                });
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard's done action submits only when the button is enabled, which keeps the
            // same checks as a tap.
            if (submitView.isEnabled()) { // 如果按钮可以点击就让他执行点击事件
                onClick(submitView);
                return true;
            }
        }
        // Returning false leaves other actions, or done on a disabled button, to the default
        // handling.
        return false;
    }

    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {
        // Nothing is shown on a window that is already finishing.
        if (isFinishing()) {
            return;
        }

        // Built once and reused for every later request.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // Dismissing first means a repeated call still ends with exactly one showing dialog.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();

    }

    /**
     * 隐藏等待对话框
     */
    private void hideWaitDialog() {
        if (isFinishing()) {
            return;
        }

        // Dismiss failures are caught so a response callback never crashes the page.
        try {
            if (waitDialog != null) {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Dropping the reference makes the next showWaitDialog build a fresh dialog.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    @LogTrace
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(KEY_CODE, code);

        // A context that is not an Activity has no task to join, so the launch needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The body of start, as the closure of the LogTrace advice runs it. */
    public static void launch(Context context, String code, JoinPoint joinPoint) {
        // Same launch path with the same intent and flags as start.
        start(context, code);
    }
}
