/*
 * Lets a user log in with a phone number and an SMS code, with QQ, or with WeChat. Each path
 * starts in onClick, which checks the agreement box and the inputs, shows the wait dialog and
 * starts a request. The fields phone, code, token, userId and accountType are shared: click
 * handlers and response callbacks fill them, and later callbacks read them. A successful login
 * stores a LoginApi.Bean through MMKVUtils, resumes JPush, sets the push alias, returns result
 * 1016 and finishes. Users flagged as new first pass through BasicDataActivity. QQ results come
 * back through onActivityResult to qqListener, and WeChat results arrive as a WechatLoginBean
 * event on the EventBus.
 */
package app.zenrenia.com.ui.activity.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.http.api.index.QqLoginApi;
import app.zenrenia.com.http.api.index.SmsApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.PhoneResetActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ErrorBean;
import app.zenrenia.com.ui.entity.WechatLoginBean;
import app.zenrenia.com.utils.HtmlUtils;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.manager.InputTextManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 *  功能：登陆(短信验证码登陆、QQ登陆、微信登陆)
 */
public class LoginAccountActivity extends AppActivity implements TextView.OnEditorActionListener {

    /**
     * Used as the tag for LogUtils and Timber output from this screen.
     */
    private static final String logTag = LoginAccountActivity.class.getSimpleName();
    private CheckBox agreeCheckBox;
    private TextView agreeTextView;
    private RegexEditText phoneEditText;
    private RegexEditText codeEditText;
    private CountdownView sendCodeView;
    private TextView loginTextView;
    private ImageView clearImage, qqLoginImage, wechatLoginImage;
    /**
     * Shared login state. onClick and the response handlers write these fields, and the nested
     * result callbacks read them later, so a second login attempt overwrites what an earlier one
     * left.
     */
    private String phone, code, token;
    /**
     * accountType holds the server's new-user flag: register for phone login, ind for QQ login.
     * The value 1 sends the user to BasicDataActivity.
     */
    private int userId, accountType;
    /**
     * Created lazily by showWaitDialog. dismissWaitDialog sets it back to null if dismiss throws,
     * so the next show builds a new dialog.
     */
    private BaseDialog waitDialog;
    /**
     * Set once in initData and sent as the model field of both the phone and QQ login requests.
     */
    private String deviceName;// 设备品牌+型号
    /**
     * Written by qqListener.onComplete and read by requestQqLogin.
     */
    private String qqAccessToken,qqExpiresIn;// QQ ACCESS_TOKEN  过期时间
    /**
     * Created in loginQq. qqListener calls methods on it, so its callbacks rely on loginQq having
     * run first.
     */
    private Tencent tencent;
    /**
     * Set by registerWechat. sendWechatAuth dereferences it, so it has to run after
     * registerWechat.
     */
    public IWXAPI wxApi;

    /**
     * The same listener is passed to tencent.login and to Tencent.onActivityResultData, so every
     * QQ authorization outcome ends up here.
     */
    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Timber.tag("onComplete").d(((JSONObject) response).optString("openid"));
            // optString returns an empty string when openid is missing, so setOpenId still gets a
            // non-null value.
            String openId = ((JSONObject) response).optString("openid");
             try {
                 // getString throws when a key is missing. The exception is caught and printed,
                 // and the token fields keep whatever they held before, which is null on a first
                 // attempt.
                 qqAccessToken = ((JSONObject) response).getString("access_token");
                 qqExpiresIn = ((JSONObject) response).getString("expires_in");
              }catch (JSONException e){
                 e.printStackTrace();
              }
            LogUtils.e("QQToken"+tencent.getQQToken());
            tencent.setOpenId(openId);
            // Puts the new session on the Tencent instance. The server request that follows only
            // sends qqAccessToken and deviceName.
            tencent.setAccessToken(qqAccessToken,qqExpiresIn);
            requestQqLogin();// QQ登录API
        }

        @Override
        public void onError(UiError uiError) {
            // Closes the dialog that onClick showed before loginQq.
            dismissWaitDialog();
            toast(uiError.errorMessage);

            Timber.tag("errorMessage").d(uiError.errorMessage);
            Timber.tag("errorDetail").d(uiError.errorDetail);
            Timber.tag("errorCode").d("%s", uiError.errorCode);
        }

        @Override
        public void onCancel() {
            dismissWaitDialog();
            toast(getString(R.string.user_canceled_login));
        }

        @Override
        public void onWarning(int code) {
            Timber.tag("onWarning").d("警告码：%s", code);
        }
    };


    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added for it, for example an application context.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, LoginAccountActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    public void initData() {
        String deviceModel = DeviceUtils.getModel();// 设备型号
        String deviceManufacturer = DeviceUtils.getManufacturer();// 设备厂商
        LogUtils.e(logTag, "获取设备厂商:" + deviceManufacturer + " 获取设备型号:" + deviceModel);

        // On Android 10 and later the manufacturer is joined to the model with no separator, so
        // manufacturer "abc" and model "123" give "abc123". Earlier versions send only the model.
        if (SdkVersionUtils.isQ()) {
            deviceName = deviceManufacturer + deviceModel;
        } else {
            deviceName = deviceModel;
        }

    }

    @Override
    public void initView() {

        // The isRegistered guard stops a second register call, which EventBus rejects. onDestroy
        // undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        agreeCheckBox = (CheckBox) findViewById(R.id.login_account_cb_agree);// 勾选协议 CheckBox
        agreeTextView = (TextView) findViewById(R.id.login_account_tv_agree);// 勾选协议 TextView
        phoneEditText = (RegexEditText) findViewById(R.id.login_account_edt_phone);// 输入手机号码 EditText
        loginTextView = (TextView) findViewById(R.id.login_account_tv_into);// 登录 TextView
        qqLoginImage = (ImageView) findViewById(R.id.login_account_img_qq);// QQ登陆 ImageView
        wechatLoginImage = (ImageView) findViewById(R.id.login_account_img_wechat);// 微信登录 ImageView
        codeEditText = (RegexEditText) findViewById(R.id.login_account_edt_code);// 输入验证码 EditText
        sendCodeView = (CountdownView) findViewById(R.id.login_account_tv_send_code);// 发送验证码 CountdownView
        clearImage = (ImageView) findViewById(R.id.login_account_img_del);// 删除验证码 ImageView
        // All five views send their clicks to onClick, which tells them apart by reference.
        setOnClickListener(clearImage, sendCodeView, qqLoginImage, wechatLoginImage, loginTextView);

        InputTextManager.with(this)
                .addView(phoneEditText)
                .addView(codeEditText)
                .setMain(loginTextView)
                .build();

        // 给code EditText添加监听
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field itself instead of s. Both hold the same text, and the clear icon
                // shows only while the code is non-empty.
                String code = codeEditText.getText().toString();

                if (TextUtils.isEmpty(code)){
                    clearImage.setVisibility(View.GONE);
                } else{
                    clearImage.setVisibility(View.VISIBLE);
                }

            }
        });

        //获取隐私政策文本
        String privacyString = agreeTextView.getText().toString();
        HtmlUtils htmlUtils = HtmlUtils.getInstance(this);
        htmlUtils.setLinkText(privacyString,agreeTextView);

        // Pan mode shifts the window so the focused input stays above the keyboard. The utilcode
        // helper works around keyboard resizing in full-screen windows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        KeyboardUtils.fixAndroidBug5497(getWindow());
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Closes the screen without setting a result, so the caller does not get 1016.
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Returning false consumes no editor action, so the system's default handling still runs.
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistering here means the bus stops holding and calling this destroyed activity.
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        if (view == clearImage) {
            codeEditText.setText("");

        } else if (view == sendCodeView) {
            // Trimmed and stored in the field because requestSmsCode reads the phone number from
            // there rather than from a parameter.
            phone = phoneEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast(phoneEditText.getHint().toString());
                return;
            }
            // isMobileSimple accepts a 1 followed by ten digits, so "13800000000" passes while
            // "1234" or a twelve-digit number shows the error toast.
            if (!RegexUtils.isMobileSimple(phone)) {
                toast(getString(R.string.please_enter_right_phone_number));
                return;
            }

            // Each response branch of requestSmsCode dismisses this dialog.
            showWaitDialog();
            requestSmsCode();

        } else if (view == loginTextView) {
            phone = phoneEditText.getText().toString().trim();
            code = codeEditText.getText().toString().trim();
            // The agreement is checked before the inputs, so an unticked box blocks login even
            // with valid input. The toast shows the agreement label text as the prompt.
            if (agreeCheckBox.isChecked() == false) {
                toast(agreeTextView.getText().toString());
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast(phoneEditText.getHint().toString());
                return;
            }
            if (!RegexUtils.isMobileSimple(phone)) {
                toast(getString(R.string.please_enter_right_phone_number));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                toast(codeEditText.getHint().toString());
                return;
            }
            // Both fields were copied into phone and code above, and requestPhoneLogin reads them
            // from there.
            showWaitDialog();
            requestPhoneLogin();// 手机号码登录API

        } else if (view == qqLoginImage) {
            if (agreeCheckBox.isChecked() == false) {
                toast(agreeTextView.getText().toString());
                return;
            }
            // The dialog is dismissed by qqListener on error or cancel, or by requestQqLogin after
            // the server replies.
            showWaitDialog();
            loginQq();

        } else if (view == wechatLoginImage) {
            if (agreeCheckBox.isChecked() == false) {
                toast(agreeTextView.getText().toString());
                return;
            }
            // The WeChat path shows no wait dialog. Its result arrives later through
            // onEventMainThread.
            registerWechat();
        }

    }

    /**
     * 注册微信广播
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerWechat() {
        // Builds the WeChat API with signature checking on and registers the app id. The receiver
        // registers the id again whenever WeChat broadcasts its refresh action.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        // Called only after wxApi has been created above.
        sendWechatAuth();
    }


    /**
     * 短信验证码
     */
    private void requestSmsCode() {
        // Posts SmsApi with the phone number that onClick validated and stored in the phone field.
        EasyHttp.post(this)
                .api(new SmsApi()
                        .setMobile(phone))
                .request(new OnHttpListener<HttpData<SmsApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<SmsApi.Bean> result) {
                        // The countdown starts only on code 200, so a rejected request leaves the
                        // send button ready for another try.
                        if (result != null && result.getCode() == 200) {
                            toast(R.string.common_code_send_hint);
                            sendCodeView.start();// 获取验证码倒计时开始计时

                        } else {
                            toast(result.getMessage());
                        }
                        // Runs after both branches, so the dialog closes whatever the server code
                        // was.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        String s = t.getMessage();
                        // errorBean is parsed from the throwable's message but not used
                        // afterwards. A message that is not valid JSON is ignored here, so the
                        // toast and the dismiss still run.
                        try {
                            ErrorBean errorBean = new Gson().fromJson(s, ErrorBean.class);// 将Json字符串转为实体对象
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }

                        toast(t.getMessage());
                        Timber.tag(logTag).d("请求发送短信(获取验证码)API接口失败原因：%s", t.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 手机号码登录API
     */
    public void requestPhoneLogin() {
        // Sends the phone, the code and deviceName, all taken from fields that onClick and
        // initData set.
        EasyHttp.post(this)
                .api(new LoginApi()
                        .setMobile(phone)
                        .setCode(code)
                        .setModel(deviceName)
                )
                .request(new OnHttpListener<HttpData<LoginApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<LoginApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            // 保存登录实体类到MMKV中
                            MMKVUtils.getInstance().setLoginBean(result.getData());
                            token = result.getData().getToken();
                            userId = result.getData().getUid();
                            accountType = result.getData().getRegister();

                            // register 1 opens BasicDataActivity. Login completes only if that
                            // callback's first argument is 1013; otherwise the screen stays open.
                            // The wait dialog is already dismissed by the call that follows this
                            // block.
                            if (accountType == 1){ // 新用户
                                Intent intent = new Intent();
                                intent.setClass(LoginAccountActivity.this, BasicDataActivity.class);
                                startActivityForResult(intent, (requestCode, data) -> {

                                    // 基础资料设置完成后返回登录结果
                                    if (requestCode == 1013) {
                                        // 保存登录实体类
                                        LoginApi.Bean loginBean = MMKVUtils.getInstance().getLoginBean();
                                        loginBean.setToken(token);
                                        loginBean.setUid(userId);
                                        // Cleared to 0 because the basic profile has just been
                                        // completed.
                                        loginBean.setRegister(0);// 设置是否为新用户（0不是，1是）
                                        loginBean.setMobile(phone);
                                        MMKVUtils.getInstance().setLoginBean(loginBean);

                                        // 推送已停止时恢复推送
                                        if (JPushInterface.isPushStopped(LoginAccountActivity.this)) {
                                            JPushInterface.resumePush(LoginAccountActivity.this);
                                        }
                                        // 设置极光推送别名(参数1：上下文, 参数2：用户Id, 参数3：手机号码)
                                        JPushInterface.setAlias(LoginAccountActivity.this, userId, phone);

                                        // 1016 reaches whichever screen started this one for a
                                        // result.
                                        setResult(1016);// 返回登录成功结果码
                                        finish();
                                    }
                                });
                            }else {
                                // 保存登录实体类
                                LoginApi.Bean loginBean = MMKVUtils.getInstance().getLoginBean();
                                loginBean.setToken(token);
                                loginBean.setUid(userId);
                                loginBean.setRegister(0);// 设置是否为新用户（0不是，1是）
                                loginBean.setMobile(phone);
                                MMKVUtils.getInstance().setLoginBean(loginBean);

                                // 推送已停止时恢复推送
                                if (JPushInterface.isPushStopped(LoginAccountActivity.this)) {
                                    JPushInterface.resumePush(LoginAccountActivity.this);
                                }
                                // 设置极光推送别名(参数1：上下文, 参数2：用户Id, 参数3：手机号码)
                                JPushInterface.setAlias(LoginAccountActivity.this, userId, phone);

                                setResult(1016);// 返回登录成功结果码
                                // After finish, the dismissWaitDialog call below returns early,
                                // because isFinishing is then true.
                                finish();
                            }

                        } else {
                            // A non-200 reply shows the server message and keeps the screen open
                            // so the user can retry.
                            toast(result.getMessage());
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        String s = t.getMessage();
                        // A message that is not valid JSON is caught, so the toast, the log and
                        // the dismiss still run.
                        try {
                            ErrorBean errorBean = new Gson().fromJson(s, ErrorBean.class);// 将Json字符串转为实体对象
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        toast(t.getMessage());
                        Timber.tag(logTag).d("请求短信登录API接口失败原因：%s", t.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * QQ登录
     */
    public void loginQq(){
        // 设置已授权
        Tencent.setIsPermissionGranted(true);
        // 创建Tencent实例，参数1：appId，参数2：应用上下文，参数3：请求文件提供者
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "app.zenrenia.com.provider");
        // Any valid cached session is logged out first, so login always asks for a new
        // authorization and onComplete gets a new token.
        if (tencent.isSessionValid()){
            tencent.logout(this);
        }
        // Requests all scopes. The outcome comes back through onActivityResult to qqListener.
        tencent.login(this,"all",qqListener);// 请求QQ登录
    }

    /**
     * QQ登录API
     */
    public void requestQqLogin() {
        // Sends the QQ access token that qqListener.onComplete stored.
        EasyHttp.post(this)
                .api(new QqLoginApi()
                        .setAccessToken(qqAccessToken)
                        .setModel(deviceName)
                )
                .request(new OnHttpListener<HttpData<QqLoginApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<QqLoginApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {

                            QqLoginApi.Bean bean = result.getData();// 获取请求中的数据
                            // A new, empty bean is built. If the response data is null, this empty
                            // bean is stored and phone and accountType keep their earlier values.
                            LoginApi.Bean loginBean = new LoginApi.Bean();// 创建登录实体类
                            if (bean != null) {
                                userId = bean.getId();
                                token = bean.getToken();
                                accountType = bean.getInd();
                                phone = bean.getMobile();
                                // 保存登录实体类
                                loginBean.setUid(userId);
                                loginBean.setToken(token);
                                loginBean.setRegister(accountType);
                                loginBean.setMobile(phone);

                            }
                            MMKVUtils.getInstance().setLoginBean(loginBean);// 保存登录实体到MMKV

                            // An empty mobile goes to PhoneResetActivity. That branch finishes
                            // without result 1016 and without setting the push alias.
                            if (TextUtils.isEmpty(phone)){
                                // 跳转到手机号码绑定（更换）页面
                                Intent intent = new Intent();
                                intent.setClass(LoginAccountActivity.this, PhoneResetActivity.class);
                                startActivity(intent);
                                finish();

                            }else {
                                // Here ind plays the part that register plays in phone login: 1
                                // means a new user who must fill in basic data first.
                                if (accountType == 1){ // 新用户
                                    Intent intent = new Intent();
                                    intent.setClass(LoginAccountActivity.this, BasicDataActivity.class);
                                    startActivityForResult(intent, (requestCode, data) -> {

                                        // 基础资料设置完成后返回登录结果
                                        if (requestCode == 1013) {
                                            // 保存登录实体类
                                            LoginApi.Bean loginBean1 = MMKVUtils.getInstance().getLoginBean();
                                            loginBean1.setToken(token);
                                            loginBean1.setUid(userId);
                                            // Cleared to 0 once BasicDataActivity has come back
                                            // with 1013.
                                            loginBean1.setRegister(0);// 设置是否为新用户（0不是，1是）
                                            loginBean1.setMobile(phone);
                                            MMKVUtils.getInstance().setLoginBean(loginBean1);

                                            // 推送已停止时恢复推送
                                            if (JPushInterface.isPushStopped(LoginAccountActivity.this)) {
                                                JPushInterface.resumePush(LoginAccountActivity.this);
                                            }
                                            // 设置极光推送别名(参数1：上下文, 参数2：用户Id, 参数3：手机号码)
                                            JPushInterface.setAlias(LoginAccountActivity.this, userId, phone);

                                            setResult(1016);// 返回登录成功结果码
                                            finish();
                                        }
                                    });
                                }else {
                                    // 保存登录实体类
                                    LoginApi.Bean loginBean1 = MMKVUtils.getInstance().getLoginBean();
                                    loginBean1.setToken(token);
                                    loginBean1.setUid(userId);
                                    loginBean1.setRegister(0);// 设置是否为新用户（0不是，1是）
                                    loginBean1.setMobile(phone);
                                    MMKVUtils.getInstance().setLoginBean(loginBean1);

                                    // 推送已停止时恢复推送
                                    if (JPushInterface.isPushStopped(LoginAccountActivity.this)) {
                                        JPushInterface.resumePush(LoginAccountActivity.this);
                                    }
                                    // 设置极光推送别名(参数1：上下文, 参数2：用户Id, 参数3：手机号码)
                                    JPushInterface.setAlias(LoginAccountActivity.this, userId, phone);

                                    // Unlike phone login, an existing QQ user also opens
                                    // HomeActivity before result 1016 is returned.
                                    HomeActivity.start(LoginAccountActivity.this);// 跳转到主页
                                    setResult(1016);// 返回登录成功结果码
                                    finish();
                                }
                            }


                        } else {
                            // Uses ToastUtils directly instead of the activity's toast helper. The
                            // effect for the user is a short toast either way.
                            ToastUtils.showShort(result.getMessage());
                        }
                        dismissWaitDialog();
                    }

                    // 网络请求失败
                    @Override
                    public void onHttpFail(Throwable t) {
                        // The dialog is dismissed before the failure message is shown.
                        dismissWaitDialog();
                        ToastUtils.showShort(t.getMessage());
                        Timber.tag(logTag).d("请求QQ登录API接口失败原因：%s", t.getMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ SDK 回调的请求码
        if (requestCode == 11101 || requestCode == 10102){
            Tencent.onActivityResultData(requestCode,resultCode,data,qqListener);
        }

        super.onActivityResult(requestCode,resultCode,data);
    }

    // 显示等待弹窗
    public void showWaitDialog() {
        // Nothing is shown while the activity is finishing, because a dialog on a closing window
        // would be attached to a dying activity.
        if (isFinishing()) {
            return;
        }

        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // A dialog that is already showing is dismissed and shown again, so repeated calls still
        // leave one visible dialog.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }

    // 关闭等待弹窗
    public void dismissWaitDialog() {
        // Skipped while finishing. In that case the dialog goes away with the activity's window.
        if (isFinishing()) {
            return;
        }

        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // Dropping the reference makes the next showWaitDialog build a new dialog instead of
            // reusing the one that threw.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * EventBus处理（处理微信登录）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatLoginBean wechatLoginBean) {
        // A failed WeChat login does nothing on this screen.
        Boolean isSuccess = wechatLoginBean.isWechat();
        // Only a success flag is read from the event. The uid and mobile come from the stored
        // login bean, so that bean must be saved before the event is posted.
        if (isSuccess) {
            // 获取保存的登录信息
            LoginApi.Bean loginBean = MMKVUtils.getInstance().getLoginBean();
            int  userId1 = loginBean.getUid();
            String phone = loginBean.getMobile();

            // Copied into the fields so the JPush alias below uses the WeChat account's uid and
            // phone.
            this.userId = userId1;
            this.phone = phone;

            // The stored bean is marked as not new before being written back.
            loginBean.setRegister(0);// 设置是否为新用户（0不是，1是）
            MMKVUtils.getInstance().setLoginBean(loginBean);

            // 推送已停止时恢复推送
            if (JPushInterface.isPushStopped(LoginAccountActivity.this)) {
                JPushInterface.resumePush(LoginAccountActivity.this);
            }

            // 设置极光推送别名(参数1：上下文, 参数2：用户Id, 参数3：手机号码)
            JPushInterface.setAlias(LoginAccountActivity.this, userId, phone);

            // Opens the home screen, then returns 1016 and closes, the same as an existing QQ
            // user.
            HomeActivity.start(LoginAccountActivity.this);// 跳转到主页
            setResult(1016);// 返回登录成功结果码
            finish();
          }
    }


    /**
     * 微信登陆授权
     */
    public void sendWechatAuth() {

        try {
            // If WeChat is missing, a toast is shown and no authorization request is sent.
            if (!wxApi.isWXAppInstalled()) {
                toast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo is the WeChat OAuth scope for basic user info. WeChat returns the
            // state string unchanged with its response.
            req.scope = "snsapi_userinfo";
            req.state = "com.lht.bridge.session";
            wxApi.sendReq(req);
        } catch (Resources.NotFoundException e) {
            // Shows the not-installed toast, then rethrows the exception wrapped in a
            // RuntimeException.
            toast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            throw new RuntimeException(e);
        }

    }

}
