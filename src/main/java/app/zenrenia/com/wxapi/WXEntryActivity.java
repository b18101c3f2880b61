/*
 * Receives the WeChat SDK's callbacks for login authorization and sharing, then completes a login
 * against the app's own server. onCreate and onNewIntent pass the incoming intent to the IWXAPI,
 * which calls back onReq or onResp. A share response shows a toast and finishes. A successful
 * authorization stores the auth code and a device model string in fields, shows the wait dialog
 * and calls loginWithWechat. That request saves the returned credentials to MMKV and opens phone
 * setup, basic data entry or the home screen, finishing this activity in each path.
 */
package app.zenrenia.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.LoginApi;
import app.zenrenia.com.http.api.index.WechatLoginApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.HomeActivity;
import app.zenrenia.com.ui.activity.PhoneResetActivity;
import app.zenrenia.com.ui.activity.common.BasicDataActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import timber.log.Timber;

/**
 * @Description 微信登录和微信分享的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LifecycleOwner {

    /**
     * Tag for both the Timber failure log and the LogUtils device log.
     */
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    // 提示信息
    private String toastMessage = "", tipMessage = "";
    /**
     * Created lazily by showWaitDialog and then reused; set back to null when dismissing throws,
     * so the next show builds a new dialog.
     */
    private BaseDialog waitDialog;
    /**
     * Filled from the SendAuth response in onResp; wxCode and deviceModel must be set before
     * loginWithWechat runs, because it sends them.
     */
    private String wxCode, openId, wxState, deviceModel;


    /**
     * uid, token, userStatus and phone are copied from the login response; onNewIntent reloads
     * token and uid from MMKV.
     */
    private int uid;
    private String token;
    private int userStatus;
    private String phone;
    private int reserved;

    /**
     * Lifecycle events reach the registry only from onCreate (ON_CREATE) and onDestroy
     * (ON_DESTROY).
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * 关闭等待框
     */
    public void dismissWaitDialog() {
        // 当前 Activity 已经销毁就不处理了
        if (isFinishing()) {
            // Skipped once finishing, so a dialog is not touched while the window is going away.
            return;
        }
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // Dropping the reference makes showWaitDialog build a new dialog next time.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * Posts wxCode and deviceModel to the WeChat login API, then routes by the response: an empty
     * phone goes to PhoneResetActivity, userStatus 1 goes to BasicDataActivity, and anything else
     * goes to HomeActivity after push setup.
     */
    public void loginWithWechat() {
        PostRequest request = EasyHttp.post(this);
        WechatLoginApi api = new WechatLoginApi();
        api.setCode(wxCode);
        api.setModel(deviceModel);
        request.api(api)
                .request(new OnHttpListener<HttpData<WechatLoginApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<WechatLoginApi.Bean> data) {
                        // Only wrapper code 200 counts as success; any other code, or null data,
                        // toasts the server message or the login_failed fallback and finishes.
                        if (data != null && data.getCode() == 200) {

                            WechatLoginApi.Bean myData = data.getData();

                            // A fresh bean is saved to MMKV before any routing, so the next screen
                            // can read uid, token and mobile.
                            LoginApi.Bean loginBean = new LoginApi.Bean();

                            uid = myData.getId();
                            token = myData.getToken();
                            userStatus = myData.getInd();
                            phone = myData.getMobile();

                            loginBean.setUid(uid);
                            loginBean.setToken(token);
                            loginBean.setRegister(userStatus);
                            loginBean.setMobile(phone);

                            MMKVUtils.getInstance().setLoginBean(loginBean);

                            // An empty or null mobile sends the user to phone setup with whereFrom
                            // "1"; the return ends the callback right after finish().
                            if (TextUtils.isEmpty(phone)) {
                                Intent setPhoneIntent = new Intent();
                                setPhoneIntent.setClass(WXEntryActivity.this, PhoneResetActivity.class);
                                setPhoneIntent.putExtra("whereFrom", "1");

                                startActivity(setPhoneIntent);
                                finish();
                                return;
                            } else {
                                // A userStatus (the response's ind value) of 1 opens basic data
                                // entry instead of the home screen.
                                if (userStatus == 1) {
                                    Intent setUserData = new Intent();
                                    setUserData.setClass(WXEntryActivity.this, BasicDataActivity.class);
                                    setUserData.putExtra("whereFrom", "1");

                                    startActivity(setUserData);
                                    finish();
                                } else {
                                    // Re-reads the saved bean, sets register to 0 and saves it
                                    // again; for example ind 0 with a non-empty mobile ends here
                                    // and opens HomeActivity.
                                    LoginApi.Bean loginBean2 = MMKVUtils.getInstance().getLoginBean();
                                    loginBean2.setToken(token);
                                    loginBean2.setUid(uid);
                                    loginBean2.setRegister(0);
                                    loginBean2.setMobile(phone);
                                    MMKVUtils.getInstance().setLoginBean(loginBean2);

                                    // Push is resumed first if it was stopped, so the alias set
                                    // next applies to an active push service.
                                    if (JPushInterface.isPushStopped(WXEntryActivity.this)) {
                                        // 调用 Resume API
                                        JPushInterface.resumePush(WXEntryActivity.this);
                                    }
                                    // 以 uid 作为序列号、手机号作为别名设置推送别名
                                    JPushInterface.setAlias(WXEntryActivity.this, uid, phone);

                                    HomeActivity.start(WXEntryActivity.this);
                                    finish();
                                }
                            }

                        } else {
                            ToastUtils.showShort(data != null ? data.getMessage() : getString(R.string.login_failed));
                            finish();
                        }

                        // Reached on the error path and on the two branches that do not return.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // On failure, shows and logs the exception message, hides the dialog and
                        // closes the activity.
                        ToastUtils.showShort(e.getMessage());
                        Timber.tag(TAG).d("请求微信登录API接口失败原因：%s", e.getMessage());
                        dismissWaitDialog();
                        finish();
                    }
                });
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog() {
        // 当前 Activity 已经销毁就不处理了
        if (isFinishing()) {
            return;
        }

        // Built once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        }

        // A dialog already showing is dismissed and shown again rather than stacked.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        // The true argument asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // Passes the launch intent to the SDK, which routes it to onReq or onResp; any exception
        // is only printed, and the activity stays open.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 收到微信客户端发来的请求，不做处理
     */
    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * 第三方 App 发送到微信请求处理后的响应结果，会回调到该方法中。
     * <pre>
     * app发送消息给微信，处理返回消息的回调
     * {@link #onResp(BaseResp)} getType = {@link ConstantsAPI#COMMAND_SENDAUTH} = 1
     * {@link #onResp(BaseResp)} getType = {@link ConstantsAPI#COMMAND_SENDMESSAGE_TO_WX} = 2
     * </pre>
     */
    @Override
    public void onResp(BaseResp resp) {
        // Response types other than share and auth fall through to the empty default, which
        // neither toasts nor finishes.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (resp.errCode) {
                    // Each share outcome toasts a message and finishes; an auth-denied result is
                    // reported as a share failure.
                    case BaseResp.ErrCode.ERR_OK:
                        tipMessage = getResources().getString(R.string.share_success);
                        Toast.makeText(WXEntryActivity.this, tipMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        tipMessage = getResources().getString(R.string.share_canceled);
                        Toast.makeText(WXEntryActivity.this, tipMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        tipMessage = getResources().getString(R.string.share_failed);
                        Toast.makeText(WXEntryActivity.this, tipMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        tipMessage = getResources().getString(R.string.unknown_mistake);
                        Toast.makeText(WXEntryActivity.this, tipMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // The model string is sent to the server as part of the login request.
                        String deviceModel1 = DeviceUtils.getModel();
                        String deviceManufacturer = DeviceUtils.getManufacturer();
                        LogUtils.e(TAG, "获取设备厂商:" + deviceManufacturer + " 获取设备型号:" + deviceModel1);

                        // Android 10 及以上拼接厂商与型号
                        if (SdkVersionUtils.isQ()) {
                            deviceModel = deviceManufacturer + deviceModel1;
                        } else {
                            deviceModel = deviceModel1;
                        }
                        // A COMMAND_SENDAUTH response is a SendAuth.Resp, which carries the auth
                        // code, openId and state.
                        final SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        wxCode = authResp.code;
                        openId = authResp.openId;
                        wxState = authResp.state;

                        toastMessage = getResources().getString(R.string.login_success);

                        // The activity is not finished here; the callbacks in loginWithWechat
                        // close it once the request completes.
                        showWaitDialog();
                        loginWithWechat();

                        break;
                    // Cancel, denial and other codes each toast a message and finish without
                    // calling the server.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        toastMessage = getResources().getString(R.string.user_canceled_login);
                        Toast.makeText(WXEntryActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        toastMessage = getResources().getString(R.string.login_failed);
                        Toast.makeText(WXEntryActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        toastMessage = getResources().getString(R.string.unknown_mistake);
                        Toast.makeText(WXEntryActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;
            default:
        }
    }

    /**
     * 当设置的flag为SingleTop或SingleTask时生效，Intent内容更新时寄回该方法
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent; after the SDK dispatches it, token and
        // uid are overwritten with the values stored in MMKV.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();
    }


}
