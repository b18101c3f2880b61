/*
 * Runs a two-person video class on the NERtc SDK. The activity starts the engine with itself as
 * the event callback and reads its launch extras. It then creates a room on the app server,
 * fetches a channel token and joins the channel under an id chosen by whereFrom. After that, SDK
 * callbacks drive the flow: a joining remote user gets the remote view, while a leaving user, a
 * disconnect or our own leave ends in deleting the server room, and that request's success
 * finishes the activity. Toolbar buttons open a camera and microphone dialog, refresh room info,
 * record after a short countdown, toggle a whiteboard fragment, or exit. HTTP and SDK callbacks
 * share state through this activity's fields.
 */
package app.zenrenia.com.ui.activity.classroom;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.classroom.RecordingStartApi;
import app.zenrenia.com.http.api.classroom.RecordingStopApi;
import app.zenrenia.com.http.api.nertc.NerTcCreateRoomApi;
import app.zenrenia.com.http.api.nertc.NerTcDelRoomApi;
import app.zenrenia.com.http.api.nertc.NerTcRoomInfoApi;
import app.zenrenia.com.http.api.nertc.NerTcTokenApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.dialog.HardwareSetupDialog;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.service.RecordingService;
import app.flat.whiteboard.WhiteboardFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;

/**
 * 双人视频通话，基于网易云信 NERtc SDK，实现 NERtcCallback 回调
 */
public class NerTcVideoCallActivity extends AppActivity implements Runnable, NERtcCallback {

    private static final String TAG = NerTcVideoCallActivity.class.getSimpleName();
    public static final int PERMISSION_REQUEST_CODE = 100;

    private RelativeLayout contentLayout;
    private FrameLayout whiteboardContainer;

    private ImageView backgroundImage;
    private NERtcVideoView localVideoView;
    private NERtcVideoView remoteVideoView;

    private LinearLayout setupLayout;
    private LinearLayout personnelLayout;
    private LinearLayout recordLayout;
    private ImageView recordImage;
    private LinearLayout whiteboardLayout;
    private LinearLayout closeLayout;


    private TextView memberCountText;
    private MessageDialog.Builder messageDialogBuilder;
    private HardwareSetupDialog.Builder hardwareSetupBuilder;

    /**
     * Set by bindRecordingService and cleared by unbindRecordingService, so null means no
     * connection is held.
     */
    private RecordingServiceConnection recordingConnection;
    /**
     * Created on the first whiteboard show and kept afterwards; hiding only disconnects its room,
     * and destroyWhiteboard destroys the room on exit.
     */
    private WhiteboardFragment whiteboardFragment;

    private boolean audioEnabled = true;
    private boolean videoEnabled = true;
    /**
     * Set only when onJoinChannel reports result 0 and cleared by stopCall; it decides whether
     * leaving goes through leaveChannel or finishes directly, and whether fetchRoomInfo joins.
     */
    private boolean joined = false;
    private boolean frontCamera = true;
    private boolean speakerOn = true;
    /**
     * Chooses what the record button does: stop when true, countdown and then start when false;
     * only the recording HTTP callbacks change it.
     */
    private boolean recording = false;
    private boolean whiteboardShown = false;

    /**
     * Launch mode from the extras: "1" asks for confirmation before exiting and uses teacherId as
     * the channel uid, "2" uses studentId, and "3" or anything else uses userId; "3" also makes
     * createRoom send type "1".
     */
    private String whereFrom;
    private String userId;
    /**
     * uid and token are the app session credentials read from MMKVUtils and sent with every server
     * request here; they are not the NERtc channel uid or token.
     */
    private int uid;
    private String token;
    /**
     * Server-side id that is parsed with Integer.parseInt for every request and passed to the
     * whiteboard, so a missing or non-numeric value makes those requests throw
     * NumberFormatException.
     */
    private String roomId;
    /**
     * Task id returned by the recording start request and sent back by stopRecording; it stays
     * null if the start response carried no data.
     */
    private String recordingId;

    private String teacherId;
    private String studentId;
    /**
     * Channel token saved by requestToken and reused by fetchRoomInfo when it joins.
     */
    private String nertcToken;
    /**
     * Channel name: it may come from the extras, is replaced by createRoom's result, and is
     * replaced again by the first entry that fetchRoomInfo returns.
     */
    private String nertcRoomName;
    private List<NerTcRoomInfoApi.Bean> roomInfoList;

    private BaseDialog waitDialog;

    /**
     * Main-looper handler used for the delayed start after a permission request; onDestroy removes
     * this activity's own Runnable from it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdown value read and decremented by run; 1 is the value at which recording starts.
     */
    private int countdown;

    /**
     * Decimal string chosen by startCall and turned into the numeric channel uid with
     * Long.parseLong.
     */
    private String targetId;

    // 权限检查
    public void checkPermissionsAndStart() {
        // NERtc.checkPermission returns the permissions still missing, so an empty list lets the
        // call start at once.
        List<String> permissions =
                NERtc.checkPermission(this); // 检查应用是否已经被授权获得相关权限
        if (permissions.size() > 0) { // 申请权限
            // When permissions are requested, startCall is scheduled 2 s later whether or not the
            // user has answered by then.
            ActivityCompat.requestPermissions(
                    this,
                    permissions.toArray(new String[]{}),
                    PERMISSION_REQUEST_CODE
            );
            // 延时
            handler.postDelayed(this::startCall, 2000);
        } else {
            startCall();
        }
    }

    /**
     * Countdown tick posted by startCountdown. Starting from 4, each tick decrements and shows the
     * value, so the text reads 3, 2, 1 about 990 ms apart. The tick that finds 1 restores the
     * button and starts recording instead of posting again, roughly 3 s after the tap.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void run() {
        if (countdown == 1) {
            hideCountdownButton();
            startRecording();
            return;
        }
        countdown--;
        memberCountText.setText(String.format("%d ", countdown));
        postDelayed(this, 990);
    }

    public void startCountdown() {
        memberCountText.setVisibility(View.VISIBLE);
        // The record button is disabled while counting, so a second tap cannot start a parallel
        // countdown.
        recordLayout.setEnabled(false);
        countdown = 4;
        post(this);
    }

    public void hideCountdownButton() {
        // Sets the terminal value and re-enables the record button; run calls this just before
        // startRecording.
        countdown = 1;
        recordLayout.setEnabled(true);
        memberCountText.setVisibility(View.GONE);
    }

    // ==================================================================

    public void showWaitDialog() {
        // The dialog is built lazily and reused; one that is already showing is dismissed and
        // shown again, and nothing happens once the activity is finishing.
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(
                        getString(R.string.common_loading)).create();
            }
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                waitDialog = null;
            }
        }
    }

    // ==================================================================

    private void initNertcSdk() {
        // Default parameters are applied before init. Init gets the application context and this
        // activity as NERtcCallback, so every channel event below arrives here. On an exception
        // the engine is released and init is tried once more; a second failure shows a toast and
        // finishes. Local audio and video are then turned on and bound to localVideoView, which
        // initView must already have assigned.
        NERtcParameters parameters = new NERtcParameters();
        NERtcEx.getInstance().setParameters(parameters);

        NERtcOption option = new NERtcOption();
        option.logLevel = 2;
        try {
            NERtcEx.getInstance().init(getApplicationContext(), "YOUR_NERTC_APP_KEY", this, option);
        } catch (Exception e) {
            NERtcEx.getInstance().release();
            try {
                NERtcEx.getInstance().init(getApplicationContext(), "YOUR_NERTC_APP_KEY", this, option);
            } catch (Exception e1) {
                Toast.makeText(this, "SDK初始化失败", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        setAudioEnabled(true);
        setVideoEnabled(true);
        setupLocalVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nertc_video_call;
    }

    @Override
    public void initData() {
        // The order matters: the SDK comes first so the local canvas is ready, then the extras
        // that startCall and createRoom read, then the permission check that starts the call.
        initNertcSdk();
        readIntentExtras();
        checkPermissionsAndStart();
    }

    @Override
    public void initView() {
        contentLayout = findViewById(R.id.nertc_video_call_rl_content);
        whiteboardContainer = findViewById(R.id.nertc_video_call_fl_content);
        backgroundImage = findViewById(R.id.nertc_video_call_img_bg);
        localVideoView = findViewById(R.id.nertc_video_call_view_local);
        remoteVideoView = findViewById(R.id.nertc_video_call_view_remote);

        setupLayout = findViewById(R.id.nertc_video_call_ll_setup);
        personnelLayout = findViewById(R.id.nertc_video_call_ll_personnel);
        recordLayout = findViewById(R.id.nertc_video_call_ll_record);
        recordImage = findViewById(R.id.nertc_video_call_img_record);
        whiteboardLayout = findViewById(R.id.nertc_video_call_ll_whiteboard);
        closeLayout = findViewById(R.id.nertc_video_call_ll_close);
        memberCountText = findViewById(R.id.nertc_video_call_tv_num);

        // Tapping either video view swaps which one is full screen.
        setOnClickListener(
                setupLayout,
                personnelLayout,
                recordLayout,
                whiteboardLayout,
                closeLayout,
                localVideoView,
                remoteVideoView
        );

        // The call starts with the local camera full screen and the remote view as the small tile.
        switchToLocalMain();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == setupLayout) {

            // A new builder is made on each tap, seeded with the current camera, video and audio
            // flags; each listener callback stores the new flag, applies it to the SDK and closes
            // the dialog.
            hardwareSetupBuilder = new HardwareSetupDialog.Builder(this);
            hardwareSetupBuilder.setFrontCamera(frontCamera);
            hardwareSetupBuilder.setVideoEnabled(videoEnabled);
            hardwareSetupBuilder.setAudioEnabled(audioEnabled);
            hardwareSetupBuilder.setCancelable(true);
            hardwareSetupBuilder.setCanceledOnTouchOutside(false);
            hardwareSetupBuilder.setListener(new HardwareSetupDialog.Builder.Listener() {
                @Override
                public void onFrontCameraChanged(@NonNull BaseDialog dialog, boolean isFrontCamera) {
                    frontCamera = isFrontCamera;
                    switchCamera();
                }

                @Override
                public void onVideoEnabledChanged(@NonNull BaseDialog dialog, boolean enabled) {
                    videoEnabled = enabled;
                    enableVideoAndDismiss();
                }

                @Override
                public void onAudioEnabledChanged(@NonNull BaseDialog dialog, boolean enabled) {
                    audioEnabled = enabled;
                    enableAudioAndDismissDialog();
                }
            });
            hardwareSetupBuilder.show();
        } else if (view == personnelLayout) {
            // The wait dialog covers the room-info request, and fetchRoomInfo dismisses it on both
            // success and failure.
            showWaitDialog();
            fetchRoomInfo();
        } else if (view == recordLayout) {
            if (recording) {
                stopRecording();
            } else {
                startCountdown();
            }
        } else if (view == whiteboardLayout) {

            if (!whiteboardShown) {
                // 黑板的显示
                whiteboardContainer.setVisibility(View.VISIBLE);
                whiteboardShown = true;

                if (whiteboardFragment == null) {
                    whiteboardFragment = new WhiteboardFragment();
                    Bundle data = new Bundle();
                    // The fragment gets the same roomId that the server requests use, under the
                    // key room_id.
                    data.putString("room_id", roomId);
                    whiteboardFragment.setArguments(data);

                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // replace puts the fragment into the whiteboard container, which was made
                    // visible just above.
                    fragmentTransaction.replace(R.id.nertc_video_call_fl_content, whiteboardFragment);
                    fragmentTransaction.commit();
                } else {
                    // An existing fragment was disconnected by the last hide, so it is asked to
                    // join again.
                    whiteboardFragment.joinRoom();
                }
            } else {
                // Hiding disconnects the whiteboard room but keeps the fragment for the next show.
                disconnectWhiteboard();
                whiteboardContainer.setVisibility(View.GONE);
                whiteboardShown = false;
            }
        } else if (view == closeLayout) {
            handleExit();
        } else if (view == localVideoView) {
            switchToLocalMain();
        } else if (view == remoteVideoView) {
            switchToRemoteMain();
        }
    }

    @Override
    public void onBackPressed() {
        // In any mode but "1", the default back handling runs first. handleExit then runs in every
        // mode, so mode "1" shows its confirmation dialog, and the whiteboard room is destroyed.
        if (!TextUtils.equals(whereFrom, "1")) {
            super.onBackPressed();
        }
        handleExit();
        destroyWhiteboard();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the base class's value.
        return !super.isSwipeBackEnabled();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Keeps the base status bar setup and makes the navigation bar transparent.
        return super.createStatusBarConfig().navigationBarColor(R.color.transparent).transparentNavigationBar();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's value.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDestroy() {
        // Releases the NERtc engine and drops any pending posting of this activity's Runnable from
        // the handler field before the base teardown.
        NERtcEx.getInstance().release();
        handler.removeCallbacks(this);
        super.onDestroy();
    }

    // ==================================================================
    @Override
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
        LogUtils.i(TAG, "onJoinChannel result: " + result + " channelId: " + channelId + " elapsed: " + elapsed);
        dismissWaitDialog();
        // Only result 0 sets joined, which later routes leaving through leaveChannel; with any
        // other code joined stays false, so exiting just finishes.
        if (result == 0) {
            joined = true;
        } else {
            toast("进入房间失败");
        }
    }

    @Override
    public void onLeaveChannel(int result) {
        LogUtils.i(TAG, "onLeaveChannel result: %s", result);
        // Leaving the channel, which stopCall requests, ends in deleting the server room, and that
        // request's success finishes the activity.
        deleteRoom();
    }

    @Override
    public void onUserJoined(long uid) {
        LogUtils.i(TAG, "onUserJoined userId: %s", uid);
    }

    @Override
    public void onUserJoined(long userId, NERtcUserJoinExtraInfo neRtcUserJoinExtraInfo) {
        LogUtils.i(TAG, "onUserJoined userId: %s", userId);
        // Only this overload binds the remote view; the overload without extra info only logs.
        showRemoteVideo(userId);
    }

    @Override
    public void onUserLeave(long uid, int reason) {
        LogUtils.i(TAG, "onUserLeave uid: %s", uid + "onUserLeave reason: %s" + reason);
    }

    @Override
    public void onUserLeave(long uid, int reason, NERtcUserLeaveExtraInfo neRtcUserLeaveExtraInfo) {
        LogUtils.i(TAG, "onUserLeave uid: %s", uid + "onUserLeave reason: %s" + reason);
        // Only this overload reacts to the departure; the one without extra info only logs.
        onRemoteUserLeft(uid);
    }

    @Override
    public void onUserAudioStart(long userId) {
        LogUtils.i(TAG, "onUserAudioStart uid: %s", userId);
    }

    @Override
    public void onUserAudioStop(long uid) {
        LogUtils.i(TAG, "onUserAudioStop, uid=%s", uid);
    }

    @Override
    public void onUserVideoStart(long uid, int maxProfile) {
        LogUtils.i(TAG, "onUserVideoStart uid: " + uid + " profile: " + maxProfile);
        // Remote views are found by the Long uid tag that showRemoteVideo sets; the high stream is
        // subscribed even when no view carries the tag.
        NERtcVideoView view = contentLayout.findViewWithTag(uid);

        NERtcEx.getInstance().subscribeRemoteVideoStream(uid,
                NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,
                true
        );
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserVideoStop(long uid) {
        LogUtils.i(TAG, "onUserVideoStop, uid=%s", uid);
        NERtcVideoView view = contentLayout.findViewWithTag(uid);

        // Unsubscribing and hiding happen only when a view carries this uid's tag.
        if (view != null) {

            NERtcEx.getInstance().subscribeRemoteVideoStream(uid,
                    NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,
                    false
            );

            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDisconnect(int reason) {
        LogUtils.i(TAG, "onDisconnect uid: %s", reason);
        // A lost connection goes straight to deleting the server room, which finishes the activity
        // on success.
        deleteRoom();
    }

    @Override
    public void onClientRoleChange(int oldRole, int newRole) {
        LogUtils.i(TAG, "onUserAudioStart old: " + oldRole + ", newRole : " + newRole);
    }

    // ==================================================================

    /**
     * 读取初始化Activity的相关参数，进行赋值和保存Activity跳转时传入的包含所需数据
     */
    private void readIntentExtras() {
        // 接收页面传过来的数据
        Intent intent = getIntent();
        Bundle params = intent.getExtras();
        if (params != null) {
            // Each field is overwritten only when its key holds a non-null string, so absent keys
            // leave the earlier values alone.
            if (params.getString("user_id") != null) {
                userId = params.getString("user_id");
            }
            if (params.getString("room_id") != null) {
                roomId = params.getString("room_id");
            }

            if (params.getString("teacher_id") != null) {
                teacherId = params.getString("teacher_id");
            }
            if (params.getString("student_id") != null) {
                studentId = params.getString("student_id");
            }
            if (params.getString("nertc_room_name") != null) {
                nertcRoomName = params.getString("nertc_room_name");
            }

            if (params.getString("whereFrom") != null) {
                whereFrom = params.getString("whereFrom");
            }
        }

        // 获取保存的用户id和token
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

    }

    private void setupLocalVideo() {
        // The local preview fills its view by cropping instead of letterboxing, and the view is
        // registered as the SDK's local canvas.
        localVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL);
        NERtcEx.getInstance().setupLocalVideoCanvas(localVideoView);
    }

    /**
     * 开始通话
     */
    private void startCall() {
        // whereFrom selects whose id is used as the channel uid: "1" uses teacherId, "2" uses
        // studentId, and "3" or none (a student's own class list) uses userId.
        if (TextUtils.equals(whereFrom, "1")) {
            targetId = teacherId;
        } else if (TextUtils.equals(whereFrom, "2")) {
            targetId = studentId;
        } else {
            targetId = userId;
        }
        // 创建房间
        createRoom();
    }

    /**
     * 显示远端视频
     *
     * @param uid 远端视频用户 ID
     */
    private void showRemoteVideo(long uid) {
        // The remote view is drawn as a media overlay so it sits above the full-screen local view
        // while it is the tile. The placeholder image is hidden once a remote user joins, and the
        // uid tag lets later video and leave callbacks find this view.
        remoteVideoView.setZOrderMediaOverlay(true);
        remoteVideoView.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL);
        backgroundImage.setVisibility(View.GONE);
        NERtc.getInstance().setupRemoteVideoCanvas(remoteVideoView, uid);
        remoteVideoView.setTag(uid);
    }

    private void onRemoteUserLeft(long uid) {
        // Clearing the tag stops later video callbacks for this uid from finding the view.
        NERtcVideoView view = contentLayout.findViewWithTag(uid);
        if (view != null) {
            view.setTag(null);
            view.setVisibility(View.INVISIBLE);
        }

        // In mode "1" the user is asked before leaving; in any other mode the server room is
        // deleted at once, which finishes the activity on success.
        if (TextUtils.equals(whereFrom, "1")) {
            showExitDialog(getResources().getString(R.string.student_confirm_exit_room));
        } else {
            deleteRoom();
        }
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        // 停止语音服务
        unbindRecordingService();

        // The recording service is unbound first because both paths end the activity. When joined,
        // stopCall leaves the channel and onLeaveChannel then deletes the room and finishes. When
        // never joined, the activity finishes directly without deleting the room.
        if (joined) {
            stopCall();
        } else {
            finish();
        }
    }

    private boolean stopCall() {
        // joined is cleared before leaving so a repeated exit finishes directly. Local audio and
        // video are turned off, and the method returns true only when leaveChannel returns 0.
        joined = false;
        // 关闭本地音视频
        setAudioEnabled(false);
        setVideoEnabled(false);
        // 退出频道
        int status = NERtcEx.getInstance().leaveChannel();
        return status == 0;
    }

    private void switchToRemoteMain() {
        // All children are removed first, because a view that still has a parent cannot be added
        // again. The remote view then fills the app screen at index 0 without the overlay flag.
        // The local view becomes a 99×176 dp tile, 10 dp from the top at the right edge, with the
        // overlay flag so it draws above; at density 3.0 that tile is 297×528 px.
        contentLayout.removeAllViews();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) remoteVideoView.getLayoutParams();
        layoutParams.width = ScreenUtils.getAppScreenWidth();
        layoutParams.height = ScreenUtils.getAppScreenHeight();
        remoteVideoView.setLayoutParams(layoutParams);
        remoteVideoView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_transparent));
        remoteVideoView.setZOrderMediaOverlay(false);
        contentLayout.addView(remoteVideoView, 0);

        layoutParams = (RelativeLayout.LayoutParams) localVideoView.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(99f);
        layoutParams.height = SizeUtils.dp2px(176f);
        layoutParams.topMargin = SizeUtils.dp2px(10f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The background image reuses the same params object, so it sits at index 1 directly under
        // the local tile and shows through when local video is turned off.
        backgroundImage.setLayoutParams(layoutParams);
        backgroundImage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_video));
        contentLayout.addView(backgroundImage, 1);

        localVideoView.setLayoutParams(layoutParams);
        localVideoView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_video));
        localVideoView.setZOrderMediaOverlay(true);
        int padding = SizeUtils.dp2px(3f);
        localVideoView.setPadding(padding,
                padding,
                padding,
                padding
        );
        contentLayout.addView(localVideoView, 2);
    }

    private void switchToLocalMain() {
        // This mirrors switchToRemoteMain: local full screen at index 0, remote tile at index 1,
        // and the background image at index 2 sharing the remote tile's params, so it covers the
        // empty tile until showRemoteVideo hides it.
        contentLayout.removeAllViews();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) localVideoView.getLayoutParams();
        layoutParams.width = ScreenUtils.getAppScreenWidth();
        layoutParams.height = ScreenUtils.getAppScreenHeight();
        localVideoView.setLayoutParams(layoutParams);
        localVideoView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_transparent));
        localVideoView.setZOrderMediaOverlay(false);
        contentLayout.addView(localVideoView, 0);

        layoutParams = (RelativeLayout.LayoutParams) remoteVideoView.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(99f);
        layoutParams.height = SizeUtils.dp2px(176f);
        layoutParams.topMargin = SizeUtils.dp2px(10f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        remoteVideoView.setLayoutParams(layoutParams);
        remoteVideoView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_video));
        int padding = SizeUtils.dp2px(3f);
        remoteVideoView.setPadding(padding,
                padding,
                padding,
                padding
        );
        remoteVideoView.setZOrderMediaOverlay(true);
        contentLayout.addView(remoteVideoView, 1);

        backgroundImage.setLayoutParams(layoutParams);
        backgroundImage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_video));
        contentLayout.addView(backgroundImage, 2);
    }

    private void setAudioEnabled(boolean enable) {
        // The field and the SDK state are kept in step because the settings dialog is seeded from
        // the field.
        audioEnabled = enable;
        NERtcEx.getInstance().enableLocalAudio(audioEnabled);
    }

    private void setVideoEnabled(boolean enable) {
        videoEnabled = enable;
        NERtcEx.getInstance().enableLocalVideo(videoEnabled);
        // The local view is hidden rather than removed, so its place in contentLayout and its
        // layout stay unchanged.
        localVideoView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    private void toggleSpeaker() {
        speakerOn = !speakerOn;
        NERtcEx.getInstance().setSpeakerphoneOn(speakerOn);
        if (speakerOn) {
            LogUtils.e(getString(R.string.video_call_use_receiver));
        } else {
            LogUtils.e(getString(R.string.video_call_use_speaker));
        }
    }

    private void switchCamera() {
        // Flips the stored flag, asks the SDK to change camera, and closes the settings dialog if
        // one was built.
        frontCamera = !frontCamera;
        NERtcEx.getInstance().switchCamera();
        if (null != hardwareSetupBuilder) {
            hardwareSetupBuilder.dismiss();
        }
    }

    private void joinChannel(String token, long nerTcNeteaseAccid, String nerTcRoomName) {
        LogUtils.i(TAG, "joinChannel userId: %s", nerTcNeteaseAccid);
        // The join is requested with the token, channel name and numeric uid; the channel and
        // audio profiles are set right after, and the outcome arrives later in onJoinChannel. Each
        // call binds a fresh RecordingService connection, which replaces any earlier one in the
        // field.
        NERtcEx.getInstance().joinChannel(token, nerTcRoomName, nerTcNeteaseAccid);

        // 设置音视频频道
        NERtcEx.getInstance().setChannelProfile(1);
        NERtcEx.getInstance().setAudioProfile(6,
                2
        );

        // 绑定录音服务
        bindRecordingService();
    }

    // ==================================================================

    private void showExitDialog(String title) {
        // Back and outside taps cannot close this dialog; cancel only closes it, and confirm calls
        // leaveRoom. The builder is kept in a field so deleteRoom can close the dialog once the
        // room is gone.
        messageDialogBuilder = new MessageDialog.Builder(getContext());
        messageDialogBuilder.setTitle(title);
        messageDialogBuilder.setTextSize(19);
        messageDialogBuilder.setConfirm(getString(R.string.common_determine));
        messageDialogBuilder.setCancel(getString(R.string.common_cancel));
        messageDialogBuilder.setCancelable(false);
        messageDialogBuilder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Confirming ends the class: the call leaves its channel and the room is deleted.
                leaveRoom();
            }
        });
        messageDialogBuilder.show();
    }

    private void handleExit() {
        // Only mode "1" asks for confirmation; every other mode, including none, leaves the room
        // at once.
        if (TextUtils.equals(whereFrom, "1")) {
            showExitDialog(getResources().getString(R.string.confirm_exit_room));
        } else if (TextUtils.equals(whereFrom, "2")) {
            leaveRoom();
        } else if (TextUtils.equals(whereFrom, "3")) {
            leaveRoom();
        } else {
            leaveRoom();
        }
    }

    // ==================================================================

    /**
     * 创建房间
     */
    private void createRoom() {
        // roomId is sent as the teid, and mode "3" adds type "1". On success the returned room id
        // becomes nertcRoomName and the token request follows. A null body, null data or empty id
        // shows a failure toast and closes the wait dialog, as does a transport failure.
        NerTcCreateRoomApi nerTcCreateRoomApi = new NerTcCreateRoomApi().setUid(uid).setToken(token).setTeid(Integer.parseInt(roomId));
        if (TextUtils.equals(whereFrom, "3")) {
            nerTcCreateRoomApi.setType("1");
        }

        EasyHttp.post(this)
                .api(nerTcCreateRoomApi)
                .request(new OnHttpListener<HttpData<NerTcCreateRoomApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<NerTcCreateRoomApi.Bean> result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                nertcRoomName = result.getData().getRoomid();
                                if (!TextUtils.isEmpty(nertcRoomName)) {
                                    requestToken();
                                } else {
                                    toast("创建房间失败");
                                    dismissWaitDialog();
                                }
                            } else {
                                toast("创建房间失败");
                                dismissWaitDialog();
                            }
                        } else {
                            toast("创建房间失败");
                            dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        toast(e.getMessage());
                        LogUtils.e(TAG, "请求获取创建房间API失败原因：%s", e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    private void deleteRoom() {

        // The room name is attached only when known. Success closes any exit dialog, destroys the
        // whiteboard room and finishes; failure only logs and closes the dialog, so the activity
        // stays open.
        NerTcDelRoomApi nerTcDelRoomApi = new NerTcDelRoomApi().setUid(uid).setToken(token).setTeid(Integer.parseInt(roomId));
        if (!TextUtils.isEmpty(nertcRoomName)) {
            nerTcDelRoomApi.setRoomid(nertcRoomName);
        }

        EasyHttp.post(this).api(nerTcDelRoomApi).request(new OnHttpListener<HttpData<NerTcDelRoomApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<NerTcDelRoomApi.Bean> result) {

                if (messageDialogBuilder != null) {
                    messageDialogBuilder.dismiss();
                }
                destroyWhiteboard();
                finish();
            }

            @Override
            public void onHttpFail(Throwable e) {
                LogUtils.e(TAG, "请求解放房间API失败原因：%s", e.getMessage());
                if (messageDialogBuilder != null) {
                    messageDialogBuilder.dismiss();
                }
            }
        });
    }

    private void fetchRoomInfo() {

        // On success nertcRoomName becomes the cname of the first returned entry; with two rooms
        // returned, only index 0 is used, and an empty or null list changes nothing. If the call
        // has not been joined yet, it joins now with the token saved by requestToken.
        NerTcRoomInfoApi nerTcRoomInfoApi = new NerTcRoomInfoApi().setUid(uid).setToken(token).setTeid(Integer.parseInt(roomId));
        if (!TextUtils.isEmpty(nertcRoomName)) {
            nerTcRoomInfoApi.setRoomid(nertcRoomName);
        }

        EasyHttp.post(this).api(nerTcRoomInfoApi).request(new OnHttpListener<HttpListData<NerTcRoomInfoApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<NerTcRoomInfoApi.Bean> result) {

                dismissWaitDialog();

                // The whole response and the chosen entry are logged as JSON.
                LogUtils.e(TAG, "请求获取房间信息API成功数据：%s", new Gson().toJson(result));

                if (result != null) {
                    roomInfoList = result.getData();
                    if (roomInfoList != null && roomInfoList.size() != 0) {
                        nertcRoomName = roomInfoList.get(0).getCname();
                        LogUtils.e(TAG, "房间信息：%s", new Gson().toJson(roomInfoList.get(0)));

                        if (!joined) {
                            joinChannel(nertcToken, Long.parseLong(targetId), nertcRoomName);
                        }
                    }
                }

            }

            @Override
            public void onHttpFail(Throwable e) {
                dismissWaitDialog();
                LogUtils.e(TAG, "请求获取房间信息API失败原因：%s", e.getMessage());
                toast(e.getMessage());
            }
        });
    }

    private void requestToken() {
        EasyHttp.post(this)
                .api(new NerTcTokenApi().setUid(uid).setToken(token).setTeid(Integer.parseInt(roomId)).setRoomid(nertcRoomName))
                .request(new OnHttpListener<HttpData<NerTcTokenApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<NerTcTokenApi.Bean> result) {
                        if (result != null) {
                            if (result.getData() != null) {
                                nertcToken = result.getData().getToken();
                                if (!TextUtils.isEmpty(nertcToken)) {

                                    joinChannel(nertcToken, Long.parseLong(targetId), nertcRoomName);
                                } else {
                                    toast("获取鉴权token失败");
                                    dismissWaitDialog();
                                }
                            } else {
                                toast("获取鉴权token失败");
                                dismissWaitDialog();
                            }
                        } else {
                            toast("获取鉴权token失败");
                            dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        toast(e.getMessage());
                        LogUtils.e(TAG, "请求获取创建房间API失败原因：%s", e.getMessage());
                        dismissWaitDialog();
                    }
                });

    }

    // ==================================================================

    /**
     * 开始录制
     */
    private void startRecording() {
        // roomId and userId are both parsed as integers for the request. On success the task id is
        // kept when the response has data, recording becomes true and the button shows the
        // recording icon. On failure recording is false and the icon is left as it was.
        EasyHttp.post(this).api(new RecordingStartApi().setUid(uid).setToken(token).setRoomid(Integer.parseInt(roomId)).setUserId(Integer.parseInt(
                userId))).request(new OnHttpListener<HttpData<RecordingStartApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<RecordingStartApi.Bean> result) {
                if (result != null && result.getData() != null) {
                    recordingId = result.getData().getTaskId();
                }
                recording = true;
                recordImage.setImageResource(recording ? R.mipmap.icon_iesson_recording : R.mipmap.icon_iesson_record);
            }

            @Override
            public void onHttpFail(Throwable e) {
                recording = false;
                LogUtils.e(TAG, "请求开始录制API失败原因：%s", e.getMessage());
            }
        });
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Sends the saved task id. Success clears recording, restores the record icon and tells
        // the user where to find the result. Failure keeps recording true, so the next tap tries
        // to stop again.
        EasyHttp.post(this).api(new RecordingStopApi().setUid(uid).setToken(token).setTaskId(recordingId)).request(new OnHttpListener<HttpData<RecordingStopApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<RecordingStopApi.Bean> result) {
                recording = false;
                recordImage.setImageResource(recording ? R.mipmap.icon_iesson_recording : R.mipmap.icon_iesson_record);
                toast(getResources().getString(R.string.recording_completed_please_go_to_the_history_view));
            }

            @Override
            public void onHttpFail(Throwable e) {
                recording = true;
                toast(e.getMessage());
                LogUtils.e(TAG, "请求结束录制API失败原因：%s", e.getMessage());
            }
        });
    }

    // ==================================================================

    /**
     * 绑定录制服务
     */
    private void bindRecordingService() {
        Intent recordingIntent = new Intent();
        recordingIntent.setClass(this, RecordingService.class);
        recordingConnection = new RecordingServiceConnection();
        // BIND_AUTO_CREATE starts the service if needed and keeps it alive while it is bound.
        bindService(recordingIntent, recordingConnection, BIND_AUTO_CREATE);
    }

    /**
     * 解绑录制服务
     */
    private void unbindRecordingService() {
        // Nulling the field turns a second call into a no-op; unbindService throws
        // IllegalArgumentException for a connection that is not registered.
        if (recordingConnection != null) {
            unbindService(recordingConnection);
            recordingConnection = null;
        }
    }

    /**
     * Service连接类
     */
    public static class RecordingServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Being a static nested class, the connection holds no reference to the activity; it
            // only logs when the binder is the service's RecordingBinder and keeps nothing from
            // it.
            if (binder instanceof RecordingService.RecordingBinder) {
                LogUtils.i(TAG, "onServiceConnect");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    // ==================================================================

    private void enableAudioAndDismissDialog() {
        // The listener has already stored the new flag; this pushes it to the SDK and closes the
        // settings dialog.
        setAudioEnabled(audioEnabled);
        if (null != hardwareSetupBuilder) {
            hardwareSetupBuilder.dismiss();
        }
    }

    private void enableVideoAndDismiss() {
        // The listener has already stored the new flag; this pushes it to the SDK, shows or hides
        // the local view, and closes the dialog.
        setVideoEnabled(videoEnabled);
        if (null != hardwareSetupBuilder) {
            hardwareSetupBuilder.dismiss();
        }
    }

    private void destroyWhiteboard() {
        // Acts only when the fragment exists and its fastRoom is ready. destroy is used when
        // leaving, while disconnectWhiteboard is used on hide so the same fragment can join again.
        if (whiteboardFragment != null) {
            if (whiteboardFragment.fastRoom != null && whiteboardFragment.fastRoom.isReady()) {
                whiteboardFragment.fastRoom.destroy();
            }
        }
    }

    private void disconnectWhiteboard() {
        // Uses the same readiness check as destroyWhiteboard but only disconnects, so the room can
        // be rejoined on the next show.
        if (whiteboardFragment != null) {
            if (whiteboardFragment.fastRoom != null && whiteboardFragment.fastRoom.isReady()) {
                whiteboardFragment.fastRoom.disconnect();
            }
        }
    }
}
