/*
 * Settings screen in which one click handler opens sub-screens or records a confirmation text in
 * dialogMessage and shows a confirm dialog. On confirm, handleConfirm picks the action by checking
 * which keyword string the stored text contains: logout for exit or cancellation, cache clearing
 * for the cache. Cache clearing runs in two steps, memory on the calling thread and disk on an
 * executor, and then goes back to the UI thread to refresh the size label. pageKey is set by the
 * privacy and agreement clicks and read back by requestNotice.
 */
package app.zenrenia.com.ui.activity.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.NoticeApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.AboutActivity;
import app.zenrenia.com.ui.activity.BrowserActivity;
import app.zenrenia.com.ui.activity.RichTextActivity;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.utils.LogoutUtils;

import app.zenrenia.com.app.AppActivity;
import app.shared.core.utils.CacheUtils;
import app.shared.core.utils.ThreadUtils;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.SettingBar;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

/**
 * 名称：SettingActivity
 * 描述： 设置Activity
 */
public class SettingActivity
        extends AppActivity {
    // 标识符
    private static final String TAG = SettingActivity.class.getSimpleName();
    public static String getTag() {
        return TAG;
    } // End of getTag method

    private SettingBar notifyBar;
    private SettingBar cacheBar;
    private SettingBar aboutBar;
    private SettingBar updateBar;
    private SettingBar privateBar;
    private SettingBar agreementBar;
    private SettingBar messageBar;
    private SettingBar cancellationBar;
    private AppCompatButton logoutButton;
    // 对话框消息
    private String dialogMessage;
    // 页面关键词汇（进入关于的RichTextActivity使用)
    private String pageKey;
    /**
     * Static accessor for an instance's pageKey; requestNotice uses it to pass on the key set by
     * the last privacy or agreement click.
     */
    public static String getPageKey(SettingActivity activity) {
        return activity.pageKey;
    } // End of getPageKey method

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        notifyBar = findViewById(R.id.setting_sb_notify);
        cacheBar = findViewById(R.id.setting_sb_cache);
        aboutBar = findViewById(R.id.setting_sb_about);
        updateBar = findViewById(R.id.setting_sb_update);
        privateBar = findViewById(R.id.setting_sb_private);
        agreementBar = findViewById(R.id.setting_sb_agreement);
        messageBar = findViewById(R.id.setting_sb_message);
        cancellationBar = findViewById(R.id.setting_sb_cancellation);
        logoutButton = findViewById(R.id.setting_btn_login_out);
        // One listener serves all nine views; onClick tells them apart by comparing references.
        setOnClickListener(notifyBar, cacheBar, aboutBar, updateBar, privateBar,
                agreementBar, messageBar, cancellationBar, logoutButton);
    } // End of initView method

    /**
     * Shows the current total cache size as right-hand text on the cache bar when the screen
     * opens.
     */
    @Override
    public void initData() {
        // 获取应用程序缓存
        cacheBar.setRightText(CacheUtils.getTotalCacheSize(this));
    } // End of initData method

    @Override
    public void onClick(View view) {
        if (view == notifyBar) {
            // 消息通知
            startActivity(NotifySettingsActivity.class);
        } else if (view == cacheBar) {
            // 清除缓存
            dialogMessage = getString(R.string.confirm_clear_cache);
            // The three dialog branches differ only in dialogMessage. handleConfirm later decides
            // the action from that text, so each message must contain the keyword it checks.
            showConfirmDialog();
        } else if (view == aboutBar) {
            // 关于
            startActivity(AboutActivity.class);
        } else if (view == updateBar) {
            // 更新
            toast(R.string.update_no_update);
        } else if (view == privateBar) {
            // 私隐政策
            pageKey = "yszc";
            // pageKey is set here although the browser is given a fixed address; the key is only
            // read later, by requestNotice.
            BrowserActivity.start(SettingActivity.this,
                    "https://www.app-docs.example/tp5/public/privacy.htm");
        } else if (view == agreementBar) {
            // 服务协议
            pageKey = "fwxy";
            RichTextActivity.start(SettingActivity.this, "fwxy");
        } else if (view == messageBar) {
            // 意见留言
            startActivity(LeavingMsgActivity.class);
        } else if (view == cancellationBar) {
            // 取消账户
            dialogMessage = getString(R.string.confirm_cancellation_account);
            showConfirmDialog();
        } else if (view == logoutButton) {
            // 退出账户
            dialogMessage = getString(R.string.confirm_exit_account);
            showConfirmDialog();
        } // End of if
    } // End of onClick method

    /**
     * 更新缓存大小
     */
    private void updateCacheSize() {
        // Re-reads the cache size after clearing; it is called through post so the label is
        // changed on the UI thread.
        cacheBar.setRightText(CacheUtils.getTotalCacheSize(getContext()));
    } // End of updateCacheSize method

    /**
     * 在子线程中清理缓存
     */
    private void clearCache() {
        // Runs on the executor thread started in handleConfirm; Glide's clearDiskCache has to run
        // off the main thread.
        CacheUtils.clearAllCache(this);
        Glide.get(getContext()).clearDiskCache();
        // Posts the label update back to the UI thread, because views must not be touched from the
        // executor thread.
        post(() -> {
            // 更新缓存大小
            updateCacheSize();
        }); // End of Runnable
    } // End of clearCache method

    /**
     * 请求获取公告API接口
     */
    public void requestNotice() {
        NoticeApi api = new NoticeApi();
        // Sends the last stored pageKey; it is null if neither the privacy bar nor the agreement
        // bar has been clicked.
        api.setSign(pageKey);
        EasyHttp.post(SettingActivity.this)
                .api(api)
                .request(new OnHttpListener<HttpData<NoticeApi.Bean>>() {

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求获取公告API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                    } // End of onHttpFail method

                    @Override
                    public void onHttpSuccess(HttpData<NoticeApi.Bean> result) {
                        NoticeApi.Bean notice = result.getData();
                        if (notice != null) {
                            String title = notice.getTitle();
                            String content = notice.getContent();
                            // With non-null data, opens the rich-text screen with the current
                            // pageKey; when data is null nothing happens.
                            RichTextActivity.start(SettingActivity.this, getPageKey(SettingActivity.this));
                        } // End of if
                    } // End of onHttpSuccess method
                }); // End of OnHttpListener
    } // End of requestNotice method

    /**
     * Called by the confirm dialog's listener lambda with the dialog that was confirmed.
     */
    public void onDialogConfirm(BaseDialog dialog) {
        // 处理确定onClick事件
        handleConfirm(dialog);
    } // End of onDialogConfirm method

    /**
     * 处理确定onClick事件
     * @param dialog
     */
    private void handleConfirm(BaseDialog dialog) {
        // 隐藏弹窗
        dialog.dismiss();
        // Checked in order (exit, cancellation, cache); a message that contains more than one
        // keyword takes the first branch that matches. Exit and cancellation both run the same
        // logout.
        if (dialogMessage.contains(getString(R.string.common_exit))) {
            // 注销用户，返回登录
            new LogoutUtils(SettingActivity.this).logout();
        } else if (dialogMessage.contains(getString(R.string.common_cancellation))) {
            // 注销用户，返回登录
            new LogoutUtils(SettingActivity.this).logout();
        } else if (dialogMessage.contains(getString(R.string.setting_cache))) {
            // 清除缓存
            Glide.get(getContext()).clearMemory();
            // Glide's clearMemory runs on the current thread, which must be the main thread, while
            // the slower disk and file clearing goes to the executor.
            ThreadUtils.getExecutor().execute(() -> clearCache());
        } // End of if
    } // End of handleConfirm method

    /**
     * 显示确定对话框
     */
    private void showConfirmDialog() {
        // A new dialog is built on each call, using whatever dialogMessage the last click set.
        new MessageDialog.Builder(getContext())
                .setMessage(dialogMessage)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(dialog -> onDialogConfirm(dialog))
                .show();
    } // End of showConfirmDialog method

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the superclass setting.
        return !super.isSwipeBackEnabled();
    } // End of isSwipeBackEnabled method
} // End of SettingActivity class
