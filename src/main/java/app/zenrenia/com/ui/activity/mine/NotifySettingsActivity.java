/*
 * Mirrors the server's push-notification flag in a switch and lets the user change it. On start it
 * reads the cached uid and token, shows the loading dialog and fetches the flag with
 * NotifySettingsApi. A notice of 1 checks the switch and 0 unchecks it. Toggling the switch,
 * either directly or by tapping the setting bar, stores "1" or "0" in pendingStatus, shows the
 * dialog and sends the value with SetNotifyApi. A successful set fetches the flag again, so the
 * switch ends up following the server's value.
 */
package app.zenrenia.com.ui.activity.mine;

import android.view.View;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.NotifySettingsApi;
import app.zenrenia.com.http.api.mine.SetNotifyApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import timber.log.Timber;

public class NotifySettingsActivity extends AppActivity implements SwitchButton.OnCheckedChangeListener {

    // 日志
    private static final String TAG = NotifySettingsActivity.class.getSimpleName();

    private SettingBar settingBar;
    private SwitchButton switchButton;

    private int uid;
    private String token;
    // 状态为0，则推送关闭，为1则为推送开启
    private String pendingStatus;
    // 加载动画弹窗
    private BaseDialog waitDialog;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * This static accessor lets the anonymous request callbacks reach the switch of the given
     * activity.
     */
    public static SwitchButton getSwitchButton(NotifySettingsActivity activity) {
        return activity.switchButton;
    }

    public void showWaitDialog() {
        if (this.isFinishing()) {
            return;
        }
        if (this.waitDialog == null) {
            WaitDialog.Builder builder = new WaitDialog.Builder(this);
            builder.setMessage(this.getString(R.string.common_loading));
            this.waitDialog = builder.create();
        }
        if (this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
        this.waitDialog.show();
    }

    /**
     * The set-request callback calls this after a successful change, so the status is fetched
     * again from the server.
     */
    public static void refreshNotifyStatus(NotifySettingsActivity activity) {
        activity.requestNotifyStatus();
    }

    private void requestNotifyStatus() {
        PostRequest httpRequest = EasyHttp.post(this);
        NotifySettingsApi notifyApi = new NotifySettingsApi();
        notifyApi.setToken(token);
        notifyApi.setUid(uid);

        httpRequest.api(notifyApi).request(new OnHttpListener<HttpData<NotifySettingsApi.Bean>>() {

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求获取通知状态Api接口失败原因：%s", e.getMessage());
                // 提示
                NotifySettingsActivity.this.toast(e.getMessage());
                // 隐藏等待动画
                NotifySettingsActivity.this.dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<NotifySettingsApi.Bean> result) {
                // 隐藏等待动画
                NotifySettingsActivity.this.dismissWaitDialog();
                // 获取后台通知状态
                int status = result.getData().getNotice();
                // A notice value other than 1 or 0 leaves the switch as it is. The dialog has
                // already been closed above.
                if (status == 1) {
                    // Setting the switch here may call back into onCheckedChanged. That callback would send
                    // another set request with the same value, which starts another refresh.
                    NotifySettingsActivity.getSwitchButton(NotifySettingsActivity.this).setChecked(true);
                } else if (status == 0){
                    NotifySettingsActivity.getSwitchButton(NotifySettingsActivity.this).setChecked(false);
                }
            }
        });
    }

    private void requestSetNotify() {
        PostRequest httpRequest = EasyHttp.post(this);
        SetNotifyApi setNotifyApi = new SetNotifyApi();
        setNotifyApi.setToken(token);
        setNotifyApi.setUid(uid);
        // onCheckedChanged assigns pendingStatus just before it calls here, so the request carries
        // the switch's new state: "1" when checked, "0" when unchecked.
        setNotifyApi.setNotice(pendingStatus);

        httpRequest.api(setNotifyApi).request(new OnHttpListener<HttpData<SetNotifyApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求设置通知状态Api接口失败原因：%s", e.getMessage());
                // 提示
                NotifySettingsActivity.this.toast(e.getMessage());
                // 隐藏等待动画
                NotifySettingsActivity.this.dismissWaitDialog();
            }

            // The dialog is left open here. The status fetch that follows closes it when it either
            // succeeds or fails.
            @Override
            public void onHttpSuccess(HttpData<SetNotifyApi.Bean> result) {
                // 重新刷新通知状态
                refreshNotifyStatus(NotifySettingsActivity.this);
            }
        });
    }

    /**
     * 隐藏加载动画
     */
    public void dismissWaitDialog() {
        if (this.isFinishing()) {
            return;
        }
        // If the dismiss fails, the field is cleared so that the next showWaitDialog builds a new
        // dialog.
        try {
            if (this.waitDialog != null && this.waitDialog.isShowing()) {
                this.waitDialog.dismiss();
            }
        } catch (Exception e) {
            this.waitDialog = null;
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_settings;
    }

    @Override
    public void initData() {
        // Both request builders copy uid and token from these fields, so the fields must be set
        // before either request is sent.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // 显示等待动画
        showWaitDialog();
        // 请求后台通知状态
        requestNotifyStatus();
    }

    @Override
    public void initView() {
        settingBar = findViewById(R.id.notify_settings_sb_no);
        switchButton = findViewById(R.id.notify_settings_sb_status);
        // Registers this activity with the switch. onCheckedChanged below is where the pending status is chosen
        // and the set request is sent.
        switchButton.setOnCheckedChangeListener(this);

        // Tapping the setting bar goes to onClick, which flips the switch and so reaches the same
        // path as toggling the switch by hand.
        setOnClickListener(settingBar);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }


    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        // 开关状态
        showSwitchState(checked);
        // The dialog opens before the request is sent. It is closed either by a failed set or by
        // the status fetch that follows a successful one.
        showWaitDialog();
        if (checked) {
            // 打开通知
            pendingStatus = "1";
        } else {
            // 关闭通知
            pendingStatus = "0";
        }

        // 请求设置操作
        requestSetNotify();
    }

    /**
     * 记录开关状态
     */
    private void showSwitchState(boolean checked) {
        Timber.tag(TAG).d("通知开关状态：%s", checked);
    }

    @Override
    public void onClick(View view) {
        // 切换启动状态
        switchButton.setChecked(!switchButton.isChecked());
    }
}
