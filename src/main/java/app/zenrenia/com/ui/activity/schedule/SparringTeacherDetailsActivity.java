/*
 * Shows the detail page of one teacher, whose ID comes from the launching Intent, and lets the
 * user favourite the teacher, rate them, book a lesson and share the page. initData reads the
 * stored uid and token, builds the three list adapters and calls loadTeacherDetail. The success
 * callback of that request fills every view and stores the fields the other actions read later:
 * collect, status, subjects, calendarList and the four share fields. Actions that need an account
 * first re-read the credentials from MMKVUtils and send a user without a session to the login
 * screen. After a successful login, onLoginResult reloads the detail so the page reflects the new
 * session.
 */
package app.zenrenia.com.ui.activity.schedule;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.display.AddCollectTeacherApi;
import app.zenrenia.com.http.api.display.CancelCollectTeacherApi;
import app.zenrenia.com.http.api.schedule.EvaluateTeacherApi;
import app.zenrenia.com.http.api.schedule.SparringAppointDateApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.EncryptVideoPlayActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.adapter.course.HorizontalVideoAdapter;
import app.zenrenia.com.ui.adapter.schedule.AppointmentAdapter;
import app.zenrenia.com.ui.adapter.schedule.EvaluateTeacherAdapter;
import app.zenrenia.com.ui.dialog.EvaluateDialog;
import app.ui.dialog.helper.ShareDialogs;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ExampleBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.utils.WechatUtils;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Listens for taps on the play and video children of the example-video rows; the other views use
 * the onClick handler registered in initView.
 */
public class SparringTeacherDetailsActivity extends AppActivity implements BaseAdapter.OnChildClickListener {

    private static final String TAG = SparringTeacherDetailsActivity.class.getSimpleName();
    /**
     * Account ID read from MMKVUtils; 0 counts as not logged in in every login check.
     */
    private int uid;
    /**
     * Session token sent with every API request; empty means not logged in.
     */
    private String token;
    /**
     * Registration flag from MMKVUtils; a value of 1 also sends the user to the login screen.
     */
    private int register;
    /**
     * Teacher ID from the "teacher_id" extra, later replaced by the uid field of the detail
     * response.
     */
    private int teacherId;
    /**
     * Favourite state: 0 means not favourited and 1 means favourited. onClick treats any other
     * value as a no-op.
     */
    private int collect;
    /**
     * Raw "live" flag from the detail response; "1" shows the teaching section and "0" hides it.
     */
    private String live;
    /**
     * Raw "display" flag from the detail response; "1" shows the sparring section and "0" hides
     * it.
     */
    private String display;
    /**
     * Booking mode derived from live and display, and passed to ScheduleTeacherActivity: "1" for
     * teaching only, "2" for sparring only, "3" for both.
     */
    private String status;
    /**
     * Score and text from the evaluation dialog, held here until evaluateTeacher sends them.
     */
    private int evaluateScore;
    private String evaluateContent;
    /**
     * Share fields start as empty strings so that copying or sharing before the detail request
     * finishes sends no nulls; loadTeacherDetail overwrites them.
     */
    private String shareTitle = "";
    private String shareSummary = "";
    private String shareUrl = "";
    private String shareImageUrl = "";
    /**
     * Single loading dialog, created on first use and reused by every request on this page.
     */
    private BaseDialog waitDialog;
    private HorizontalVideoAdapter videoAdapter;
    private AppointmentAdapter appointmentAdapter;
    private EvaluateTeacherAdapter evaluateAdapter;
    /**
     * Example videos built from the response; onChildClick reads rows back through
     * videoAdapter.getItem.
     */
    private List<ExampleBean> exampleList;
    /**
     * Booking calendar from the last detail response; both booking paths pass it on as a
     * Serializable extra.
     */
    private List<SparringAppointDateApi.Bean.CalendarBean> calendarList;
    private ImageView collectImageView;
    private ImageView shareButton;
    private ImageView headImageView;
    private TextView nameView;
    private TextView teachingView;
    private TextView sparringView;
    private TextView schoolView;
    private TextView sectionsView;
    private TextView educationView;
    private TextView subjectsView;
    private RecyclerView exampleRecycler;
    private LinearLayout exampleLayout;
    private RecyclerView appointmentRecycler;
    private TextView introView;
    private ImageView introImageView;
    private TextView evaluateView;
    private RecyclerView assessRecycler;
    private TextView appointView;
    private TextView serviceView;
    private LinearLayout sparringLayout;
    private TextView shortPriceView;
    private TextView longPriceView;
    private LinearLayout teachingLayout;
    private TextView teachingPriceView;
    /**
     * Subject list from the response. After loading, any commas are replaced by spaces, and that
     * readable form is what is passed on when booking.
     */
    private String subjects;
    /**
     * Full avatar URL for the round head image; miniPic is the smaller image used as the share
     * thumbnail.
     */
    private String pic;
    private String miniPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_teacher_details;
    }

    @Override
    public void initView() {
        collectImageView = findViewById(R.id.sparring_teacher_details_img_collect);
        shareButton = findViewById(R.id.sparring_teacher_details_img_share);
        headImageView = findViewById(R.id.sparring_teacher_details_img_head);
        nameView = findViewById(R.id.sparring_teacher_details_tv_name);
        teachingView = findViewById(R.id.sparring_teacher_details_tv_teaching);
        sparringView = findViewById(R.id.sparring_teacher_details_tv_sparring);
        schoolView = findViewById(R.id.sparring_teacher_details_tv_school);
        sectionsView = findViewById(R.id.sparring_teacher_details_tv_sections);
        educationView = findViewById(R.id.sparring_teacher_details_tv_education);
        subjectsView = findViewById(R.id.sparring_teacher_details_tv_subjects);
        exampleRecycler = findViewById(R.id.sparring_teacher_details_rv_example);
        exampleLayout = findViewById(R.id.sparring_teacher_details_ll_example);
        appointmentRecycler = findViewById(R.id.sparring_teacher_details_rv_appointment);
        introView = findViewById(R.id.sparring_teacher_details_tv_intro);
        introImageView = findViewById(R.id.sparring_teacher_details_img_intro);
        evaluateView = findViewById(R.id.sparring_teacher_details_tv_evaluate);
        assessRecycler = findViewById(R.id.sparring_teacher_details_rv_assess);
        appointView = findViewById(R.id.sparring_teacher_details_tv_appoint);
        serviceView = findViewById(R.id.sparring_teacher_details_tv_kf);
        sparringLayout = findViewById(R.id.sparring_teacher_details_ll_sparring);
        shortPriceView = findViewById(R.id.sparring_teacher_details_tv_short_price);
        longPriceView = findViewById(R.id.sparring_teacher_details_tv_long_price);
        teachingLayout = findViewById(R.id.sparring_teacher_details_ll_teaching);
        teachingPriceView = findViewById(R.id.sparring_teacher_details_tv_teaching_price);
        // Only these five views go through onClick; the video rows and calendar dates use their
        // adapter listeners instead.
        setOnClickListener(collectImageView, shareButton, evaluateView, appointView, serviceView);
    }

    @Override
    public void initData() {
        // 用于获取用户uid和token用于请求接口
        uid = MMKVUtils.getInstance().getUid();
        // Keeps the credentials used by the first detail request; the click handlers read them
        // again before each action.
        token = MMKVUtils.getInstance().getToken();
        // 获取传递的教师 ID
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // If the Intent has no extras, teacherId stays 0 and the detail request is sent with
            // 0.
            teacherId = mBundle.getInt("teacher_id");
        }
        // 初始化对应适配器
        videoAdapter = new HorizontalVideoAdapter(this);
        // Both the play icon and the thumbnail of a video row open the player through
        // onChildClick.
        videoAdapter.setOnChildClickListener(R.id.item_schedule_video_img_play, this);
        videoAdapter.setOnChildClickListener(R.id.item_schedule_video_img_video, this);
        exampleRecycler.setAdapter(videoAdapter);
        videoAdapter.setSource("whereFrom");

        appointmentAdapter = new AppointmentAdapter(this);
        appointmentRecycler.setAdapter(appointmentAdapter);
        // A tap on a calendar date calls openSchedule with the ID of that date.
        appointmentAdapter.setOnDateClickListener(this::openSchedule);

        evaluateAdapter = new EvaluateTeacherAdapter(this);
        assessRecycler.setAdapter(evaluateAdapter);
        // 弹出等待对话框
        showWaitDialog();
        // 请求教师详情
        loadTeacherDetail();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int section) {
        // The section index is taken as a position in videoAdapter, since only that adapter
        // registers this listener.
        ExampleBean exampleBean = videoAdapter.getItem(section);
        // 视频地址
        String vidUrl = exampleBean.getVidurl();
        // 加密视频 ID
        String fieldId = exampleBean.getFileId();
        // 视频封面
        String videoCover = exampleBean.getCoverUrl();
        // Both child IDs lead to the same player screen with the cover, the URL and the encrypted
        // file ID of the row.
        if (childView.getId() == R.id.item_schedule_video_img_play || childView.getId() == R.id.item_schedule_video_img_video) {
            Intent intent = new Intent(this, EncryptVideoPlayActivity.class);
            intent.putExtra("video_cover", videoCover);
            intent.putExtra("video_url", vidUrl);
            // The key is spelled "filed_id"; the player must read the same spelling.
            intent.putExtra("filed_id", fieldId);
            intent.putExtra("video_title", "示例视频");
            startActivity(intent);
        }
    }

    /**
     * 打开约课界面
     *
     * @param dataId 当前选择的约课日期
     */
    private void openSchedule(View itemView, String dataId) {
        // Credentials are read again here, because the user may have logged in or out since the
        // page opened.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();
        // 判断用户是否登录过 token，没有登录则拦截跳转
        if (TextUtils.isEmpty(token) || uid == 0 || register == 1) {
            navigateToLogin();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ScheduleTeacherActivity.class);
        intent.putExtra("teacher_id", teacherId);
        // Unlike the appoint button, this path also passes the date that was tapped, so the
        // booking screen can open on that date.
        intent.putExtra("date", dataId);
        intent.putExtra("subjects", subjects);
        intent.putExtra("status", status);
        // Passes the list loaded by the last successful detail request, or null if none has
        // succeeded yet.
        intent.putExtra("calendar", (Serializable) calendarList);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 10100 with result code 10103, 10104 or 11103 is forwarded to the QQ
        // SDK, which then reports through shareListener.
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        // Called for every result, forwarded or not, so the base class can still deliver results
        // such as the login callback.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Credentials are refreshed on each click, so a login made on another screen counts
        // without reloading the page.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();
        if (v == shareButton) {
            // 判断用户是否登录过 token，没有登录则拦截跳转
            if (TextUtils.isEmpty(token) || uid == 0 || register == 1) {
                navigateToLogin();
                return;
            }
            // The share dialog reports the chosen target as a string, which shareTo maps to a
            // share method.
            new ShareDialogs.ShareDialogBuilder(SparringTeacherDetailsActivity.this)
                    .setCallback(this::shareTo)
                    .show();
        } else if (v == collectImageView) {
            // 判断用户是否登录过 token，没有登录则拦截跳转
            if (TextUtils.isEmpty(token) || uid == 0 || register == 1) {
                navigateToLogin();
                return;
            }
            // The request chosen depends on the current state; the success callback flips collect
            // and the icon only when the server returns code 200.
            if (collect == 0) {
                showWaitDialog();
                addCollect();
            } else if (collect == 1) {
                showWaitDialog();
                cancelCollect();
            }
        } else if (evaluateView.equals(v)) {
            // 判断用户是否登录过 token，没有登录则拦截跳转
            if (TextUtils.isEmpty(token) || uid == 0 || register == 1) {
                navigateToLogin();
                return;
            }
            EvaluateDialog.Builder dialog = new EvaluateDialog.Builder(this);
            // The dialog closes by itself on confirm; applyEvaluation then receives the text and
            // the score.
            dialog.setAutoDismiss(true);
            dialog.setListener(this::applyEvaluation);
            dialog.show();
        } else if (appointView.equals(v)) {
            // 判断用户是否登录过 token，没有登录则拦截跳转
            if (TextUtils.isEmpty(token) || uid == 0 || register == 1) {
                navigateToLogin();
                return;
            }
            // Opens the booking screen without a "date" extra, unlike openSchedule.
            Intent intent = new Intent();
            intent.setClass(this, ScheduleTeacherActivity.class);
            intent.putExtra("teacher_id", teacherId);
            intent.putExtra("subjects", subjects);
            intent.putExtra("status", status);
            intent.putExtra("calendar", (Serializable) calendarList);
            startActivity(intent);
        } else if (v.equals(serviceView)) {
            // Opening customer service needs no login, so this branch has no check.
            WechatUtils wechatUtils = WechatUtils.getInstance(this);
            wechatUtils.openCustomerService();
        }
    }

    private void shareTo(String target) {
        // Maps the dialog's target keys to share methods: "circle" is the WeChat timeline (flag 1)
        // and "wechat" a WeChat chat (flag 0). Unknown keys are ignored.
        switch (target) {
            case "qzone":
                shareToQzone4();
                break;
            case "qq":
                shareToQq();
                break;
            case "circle":
                shareToWechat(1);
                break;
            case "wechat":
                shareToWechat(0);
                break;
            case "copy_link":
                // The three parts are joined with no separator; with title "T", summary "S" and
                // URL "U" the clipboard gets "TSU".
                copyToClipboard(shareTitle + shareSummary + shareUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 第三方分享回调
     */
    public IUiListener shareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            // 分享取消
            toast(getString(R.string.share_canceled));
        }

        @Override
        public void onComplete(Object data) {
            // 分享成功
            toast(getString(R.string.share_success));
        }

        @Override
        public void onError(UiError uiError) {
            // 分享失败
            toast(getString(R.string.share_failed) + "：" + uiError.errorMessage);
        }

        @Override
        public void onWarning(int code) {
            // Only warning code -19 shows a message; other codes are ignored.
            if (code == -19) {
                toast("警告: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    public void copyToClipboard(String value) {
        // 得到剪贴板管理器
        ClipboardManager mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("copy text", value);
        // 将ClipData内容放到系统剪贴板里。
        mClipboard.setPrimaryClip(mClipData);
        // 是否有剪贴板
        if (!mClipboard.hasPrimaryClip()) {
            return;
        }
        // 获取剪贴板剪贴数据集
        ClipData clipData = mClipboard.getPrimaryClip();
        // 粘贴标签：copy text
        String clipLabel = clipData.getDescription().getLabel().toString();
        // 获取拷贝文本内容：分享标题+内容+链接
        String clipText = clipData.getItemAt(0).getText().toString();
        // 展示复制结果
        toast("复制成功");
        // Logs the label and the text that were read back, for debugging.
        Timber.tag(TAG).d("粘贴标签：" + clipLabel + " " + "复制文本：" + clipText);
    }

    /**
     * 分享到微信
     *
     * @param flag 0-好友，1-朋友圈
     */
    public void shareToWechat(final int flag) {
        try {
            // Stops with a toast if the WeChat client is missing, because sendReq would have
            // nowhere to deliver the message.
            final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            if (!wxApi.isWXAppInstalled()) {
                toast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
                return;
            }
            // Integer.MIN_VALUE is Glide's original-size marker, so the thumbnail is loaded at
            // full size. The share request is built only in onResourceReady, so if shareImageUrl
            // fails to load, nothing is sent.
            Glide.with(this).asBitmap().load(shareImageUrl).into(new CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    // 创建网页对象
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    // 分享链接地址
                    webpageObject.webpageUrl = shareUrl;
                    // 创建网页信息
                    WXMediaMessage webpageMessage = new WXMediaMessage(webpageObject);
                    // 分享标题
                    webpageMessage.title = shareTitle;
                    // 分享摘要
                    webpageMessage.description = shareSummary;
                    // 分享小图
                    webpageMessage.setThumbImage(resource);
                    // 创建主体
                    SendMessageToWX.Req message = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the transaction ID of this
                    // request.
                    message.transaction = String.valueOf(System.currentTimeMillis());
                    message.message = webpageMessage;
                    // Flag 0 goes to a chat; any other value, such as the 1 from "circle", goes to
                    // the timeline.
                    message.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    // 发送分享请求
                    wxApi.sendReq(message);
                    Timber.tag("Share").d(shareTitle + shareSummary + shareUrl);
                }
            });
        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException, such as a missing toast string, is caught, and it
            // is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * 分享QQ
     */
    public void shareToQq() {
        try {
            // Sets the SDK's permission-granted flag before sharing, as it is set before every
            // Tencent call here.
            Tencent.setIsPermissionGranted(true);
            Bundle params = new Bundle();
            // req_type 1 and the title, summary, target URL and single image URL describe the
            // web-page card that QQ shares.
            params.putInt("req_type", 1);
            // 分享标题
            params.putString("title", shareTitle);
            // 分享描述
            params.putString("summary", shareSummary);
            // 默认分享地址
            params.putString("targetUrl", shareUrl);
            // 预览图片地址
            params.putString("imageUrl", shareImageUrl);
            // 分享应用
            params.putString("appName", getString(R.string.app_name));
            // cflag 0 here, while the Qzone share uses 1; the two share calls differ in this value
            // and in the image format.
            params.putInt("cflag", 0);
            // A new Tencent instance is made for each share, with the app's file provider
            // authority as its third argument.
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "app.zenrenia.com.provider");
            // Results come back through onActivityResult and reach shareListener.
            mTencent.shareToQQ(this, params, shareListener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 分享QQ空间
     */
    private void shareToQzone4() {
        try {
            Tencent.setIsPermissionGranted(true);
            Bundle params4 = new Bundle();
            // Same fields as the QQ share, except that Qzone takes the image as a string list
            // under "imageUrl".
            params4.putInt("req_type", 1);
            // 分享标题
            params4.putString("title", shareTitle);
            // 分享描述
            params4.putString("summary", shareSummary);
            // 默认分享地址
            params4.putString("targetUrl", shareUrl);
            // 预览图片地址
            ArrayList<String> imgList = new ArrayList<>();
            // The list always holds exactly one entry, the mini picture URL, which is empty before
            // the detail loads.
            imgList.add(shareImageUrl);
            params4.putStringArrayList("imageUrl", imgList);
            // cflag 1 for the Qzone share, unlike the 0 used for QQ.
            params4.putInt("cflag", 1);
            // 创建Tencent 实例
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "app.zenrenia.com.provider");
            // 分享到空间
            mTencent.shareToQzone(this, params4, shareListener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // No dialog is shown while the activity is finishing, to avoid showing a window for a
        // closing activity.
        if (!isFinishing()) {
            // Built once and reused, so several requests on this page share one dialog.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // A dialog that is already showing is dismissed and shown again, so two overlapping
            // requests still leave one dialog on screen.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 隐藏等待对话框
     */
    public void dismissWaitDialog() {
        // Hiding is skipped once the activity is finishing.
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // If dismiss throws, the reference is dropped so that the next showWaitDialog
                // builds a new dialog.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求取消收藏老师
     */
    public void cancelCollect() {
        // Uses the uid and token that onClick refreshed just before it called this method.
        CancelCollectTeacherApi api = new CancelCollectTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpData<CancelCollectTeacherApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<CancelCollectTeacherApi.Bean> cancelCollectBean) {
                        // Any other code, or a null response, leaves collect and the icon
                        // unchanged; in every case the dialog is then hidden.
                        if (cancelCollectBean != null && cancelCollectBean.getCode() == 200) {
                            collect = 0;
                            // 取消收藏成功
                            collectImageView.setImageResource(R.mipmap.icon_collect_nor);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        Timber.tag(TAG).d("请求取消收藏老师API失败原因：%s", t.getMessage());
                        // 取消收藏失败
                        String msg = t.getMessage();
                        // Shows the throwable's message to the user; a null message gives an empty
                        // toast.
                        toast(msg);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求添加收藏老师
     */
    public void addCollect() {
        AddCollectTeacherApi api = new AddCollectTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpData<AddCollectTeacherApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<AddCollectTeacherApi.Bean> addCollectBean) {
                        // Mirrors cancelCollect: only code 200 sets collect to 1 and shows the
                        // filled icon.
                        if (addCollectBean != null && addCollectBean.getCode() == 200) {
                            collect = 1;
                            // 加入收藏成功
                            collectImageView.setImageResource(R.mipmap.icon_collect_per);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        Timber.tag(TAG).d("请求添加收藏老师API失败原因：%s", t.getMessage());
                        // 加入收藏失败
                        String msg = t.getMessage();
                        toast(msg);
                        dismissWaitDialog();
                    }

                });
    }

    /**
     * 点击评价对话框确认按钮
     */
    public void applyEvaluation(BaseDialog dialog, String content, int score) {
        // Stores the dialog values in fields, because evaluateTeacher takes no arguments.
        this.evaluateScore = score;
        this.evaluateContent = content;
        showWaitDialog();
        // The wait dialog stays up until the detail reload that follows a successful evaluation
        // hides it.
        evaluateTeacher();
    }

    /**
     * 请求评价教师
     */
    public void evaluateTeacher() {
        // Sends the stored score and content with the current credentials and teacherId.
        EvaluateTeacherApi api = new EvaluateTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTeacherId(teacherId);
        api.setScore(evaluateScore);
        api.setContent(evaluateContent);
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpData<EvaluateTeacherApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<EvaluateTeacherApi.Bean> evaluateTeacherData) {
                        // 评价成功，刷新教师详情
                        loadTeacherDetail();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        Timber.tag(TAG).d("请求添加教师评价API失败原因：%s", t.getMessage());
                        // 评论添加失败
                        toast(t.getMessage());
                        // On failure the wait dialog is hidden here, because no reload follows.
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Fetches the teacher profile, prices, example videos, calendar, reviews, favourite state and
     * share data in one request. It runs on start, after an evaluation and after a login.
     */
    public void loadTeacherDetail() {
        SparringAppointDateApi api = new SparringAppointDateApi();
        api.setToken(token);
        api.setUid(uid);
        api.setTeacherId(teacherId);
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpData<SparringAppointDateApi.Bean>>() {

                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void onHttpSuccess(HttpData<SparringAppointDateApi.Bean> bean) {
                        // 隐藏等待对话框
                        dismissWaitDialog();
                        SparringAppointDateApi.Bean parseData = bean.getData();
                        // From here on teacherId comes from the response, and all later requests
                        // use that value.
                        teacherId = parseData.getUid();
                        collect = parseData.getCollect();
                        String name = parseData.getTname();
                        String introduction = parseData.getIntro();
                        String picture = parseData.getAbpic();
                        String school = parseData.getSchool();
                        String sections = parseData.getCourse();
                        subjects = parseData.getProject();
                        String education = parseData.getEducation();
                        live = parseData.getLive();
                        display = parseData.getDisplay();
                        // Values other than "0" and "1" leave the sections as the layout defines
                        // them.
                        if (TextUtils.equals(live, "0")) {
                            // 隐藏授课相关
                            teachingView.setVisibility(View.GONE);
                            teachingLayout.setVisibility(View.GONE);
                        } else if (TextUtils.equals(live, "1")) {
                            // 显示授课相关
                            teachingView.setVisibility(View.VISIBLE);
                            teachingLayout.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals(display, "0")) {
                            // 隐藏陪练相关
                            sparringView.setVisibility(View.GONE);
                            sparringLayout.setVisibility(View.GONE);
                        } else if (TextUtils.equals(display, "1")) {
                            // 显示陪练相关
                            sparringView.setVisibility(View.VISIBLE);
                            sparringLayout.setVisibility(View.VISIBLE);
                        }
                        // Example: live "1" and display "1" give "3"; live "1" and display "0"
                        // give "1"; live "0" and display "1" give "2". If neither is "1", status
                        // keeps its previous value.
                        if (TextUtils.equals(live, "1") && TextUtils.equals(display, "1")) {
                            // 全显
                            status = "3";
                        } else {
                            if (TextUtils.equals(live, "1")) {
                                status = "1";
                            }
                            if (TextUtils.equals(display, "1")) {
                                status = "2";
                            }
                        }
                        // Each price entry is matched on type and length: type "0" with 25 fills
                        // the short sparring price, type "0" with 45 the long one, and type "1"
                        // with 45 the teaching price. Other entries are ignored.
                        List<SparringAppointDateApi.Bean.PriceBean> priceBeans = parseData.getPrice();
                        if (priceBeans != null) {
                            for (SparringAppointDateApi.Bean.PriceBean priceBean : priceBeans) {
                                int time = priceBean.getTime();
                                String price = priceBean.getPrice();
                                String kind = priceBean.getType();
                                if (TextUtils.equals(kind, "0")) {
                                    if (time == 25) {
                                        // Adds the currency unit string after the price; for
                                        // example a price "120" becomes "120" followed by
                                        // unit_money_zh.
                                        shortPriceView.setText(String.format("%s%s", price, getString(R.string.unit_money_zh)));
                                    } else if (time == 45) {
                                        longPriceView.setText(String.format("%s%s", price, getString(R.string.unit_money_zh)));
                                    }
                                } else if (TextUtils.equals(kind, "1")) {
                                    if (time == 45) {
                                        teachingPriceView.setText(String.format("%s%s", price, getString(R.string.unit_money_zh)));
                                    }
                                }
                            }
                        }

                        List<SparringAppointDateApi.Bean.VidBean> vidBeans = parseData.getVid();
                        // The example section is hidden for a null or empty list and shown
                        // otherwise.
                        if (vidBeans == null || vidBeans.size() == 0) {
                            // 隐藏示例视频
                            exampleLayout.setVisibility(View.GONE);
                        } else {
                            // 显示示例视频
                            exampleLayout.setVisibility(View.VISIBLE);
                        }
                        // A new list is built on every load, so a reload replaces the earlier
                        // videos instead of adding to them.
                        exampleList = new ArrayList<>();
                        if (vidBeans != null) {
                            for (SparringAppointDateApi.Bean.VidBean vidBean : vidBeans) {
                                String fully = vidBean.getFileId();
                                String vidUrl = vidBean.getVidurl();
                                String coverUrl = vidBean.getPic();
                                ExampleBean exampleBean = new ExampleBean();
                                exampleBean.setFileId(fully);
                                exampleBean.setVidurl(vidUrl);
                                exampleBean.setCoverUrl(coverUrl);
                                exampleList.add(exampleBean);
                            }
                        }
                        // Always called, so an empty response also clears earlier rows.
                        videoAdapter.setData(exampleList);
                        // Kept in the field for both booking paths and given to the calendar
                        // adapter; it is set again at the end of this callback.
                        calendarList = parseData.getCalendar();
                        appointmentAdapter.setData(calendarList);
                        List<SparringAppointDateApi.Bean.ScoreBean> scoreBeans = parseData.getScore();
                        evaluateAdapter.setData(scoreBeans);

                        // 显示最新获取数据
                        schoolView.setText(school);
                        // Wraps the lesson count in bold coloured HTML; an empty or null course
                        // value shows as "0".
                        String courseNum = "<b>" + "<font color='#BB8331'>" +
                                (TextUtils.isEmpty(sections) ? "0" : sections)
                                + "</font>" + "</b>";
                        // The bold count is put into the lessons_have_been_taken string, and the
                        // result is parsed as HTML.
                        sectionsView.setText(Html.fromHtml(String.format(getString(R.string.lessons_have_been_taken, courseNum))));
                        // Commas become spaces: for example "piano,violin" becomes "piano violin".
                        // A value without a comma is shown as it is.
                        if (!TextUtils.isEmpty(subjects) && subjects.contains(",")) {
                            List<String> projectList = Arrays.asList(subjects.split(","));
                            subjects = StringUtils.join(projectList, " ");
                        }
                        subjectsView.setText(subjects);
                        nameView.setText(name);
                        introView.setText(introduction);
                        // The intro image is shown only when the response has a picture URL;
                        // otherwise the view is hidden.
                        if (!TextUtils.isEmpty(picture)) {
                            introImageView.setVisibility(View.VISIBLE);
                            // Fits the image and rounds its corners, caches both the source and
                            // the result on disk, loads at original size and uses the default list
                            // image as placeholder and error image.
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(5, 5)))
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .error(R.drawable.default_list_img)
                                    .placeholder(R.drawable.default_list_img)
                                    .dontAnimate();
                            Glide.with(getContext())
                                    .load(picture)
                                    .apply(options)
                                    .into(introImageView);
                        } else {
                            introImageView.setVisibility(View.GONE);
                        }
                        educationView.setText(education);
                        // Sets the icon from the server's favourite state, so it matches even
                        // after a reload.
                        if (collect == 0) {
                            // 未加入收藏
                            collectImageView.setImageResource(R.mipmap.icon_collect_nor);
                        } else if (collect == 1) {
                            // 已经加入收藏
                            collectImageView.setImageResource(R.mipmap.icon_collect_per);
                        }
                        pic = parseData.getPic();
                        miniPic = parseData.getMini_pic();
                        // The avatar is cropped to a circle with a border, with the default avatar
                        // as placeholder and error image.
                        Glide.with(getContext())
                                .load(pic)
                                .error(R.mipmap.icon_default_avatar)
                                .placeholder(R.mipmap.icon_default_avatar)
                                .transform(new CropCircleWithBorderTransformation(4, -1))
                                .into(headImageView);
                        // 获取分享参数
                        String shareUrlOriginal = parseData.getShare();
                        // Title and content are stored as returned and may be null; only the URL
                        // is trimmed and made null-safe.
                        String title = parseData.getShare_title();
                        String content = parseData.getShare_content();
                        // A response without a share link leaves the share URL empty.
                        shareUrl = shareUrlOriginal == null ? "" : shareUrlOriginal.trim();
                        shareTitle = title;
                        shareSummary = content;
                        // Shares use the mini picture as their thumbnail, not the full avatar.
                        shareImageUrl = miniPic;
                        // Gives the same calendar list to the adapter again, after all other views
                        // are filled.
                        appointmentAdapter.setData(calendarList);
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        // Logs the failure, shows its message and hides the wait dialog; no fields
                        // change.
                        Timber.tag(TAG).d("请求获取当前陪练老师详情及约课日历API接口失败原因：%s", t.getMessage());
                        String msg = t.getMessage();
                        toast(msg);
                        // 隐藏等待对话框
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base class's choice of dark status-bar text.
        return !super.isStatusBarDarkFont();
    }

    /**
     * 登录 Activity 回调
     */
    private void onLoginResult(int resultCode, Intent data) {
        // Only result code 1016 counts as a successful login; any other code leaves the page
        // unchanged.
        if (resultCode == 1016) {
            // 重新读取用户信息
            uid = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            register = MMKVUtils.getInstance().getRegister();
            // Sets result 1014 on this activity, so its own caller also learns of the login, then
            // reloads the detail with the new credentials.
            setResult(1014);
            // 刷新教师详情
            loadTeacherDetail();
        }
    }

    /**
     * 跳转到登录界面
     */
    public void navigateToLogin() {
        // Uses the base activity's result callback instead of a request code, so the login result
        // goes to onLoginResult.
        startActivityForResult(new Intent(this, LoginAccountActivity.class), this::onLoginResult);
    }
}
