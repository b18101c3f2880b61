/*
 * Shows a splash-screen ad, then routes to the home or protocol screen. onCreate sets the layout
 * and window mode, then initAdSdk either skips the ad when the protocol flag from MMKVUtils is
 * false, or starts the ad SDK, whose success callback fetches an ad into the container with this
 * activity as its listener. Each navigation path starts HomeActivity or ProtocolActivity, picked
 * by that flag as read at that moment, and then finishes; delayed jumps go through mainHandler,
 * whose pending tasks onDestroy clears. The skipReady flag, shared by onPause, onResume and
 * onADDismissed, holds navigation until the activity is in the foreground.
 */
package app.zenrenia.com.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.ad.AdConfigUtils;
import app.zenrenia.com.ad.BiddingReporter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends Activity implements SplashADListener {

    private static final String tag = SplashActivity.class.getSimpleName();

    /**
     * Set by onResume and cleared by onPause, so it is true only while the activity is in the
     * foreground after its first resume, or after navigateAfterAd has armed it while paused.
     */
    public boolean skipReady = false;
    /**
     * Defaults to true and is overwritten by loadNotchSetting in onCreate; it decides whether
     * setupImmersiveMode applies setFullScreenFlags or setLegacyFullscreen.
     */
    public boolean notchAdaptation = true;
    private ViewGroup adContainer;
    private SplashAD splashAd;

    /**
     * Stamped in fetchAndShowAd and read by onNoAD to work out how much of the two-second minimum
     * display time remains.
     */
    private long fetchStartTime = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    public static String getTag() {
        return tag;
    }

    public static ViewGroup getAdContainer(SplashActivity splashActivity) {
        return splashActivity.adContainer;
    }

    public static void startFetchAd(SplashActivity splashActivity, Activity activity, ViewGroup container, SplashADListener listener) {
        splashActivity.fetchAndShowAd(activity, container, listener);
    }

    public static Handler getMainHandler(SplashActivity splashActivity) {
        return splashActivity.mainHandler;
    }


    /**
     * 从广告SDK获取开屏广告，并展示
     *
     * @param activity     广告的activity对象
     * @param adsContainer 广告的塞入的容器对象
     * @param adsListener  广告数据的回调对象
     */
    private void fetchAndShowAd(@NonNull Activity activity, @NonNull ViewGroup adsContainer, @NonNull SplashADListener adsListener) {
        // 记录开始拉取开屏广告的时间
        fetchStartTime = System.currentTimeMillis();
        // The ad gets the passed listener, which in the only call is this activity, so load, tick,
        // dismiss and failure events come back to the callbacks below.
        splashAd = createSplashAd(activity, "YOUR_SPLASH_POS_ID", adsListener);
        splashAd.fetchAndShowIn(adsContainer);
    }

    /**
     * 读取是否进行刘海屏适配的配置
     */
    private void loadNotchSetting() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.qq.e.union.demo.debug", Context.MODE_PRIVATE);
        final String notchAdaptationSp = "splashAdNotchAdaptation";
        // The setting is stored as a string and parsed, so a missing key yields "true", and any
        // stored text other than a case-insensitive "true" turns adaptation off.
        notchAdaptation = Boolean.parseBoolean(sharedPreferences.getString(notchAdaptationSp, "true"));
    }

    // 全屏沉浸显示，Android P 及以上允许内容延伸到刘海区域
    private void setFullScreenFlags() {
        // From API 19 sticky immersive mode is used so the hidden bars reappear only briefly on a
        // swipe; older versions fall back to low-profile. Both variants hide the status and
        // navigation bars and lay content out behind them.
        int flags = Build.VERSION.SDK_INT >= 19 ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) : (View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // Re-applying the mode on every visibility change keeps the screen full-screen after the
        // system brings the bars back.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiChanged);
        // layoutInDisplayCutoutMode exists only from API 28, so earlier versions stop after
        // setting the flags.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(attrs);
    }

    /**
     * 初始化配置
     */
    private void initAdSdk() {
        // With the protocol flag false the SDK is never initialized and the user is sent to
        // ProtocolActivity after one second.
        if (MMKVUtils.getInstance().getProtocol()) {
            // 收集设备安装的应用的列表
            GlobalSetting.setEnableCollectAppInstallStatus(true);
            GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    LogUtils.e(getTag(), "gdt onStartFailed:", e.toString());
                    // On start failure no ad is shown; one second later the protocol flag is read
                    // again to pick the next screen, and finish runs even if startActivity throws.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (MMKVUtils.getInstance().getProtocol()) {
                                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                } else {
                                    startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            finish();
                        }
                    }, 1000);
                }

                @Override
                public void onStartSuccess() {
                    LogUtils.e(getTag(), "gdt onStartSuccess");
                    // SDK 初始化完成后才能拉取并展示广告
                    startFetchAd(SplashActivity.this, SplashActivity.this, getAdContainer(SplashActivity.this), SplashActivity.this);
                }
            });
            // 设置用户渠道
            GlobalSetting.setChannel(3);
            GlobalSetting.setEnableMediationTool(true);
            // 可用于透传自定义参数
            Map<String, String> extraData = new HashMap<String, String>();
            extraData.put("shakable", "0");
            GlobalSetting.setExtraUserData(extraData);
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * 对当前窗口的显示进行设置
     *
     * @param visibility 按位进行可见性的设置
     */
    private void onSystemUiChanged(int visibility) {
        setupImmersiveMode();
    }

    /**
     * 对当前窗口的显示进行设置
     *
     * @param visibility 按位进行可见性的设置
     */
    private void onFullscreenUiChanged(@SuppressWarnings({"unused"}) int visibility) {
        setupImmersiveMode();
    }

    /**
     * 可以跳转时进入主页面或协议页面，否则标记为可以跳转
     */
    private void navigateAfterAd() {
        // Example: the ad is dismissed while the user is in another app; onPause has cleared
        // skipReady, so this call only sets it, and the next onResume sees true and navigates.
        // Dismissed in the foreground, skipReady is already true and navigation happens at once.
        if (skipReady) {
            try {
                if (MMKVUtils.getInstance().getProtocol()) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    startActivity(new Intent(this, ProtocolActivity.class));
                }
            } catch (Exception ignored) {
            }
            finish();
        } else {
            skipReady = true;
        }
    }

    /**
     * 对广告对象进行配置：广告竞价相关参数设置
     *
     * @param splashAd 广告对象
     */
    private void configureAd(@NonNull SplashAD splashAd) {
        // Called from onADLoaded, so the report and the optional bid price apply to an ad that has
        // already loaded.
        BiddingReporter.report(splashAd);
        if (AdConfigUtils.isNeedSetBidEcpm()) {
            // 透出价格
            splashAd.setBidECPM(300);
        }
    }

    /**
     * 按照屏幕的沉浸模式进行设置
     */
    private void setupImmersiveMode() {

        if (!notchAdaptation) {
            setLegacyFullscreen();
        } else {
            setFullScreenFlags();
        }
    }

    /**
     * 不做刘海屏适配时的窗口显示设置
     */
    private void setLegacyFullscreen() {
        // Only LAYOUT_STABLE is set, so the status and navigation bars stay visible and content is
        // not drawn under the cutout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onFullscreenUiChanged);
    }

    /**
     * 创建SplashAD对象，该对象用于加载并展示开屏广告。
     *
     * @param activity 启动类传入的activity对象
     * @param posId    广告位ID
     * @param listener 广告状态监听器
     * @return 开屏广告对象
     */
    public SplashAD createSplashAd(@NonNull Activity activity, @NonNull String posId, SplashADListener listener) {
        SplashAD ad = new SplashAD(activity, posId, listener, 0);
        ad.setDeveloperLogo(R.mipmap.app_logo);
        // 设置自定义的加载参数
        ad.setLoadAdParams(AdConfigUtils.getLoadAdParams("splash"));
        return ad;
    }

    /**
     * 广告开屏界面被点击时的调用
     */
    @Override
    public void onADClicked() {
        LogUtils.i(tag, "AD_DEMO", "SplashADClicked");
    }

    /**
     * 跳入到主页面
     */
    @Override
    public void onADDismissed() {
        LogUtils.i(tag, "AD_DEMO", "SplashADDismissed");
        navigateAfterAd();
    }

    /**
     * 开屏展示成功的时候会被回调，这意味着一次曝光
     */
    @Override
    public void onADExposure() {
        LogUtils.i(tag, "AD_DEMO", "SplashADExposure");
    }

    /**
     * 广告加载成功的调用
     *
     * @param expireTimestamp 广告过期的时间戳
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        LogUtils.i(tag, "AD_DEMO", "SplashADFetch" + " expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAd.getECPMLevel() + ", ECPM: " + splashAd.getECPM() + ", testExtraInfo:" + splashAd.getExtraInfo().get("mp") + ", request_id:" + splashAd.getExtraInfo().get("request_id"));
        configureAd(splashAd);
    }

    /**
     * 广告显示成功的会调用
     */
    @Override
    public void onADPresent() {
        LogUtils.i(tag, "AD_DEMO", "SplashADPresent");
    }

    /**
     * 广告倒计时更新
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        LogUtils.i(tag, "AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    /**
     * 创建页面
     *
     * @param savedInstanceState 保存的页面状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 步骤1：调用Activity的setContentView()方法，设置该Activity中展示的UI界面
        setContentView(R.layout.splash_activity);
        // 步骤2：从UI文件获取广告容器，进行广告的显示
        adContainer = (ViewGroup) this.findViewById(R.id.splash_container);
        // 步骤3：读取刘海屏适配配置
        loadNotchSetting();
        // Only the notch-adapted mode is applied at creation; with adaptation off the window keeps
        // the layout's defaults.
        if (notchAdaptation) {
            setFullScreenFlags();
        }
        // 配置广告SDK的基本信息
        initAdSdk();
    }

    /**
     * 对Activity进行关闭时的调用
     */
    @Override
    public void onDestroy() {
        // Every pending runnable calls startActivity and finish on this activity, so clearing them
        // keeps a delayed jump from firing after the activity is destroyed.
        super.onDestroy();
        // 移除所有尚未执行的跳转任务
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 拦截 HOME 键，其余按键交给系统处理
     *
     * @param keyCode 键值
     * @param event   事件
     * @return 事件是否已被处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only HOME is consumed: for HOME the expression is true, while for BACK it reduces to
        // super.onKeyDown, the same as any other key.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return keyCode != KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求广告的回调
     * <p>
     * 加载广告失败的时候调用
     *
     * @param adError 广告加载失败的错误信息
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onNoAD(@NonNull AdError adError) {
        String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg());
        LogUtils.i(tag, "AD_DEMO", str);

        // Posting to the main-looper handler shows the toast on the UI thread whatever thread this
        // callback runs on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(str);
            }
        });

        // 从开始拉取广告算起，至少停留 2 秒再跳转
        long alreadyDelayMills = System.currentTimeMillis() - fetchStartTime;
        // Example: a failure 500 ms after the fetch started gives a 1500 ms delay; a failure after
        // 2500 ms gives 0, so the jump runs on the next pass of the main loop.
        long shouldDelayMills = alreadyDelayMills > 2000 ? 0 : 2000 - alreadyDelayMills;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (MMKVUtils.getInstance().getProtocol()) {
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                finish();
            }
        }, shouldDelayMills);
    }

    /**
     * 页面关闭或者切换到后台时调用
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clearing here means an ad dismissal while in the background only arms navigation instead
        // of starting an activity from the background.
        skipReady = false;
    }

    /**
     * 页面显示时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first onResume finds false and only sets the flag; a later resume navigates only if
        // navigateAfterAd armed the flag while paused.
        if (skipReady) {
            navigateAfterAd();
        }
        skipReady = true;
    }
}
