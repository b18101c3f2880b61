/*
 * Plays a video in a player view, either straight from intent extras or, for a cloud file ID,
 * after fetching a play signature from the server. initData and onNewIntent route on the
 * "whereFrom" extra. "0" builds the model directly in playFromIntent, while a missing value loads
 * uid and token from MMKV and goes through loadVideoFromExtras. With a file ID,
 * requestPlayerSignature shows a wait dialog and posts the request; on success it stores pSign and
 * runs playEncryptedVideo, which builds a VideoModel for playVideoModel. The lifecycle callbacks
 * pause, resume and release the player, tracking picture-in-picture and whether the user had
 * already paused before the app went to the background.
 */
package app.zenrenia.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.PlayerSignatureApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.video.VideoDownloadListActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.base.BaseDialog;
import com.tencent.liteav.demo.common.utils.IntentUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.helper.PictureInPictureHelper;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;

import timber.log.Timber;

public class EncryptVideoPlayActivity extends AppActivity
        implements SuperPlayerView.OnSuperPlayerViewCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = EncryptVideoPlayActivity.class.getSimpleName();
    private SuperPlayerView    playerView;
    /**
     * Set in onPause when the activity pauses while in picture-in-picture, and cleared in
     * onResume; onStop reads it to choose between finishing and only pausing.
     */
    private boolean inPictureInPicture = false; // 是否进入了画中画模式
    /**
     * Remembers that the user had already paused before the activity went to the background, so
     * onResume does not restart a video the user stopped.
     */
    private boolean wasPausedBeforeBackground = false;
    /**
     * Filled by loadVideoFromExtras; pSign is later overwritten by the signature response, and
     * whether it is empty decides in playEncryptedVideo if the plain URL or the file ID is played.
     */
    private String videoUrl, coverUrl, fileId, videoTitle,pSign;
    /**
     * Created lazily by showWaitDialog and then reused; set back to null if dismissing throws, so
     * the next show builds a fresh dialog.
     */
    private BaseDialog waitDialog;
    /**
     * uid and token are read from MMKV just before loadVideoFromExtras and sent with the signature
     * request, so they must be set before requestPlayerSignature runs.
     */
    private int uid;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_encrypt_video_play;
    }


    /**
     * Makes the player fill the app width with a 16:9 height, then applies the global player
     * settings; e.g. a width of 1080 gives a height of (int)(1080 * 9 / 16) = 607.
     */
    private void adjustPlayerSize() {
        // 获取屏幕宽度
        int scaleWidth = ScreenUtils.getAppScreenWidth();


        // 获取PlayerView的LayoutParams
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        // 根据视频宽高比例（16:9）计算PlayerView的适配后尺寸
        layoutParams.width = scaleWidth;
        layoutParams.height = (int)(scaleWidth * 9.0f / 16.0f);
        // 修改PlayerView的尺寸
        playerView.setLayoutParams(layoutParams);

        // 更新全局配置
        configurePlayerGlobals();
    }

    /**
     * 配置播放器全局参数
     */
    private void configurePlayerGlobals() {
        // Writes to a shared singleton, so these values apply to every player view in the process,
        // not only this screen's.
        SuperPlayerGlobalConfig config = SuperPlayerGlobalConfig.getInstance();
        // 关闭悬浮窗
        config.enableFloatWindow = false;
        // 悬浮窗位置和尺寸
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        config.floatViewRect = rect;
        config.maxCacheItem = 5;
        // 开启硬件加速
        config.enableHWAcceleration = true;
        config.renderMode = 1;
        config.playShiftDomain = "YOUR_APP_ID.vod2.myqcloud.com";
    }

    /**
     * 关闭等待对话框
     */

    private void dismissWaitDialog() {
        if (!isFinishing()) {
            // Only the reference is dropped when dismiss throws; the error is logged and not
            // rethrown, and nothing is done at all once the activity is finishing.
            try {
                // 只有当对话框存在且正在显示时才关闭
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                //可能出现的异常
                waitDialog = null;
                LogUtils.e(TAG, e.getMessage());
            }
        }
    }


    @Override
    public void initView() {
        // The callback is registered before any play call, so full-screen, float-window and
        // picture-in-picture events from the player reach this activity.
        playerView = findViewById(R.id.encrypt_video_player_view);
        playerView.setPlayerViewCallback(this);
        adjustPlayerSize();
    }

    /**
     * Returns the inverse of the base class setting rather than a fixed value.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        // 不使用滑动返回
        return !super.isSwipeBackEnabled();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Hides both the status bar and the navigation bar for the whole screen.
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);  // 隐藏所有系统栏（状态栏+导航栏）
    }

    private String getUrlParam(String url, String key) {
        // 截取 "?" 后面的字符串
        String queryString = url.substring(url.indexOf("?") + 1);
        // 使用 "&" 分割字符串
        String[] params = queryString.split("&");
        for (String param : params) {
            // 如果 "&" 分割后的字符串是以 "key=" 开头
            if (param.startsWith(key + "=")) {
                // 用 key= 替换为空字符串，返回value
                return param.replace(key + "=", "");
            }
        }
        // 如果url链接中没有找到key的value，返回空字符串
        return "";
    }

    @Override
    public void initData() {

        // A missing bundle and an empty "whereFrom" both take the signature path with stored
        // credentials; "0" plays from extras without reading credentials or calling the server.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            String whereFrom = bundle.getString("whereFrom");
            if (TextUtils.isEmpty(whereFrom)) {
                uid = MMKVUtils.getInstance().getUid();
                token = MMKVUtils.getInstance().getToken();
                loadVideoFromExtras();
            } else {
                if (TextUtils.equals(whereFrom,"0")){
                    playFromIntent();
                } else if (TextUtils.equals(whereFrom,"1")) {

                } else if (TextUtils.equals(whereFrom,"2")) {

                }
            }
        } else {
            uid = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            loadVideoFromExtras();
        }

    }

    /**
     * Builds the model only from extras, with no network request. A missing title falls back to a
     * string resource, and a missing app_id becomes 0. The file ID key is spelled "filed_id" here
     * and in loadVideoFromExtras, so callers must use that spelling.
     */
    private void playFromIntent() {
        // 创建视频模型实例
        SuperPlayerModel videoModel = new SuperPlayerModel();

        // 获取启动Activity的Intent
        Intent intent = getIntent();

        // 设置视频标题，如未提供则使用默认值
        videoModel.title = intent.getStringExtra("video_title");
        if (TextUtils.isEmpty(videoModel.title)) {
            videoModel.title = getString(R.string.superplayer_test_video);
        }

        // 获取视频封面URL
        videoModel.placeholderImage = intent.getStringExtra("video_cover");

        // 设置腾讯云APP ID
        videoModel.appId = intent.getIntExtra("app_id", 0);

        // 创建视频ID容器
        SuperPlayerVideoId videoId = new SuperPlayerVideoId();
        // 设置FileID（云点播分配的文件ID）
        videoId.fileId = intent.getStringExtra("filed_id");
        // 设置播放签名（安全播放凭证）
        videoId.pSign = intent.getStringExtra("pSign");
        // 关联视频ID到播放模型
        videoModel.videoId = videoId;

        // 设置视频URL
        videoModel.url = intent.getStringExtra("video_url");

        // 隐藏清晰度选择控件（不展示分辨率切换选项）
        playerView.setQualityVisible(false);

        // 播放视频
        playerView.playWithModelNeedLicence(videoModel);
    }


    /**
     * 直接通过 url 参数进行播放
     *
     * @param videoModel 视频
     */
    private void playFromUrlParams(VideoModel videoModel) {
        // Only appId, fileId and psign are taken from the txsuperplayer URL, so title and cover
        // are not carried over. An empty appId becomes 0. A non-numeric one makes parseInt throw,
        // which shows a toast, and nothing plays.
        playerView.setQualityVisible(true);

        SuperPlayerModel superModel = new SuperPlayerModel();
        int appId;
        String fileId;
        String psign;
        String videoURL = videoModel.videoURL;
        String tempAppId = getUrlParam(videoURL, "appId");
        try {
            appId = "".equals(tempAppId)?0:Integer.parseInt(tempAppId);
            fileId = getUrlParam(videoURL, "fileId");
            psign = getUrlParam(videoURL, "psign");

            superModel.appId = appId;
            SuperPlayerVideoId playerVideoId = new SuperPlayerVideoId();
            playerVideoId.fileId = fileId;
            playerVideoId.pSign = psign;
            superModel.videoId = playerVideoId;

            playerView.playWithModelNeedLicence(superModel);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.superplayer_scancode_tip, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 根据 VideoModel 构建播放参数并播放
     *
     * @param videoModel videoModel
     */
    private void playVideoModel(final VideoModel videoModel) {
        // The URL branch and the file-ID branch are independent, so a model can carry both a url
        // and a videoId. The only early exit is the txsuperplayer scheme, which hands off to
        // playFromUrlParams.
        playerView.setQualityVisible(true);

        final SuperPlayerModel superPlayerModel = new SuperPlayerModel();

        superPlayerModel.appId = videoModel.appid;
        superPlayerModel.vipWatchMode = videoModel.vipWatchModel;
        if (videoModel.dynamicWaterConfig != null) {
            superPlayerModel.dynamicWaterConfig = videoModel.dynamicWaterConfig;
        }

        // Guarding for a non-empty URL here is what keeps isSuperPlayerUrl from seeing a null URL.
        if (!TextUtils.isEmpty(videoModel.videoURL)) {
            // 直接播放 videoURL 或多清晰度 URL 列表
            if (isSuperPlayerUrl(videoModel)) {
                playFromUrlParams(videoModel);
                return;
            }

            superPlayerModel.title = videoModel.title;
            superPlayerModel.url = videoModel.videoURL;

            // 多清晰度
            superPlayerModel.multiURLs = new ArrayList<SuperPlayerModel.SuperPlayerURL>();
            // multiURLs is always set to a list in this branch, left empty when the model has no
            // alternate qualities.
            if (videoModel.multiVideoURLs != null) {
                for (VideoModel.VideoPlayerURL videoPlayerURL : videoModel.multiVideoURLs) {
                    superPlayerModel.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(videoPlayerURL.url, videoPlayerURL.title));
                }
            }
        }

        // pSign is copied even when it is null, so a file ID without a signature is passed to the
        // player as is.
        if (!TextUtils.isEmpty(videoModel.fileid)) {
            superPlayerModel.videoId = new SuperPlayerVideoId();
            superPlayerModel.videoId.fileId = videoModel.fileid;
            superPlayerModel.videoId.pSign = videoModel.pSign;
        }

        // The title is assigned after both branches so it is set even when only a file ID is
        // present.
        superPlayerModel.title = videoModel.title;
        superPlayerModel.playAction = videoModel.playAction;
        superPlayerModel.placeholderImage = videoModel.placeholderImage;
        superPlayerModel.coverPictureUrl = videoModel.coverPictureUrl;
        superPlayerModel.duration = videoModel.duration;
        superPlayerModel.videoQualityList = videoModel.videoQualityList;
        // The model's download flag becomes the player's cache flag.
        superPlayerModel.isEnableCache = videoModel.isEnableDownload;
        playerView.playWithModelNeedLicence(superPlayerModel);
    }


    /**
     * Turns the stored fields into a VideoModel. Any exception is only logged, so a failure here
     * leaves the player idle without a message to the user.
     */
    private void playEncryptedVideo() {
        try {
            VideoModel videoModel = new VideoModel();

            // 设置腾讯云点播的APP ID（控制台获取）
            videoModel.appid = 1258789526;

            // 设置视频文件ID（云点播上传后获取）
            videoModel.fileid = fileId;

            // 设置视频标题
            videoModel.title = videoTitle;

            // 安全播放凭证处理逻辑
            videoModel.pSign = pSign;
            // With no signature the plain URL is played. With a signature the URL is blanked, so
            // playVideoModel skips its URL branch and plays only by file ID and pSign.
            if (TextUtils.isEmpty(pSign)) {

                // 直接使用原始URL
                videoModel.videoURL = videoUrl;
            } else {
                //如果有签名，则不设置普通的播放地址
                videoModel.videoURL = "";

            }

            // 设置封面图URL（有则使用）
            if (!TextUtils.isEmpty(coverUrl)) {
                videoModel.coverPictureUrl = coverUrl;
            }

            // 设置播放动作类型
            videoModel.playAction = 1;

            // 允许视频被下载
            videoModel.isEnableDownload = true;

            // 调用播放方法
            playVideoModel(videoModel);
        } catch (Exception e) {
            // 异常捕获并记录错误
            Timber.tag(TAG).d("创建视频Model失败Exception：%s", e.getMessage());
        }


    }

    /**
     * 判断 URL 是否为 txsuperplayer://play_vod 协议。
     *
     * @param videoModel model
     * @return 是否是
     */
    private boolean isSuperPlayerUrl(VideoModel videoModel) {
        // Compares the scheme prefix only; whatever query follows is parsed later by getUrlParam.
        return videoModel.videoURL.startsWith("txsuperplayer://play_vod");
    }

    /**
     * 正在播放时切换为悬浮窗模式，否则重置播放器并关闭页面
     */
    private void switchToFloatOrFinish() {
        // Only a video that is actually playing moves to the float window; in any other state the
        // player is reset and the screen closes.
        if (playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            playerView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        } else {
            playerView.resetPlayer();
            finish();
        }
    }


    @SuppressLint("TimberArgCount")
    @Override
    public void onPause() {
        super.onPause();
        // Picture-in-picture keeps playing, so the method returns before pausing. Outside it,
        // FLOAT mode is also left running because the floating window stays visible.
        Timber.tag(TAG).i("onPause state :%s", playerView.getPlayerState());
        // 1. 检测是否支持并已授予画中画权限及Android 7.0以上,处于画中画模式则不暂停
        if (PictureInPictureHelper.hasPipPermission(this) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                && isInPictureInPictureMode()) {
            // 进入画中画窗口
            inPictureInPicture = true;
            return;
        }
        // 2. 非画中画模式则停止播放，非FLOAT模式才暂停播放
        if (playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            // Read before playerView.onPause, so it reflects the user's own pause and not the one
            // applied here.
            wasPausedBeforeBackground = playerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE;
            playerView.onPause();
            // Paired with setNeedToPause(false) at the end of onResume.
            playerView.setNeedToPause(true);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // The in-player picture-in-picture button is hidden while in picture-in-picture and shown
        // again when leaving it.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // 画中画模式变化时，切换画中画按钮的显示
        playerView.showPIPIV(!isInPictureInPictureMode);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes only the request code and results to the player view; the base implementation is
        // not called.
        playerView.onRequestPermissionsResult(requestCode, grantResults);
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onResume() {
        super.onResume();
        // Any resume means the activity is no longer a background picture-in-picture window, so
        // onStop will not finish it.
        inPictureInPicture = false;
        // Playback is resumed only if a video was loaded (PLAYING or PAUSE), no VIP view is
        // showing, and the user had not paused it before leaving.
        if (playerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || playerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            Timber.tag(TAG).i("onResume state :%s", playerView.getPlayerState());
            if (!playerView.isShowingVipView()) {
                // 不是VIP视频，且进入后台前未暂停，则自动继续播放
                if (!wasPausedBeforeBackground) {
                    playerView.onResume();
                }
            }
        }

        // 2. 全屏播放时隐藏导航栏和状态栏
        if (playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            // In full screen the system bars are hidden again, since they can reappear while the
            // activity is away.
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }

            // API 12–18 passes View.GONE as the visibility flags; 19 and above uses sticky
            // immersive mode with fullscreen and hidden navigation.
            if(android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        playerView.setNeedToPause(false);
    }

    @Override
    public void onStartFullScreenPlay() {
        // Entering full screen makes both system bars transparent.
        getStatusBarConfig()
                .statusBarColor(R.color.transparent)  // 状态栏透明
                .navigationBarColor(R.color.transparent)  // 导航栏透明
                .init();
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving full screen keeps the status bar transparent but gives the navigation bar a
        // white background.
        getStatusBarConfig()
                .statusBarColor(R.color.transparent)  // 状态栏保持透明
                .navigationBarColor(R.color.white)  // 导航栏设为白色
                .init();
    }

    @Override
    public void onClickFloatCloseBtn() {
        // The player is reset before finishing so the floating window's playback stops along with
        // the activity.
        playerView.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }



    @Override
    public void onStartFloatWindowPlay() {
        // 返回桌面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // NEW_TASK with the HOME category sends the user to the launcher, which puts this activity
        // in the background while the float window keeps playing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        IntentUtils.safeStartActivity(this, intent);
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onClickHandleVip() {
    }


    @Override
    public void onDestroy() {
        // release always runs, but resetPlayer is skipped in FLOAT mode so the floating window is
        // not torn down here.
        super.onDestroy();
        playerView.release();
        if (playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            playerView.resetPlayer();
        }

    }

    @Override
    public void onShowCacheListClick() {
        // Opens the download list screen when the player's cache list button is tapped.
        Intent intent = new Intent(EncryptVideoPlayActivity.this, VideoDownloadListActivity.class);
        IntentUtils.safeStartActivity(this, intent);
    }

    @Override
    public void onStop() {
        // This only acts when the activity stopped while in picture-in-picture. With the screen on
        // (API 24+), the user closed the PiP window, so the activity finishes. With the screen
        // off, or on an older API, it only pauses.
        super.onStop();
        // 仅在画中画功能可用且权限已授予、当前处于画中画模式时执行
        if (PictureInPictureHelper.hasPipPermission(this) && inPictureInPicture) {
            // 检测设备是否处于交互状态（屏幕亮起）
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // 当Android 7.0及以上且设备处于交互状态时
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && pm.isInteractive()) {
                // 关闭Activity（画中画模式特殊处理）
                finish();
            } else {
                // 其他情况（熄屏或低版本）仅暂停播放
                playerView.onPause();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because loadVideoFromExtras and playFromIntent read
        // getIntent() and would otherwise see the old extras. The routing below matches initData.
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            String whereFrom = bundle.getString("whereFrom");
            if (TextUtils.isEmpty(whereFrom)) {
                uid = MMKVUtils.getInstance().getUid();
                token = MMKVUtils.getInstance().getToken();
                loadVideoFromExtras();
            } else {
                if (TextUtils.equals(whereFrom,"0")){
                    playFromIntent();
                } else if (TextUtils.equals(whereFrom,"1")) {

                } else if (TextUtils.equals(whereFrom,"2")) {

                }
            }
        } else {
            uid = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            loadVideoFromExtras();
        }
    }

    /**
     * Does nothing when the intent has no extras. Otherwise it overwrites all four fields, so
     * values from a previous intent never leak into this one.
     */
    private void loadVideoFromExtras() {
        if (getIntent().getExtras()!=null) {
            videoUrl = getIntent().getExtras().getString("video_url");
            coverUrl = getIntent().getExtras().getString("video_cover");
            fileId = getIntent().getExtras().getString("filed_id");
            videoTitle = getIntent().getExtras().getString("video_title");

            // With no file ID there is nothing to sign, so the URL is played at once; with one,
            // playback waits for the signature response.
            if (TextUtils.isEmpty(fileId)) {
                // pSign is reset here, so a value left over from an earlier intent in this
                // instance no longer applies.
                pSign = null;
                runOnUiThread(this::playEncryptedVideo);
            } else {
                // 显示加载对话框
                showWaitDialog();
                // 加载播放签名
                requestPlayerSignature();
            }
        }
    }

    /**
     * A dialog that is already showing is dismissed and shown again instead of stacking a second
     * one.
     */
    private void showWaitDialog() {
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 请求加密视频播放签名
     */
    public void requestPlayerSignature() {
        // Sends the token, uid and fileId fields, so loadVideoFromExtras must have set them. On
        // failure the error is toasted, the dialog is closed, and nothing plays. A success with a
        // null result or null data also only closes the dialog.
        PostRequest request = EasyHttp.post(this);
        PlayerSignatureApi qrCodeApi = new PlayerSignatureApi();
        qrCodeApi.setToken(token);
        qrCodeApi.setUid(uid);
        qrCodeApi.setFileId(fileId);
        request.api(qrCodeApi).request(new OnHttpListener<HttpData<PlayerSignatureApi.Bean>>() {
            @Override
            public void onHttpFail(Throwable e) {
                // 记录接口请求失败错误日志
                Timber.tag(TAG).d("请求腾讯云播放器签名生成API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onHttpSuccess(HttpData<PlayerSignatureApi.Bean> result) {
                dismissWaitDialog();
                if (result != null) {
                    PlayerSignatureApi.Bean data = result.getData();
                    if (data != null) {
                        pSign = data.getPsign();
                        // runOnUiThread keeps the player calls on the main thread whatever thread
                        // delivered the callback.
                        runOnUiThread(EncryptVideoPlayActivity.this::playEncryptedVideo);
                    }
                }
            }
        });
    }
}
