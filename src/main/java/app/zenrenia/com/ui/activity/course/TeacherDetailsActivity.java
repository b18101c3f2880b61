/*
 * Shows one teacher's profile screen. The teacher ID comes from the intent extras or from the cid
 * query parameter of an opening link, and loadTeacherData posts it with the stored uid and token.
 * The reply fills the text, education rows, avatar, video cover, album banner, intro image, course
 * list and suggestion list. It also sets the collect flag and the share title, summary, URL and
 * image held in fields, which the collect button and the WeChat, WeChat timeline, QQ, Qzone and
 * copy-link paths read later. Share, collect and video taps first check the stored login state,
 * and a login return with code 1016 reloads the data.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.AddCollectTeacherApi;
import app.zenrenia.com.http.api.display.CancelCollectTeacherApi;
import app.zenrenia.com.http.api.mine.TeacherDataApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.EncryptVideoPlayActivity;
import app.zenrenia.com.ui.activity.common.LoginAccountActivity;
import app.zenrenia.com.ui.adapter.course.CourseDetailsHoursAdapter;
import app.zenrenia.com.ui.adapter.course.SuggestCourseAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.ui.dialog.helper.ShareDialogs;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 名师详情
 */
public class TeacherDetailsActivity extends AppActivity implements
        BaseAdapter.OnChildClickListener {

    /**
     * 日志标志TAG
     */
    private static final String TAG = TeacherDetailsActivity.class.getSimpleName();

    /**
     * 用户ID
     */
    private int uid;

    /**
     * 注册状态
     */
    private int register;

    /**
     * 用户token
     */
    private String token;

    /**
     * Address of the intro video from the last teacher load, and also the source Glide loads into
     * the cover image; it stays null until a load succeeds, so a video tap before then passes null
     * to the player.
     */
    private String videoUrl;

    /**
     * File ID from the same load, handed to the player together with videoUrl; null before the
     * first successful load.
     */
    private String videoFieldId;

    /**
     * 老师ID
     */
    private int teacherId;

    /**
     * 收藏状态
     */
    private int collectStatus;

    /**
     * 课程ID
     */
    private int courseId;

    /**
     * 分享链接标题
     */
    private String shareTitle = "";

    /**
     * 分享链接摘要
     */
    private String shareSummary = "";

    /**
     * 分享链接URL
     */
    private String shareUrl = "";

    /**
     * 分享链接图片
     */
    private String shareImage = "";

    /**
     * 头像URL
     */
    private String avatarUrl;

    /**
     * 控件：姓名
     */
    private TextView nameText;

    /**
     * 控件：性别
     */
    private TextView genderText;

    /**
     * 控件：附中
     */
    private TextView attachedText;

    /**
     * 控件：本科
     */
    private TextView undergraduateText;

    /**
     * 控件：硕士
     */
    private TextView masterText;

    /**
     * 控件：博士
     */
    private TextView doctorText;

    /**
     * 控件：职称
     */
    private TextView professionalTitleText;

    /**
     * 控件：专业方向
     */
    private TextView professionalDirectionText;

    /**
     * 控件：海外背景
     */
    private TextView overseasText;

    /**
     * 控件：适合人群
     */
    private TextView targetCrowdText;

    /**
     * 控件：老师简介
     */
    private TextView introductionText;

    /**
     * 控件：视频布局
     */
    private RelativeLayout videoLayout;

    /**
     * 控件：视频
     */
    private ImageView videoImage;

    /**
     * 控件：播放按钮
     */
    private ImageView playImage;

    /**
     * 控件：头像
     */
    private ImageView headImage;

    /**
     * 控件：地区
     */
    private TextView cityText;

    /**
     * 控件：学历
     */
    private TextView educationText;

    /**
     * 控件：轮播图
     */
    private BGABanner banner;

    /**
     * 控件：课程课时列表
     */
    private RecyclerView courseHoursList;

    /**
     * 控件：相关推荐列表
     */
    private RecyclerView suggestList;

    /**
     * 控件：分享
     */
    private ImageView shareView;

    /**
     * 控件：收藏
     */
    private ImageView collectView;

    /**
     * 控件：介绍图片
     */
    private ImageView introView;

    private TextView labelText;

    private RecyclerView extraList;

    private TextView hintText;

    private TextView tipText;

    /**
     * 控件：学历布局
     */
    private LinearLayout schoolLayout;

    /**
     * 控件：博士布局
     */
    private LinearLayout doctorLayout;

    /**
     * 控件：硕士布局
     */
    private LinearLayout masterLayout;

    /**
     * 控件：本科布局
     */
    private LinearLayout undergraduateLayout;

    /**
     * 控件：附中布局
     */
    private LinearLayout attachedLayout;

    /**
     * 控件：相关推荐布局
     */
    private LinearLayout suggestLayout;

    /**
     * 课程课时列表适配器
     */
    private CourseDetailsHoursAdapter hoursAdapter;

    /**
     * 相关推荐列表适配器
     */
    private SuggestCourseAdapter suggestAdapter;

    /**
     * 等待对话框
     */
    private BaseDialog waitDialog;

    /**
     * The layout set here must contain every view ID that initView looks up with findViewById.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    /**
     * Reads the saved login state, wires both list adapters and picks the teacher ID from the
     * launch intent. It calls setAdapter on courseHoursList and suggestList, so initView must
     * already have filled those fields.
     */
    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        register = MMKVUtils.getInstance().getRegister();
        // 生成适配器
        hoursAdapter = new CourseDetailsHoursAdapter(this);
        // 设置条目点击监听器
        hoursAdapter.setOnChildClickListener(R.id.item_course_details_hour_ll_content, this);
        hoursAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_name, this);
        hoursAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_price, this);
        hoursAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_minute, this);
        hoursAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_period, this);
        // 适配器加载
        courseHoursList.setAdapter(hoursAdapter);

        // 生成适配器
        suggestAdapter = new SuggestCourseAdapter(this);
        // 设置条目点击监听器
        suggestAdapter.setOnChildClickListener(R.id.item_course_details_hour_ll_content, this);
        suggestAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_name, this);
        suggestAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_price, this);
        suggestAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_minute, this);
        suggestAdapter.setOnChildClickListener(R.id.item_course_details_hour_tv_period, this);
        // 适配器加载
        suggestList.setAdapter(suggestAdapter);

        // 获取意图对象
        Intent intent = getIntent();
        // 获取意图对象携带的参数包
        Bundle bundle = intent.getExtras();
        // Any extras bundle takes this branch, even one without teacher_id. In that case
        // Bundle.getInt returns 0 and the request is sent for teacher 0.
        if (bundle != null) {
            // 获取意图携带的老师ID
            teacherId = bundle.getInt("teacher_id");
            showWaitDialog();
            // 加载老师数据
            loadTeacherData();
        } else {
            // 获取协议链接对象
            Uri uri = getIntent().getData();
            // Without extras the screen can still be opened from a link, and its cid parameter
            // becomes the teacher ID. If cid is absent, no dialog or request starts and the views
            // keep their layout defaults.
            if (uri != null) {
                // 完整的URL
                String uriUrl = uri.toString();
                // 获取完整URL参数
                String id = uri.getQueryParameter("cid");
                if (id != null) {
                    teacherId = Integer.parseInt(id);
                    showWaitDialog();
                    // 加载老师数据
                    loadTeacherData();
                }
                // The full link is logged whether or not it carried a cid.
                LogUtils.e(TAG, "协议URL：" + uriUrl);
            }
        }
    }

    /**
     * Looks up every view once. The response handler and the click handlers write into these
     * fields, so they must be set before any reply arrives.
     */
    @Override
    public void initView() {
        // 初始化控件
        nameText = findViewById(R.id.teacher_details_tv_name);
        genderText = findViewById(R.id.teacher_details_tv_gender);
        attachedText = findViewById(R.id.teacher_details_tv_attached);
        undergraduateText = findViewById(R.id.teacher_details_tv_undergraduate);
        masterText = findViewById(R.id.teacher_details_tv_master);
        doctorText = findViewById(R.id.teacher_details_tv_doctor);
        professionalTitleText = findViewById(R.id.teacher_details_tv_professional_title);
        professionalDirectionText = findViewById(R.id.teacher_details_tv_professional_direction);
        overseasText = findViewById(R.id.teacher_details_tv_overseas_background);
        targetCrowdText = findViewById(R.id.teacher_details_tv_target_crowd);
        introductionText = findViewById(R.id.teacher_details_tv_introduction);
        videoLayout = findViewById(R.id.teacher_details_rl_video);
        videoImage = findViewById(R.id.teacher_details_img_video);
        playImage = findViewById(R.id.teacher_details_img_play);
        headImage = findViewById(R.id.teacher_details_img_head);
        cityText = findViewById(R.id.teacher_details_tv_city);
        educationText = findViewById(R.id.teacher_details_tv_education);
        banner = findViewById(R.id.teacher_details_banner);
        courseHoursList = findViewById(R.id.teacher_details_rv_course_hours);
        suggestList = findViewById(R.id.teacher_details_rv_suggest);
        shareView = findViewById(R.id.teacher_details_img_share);
        collectView = findViewById(R.id.teacher_details_img_collect);
        introView = findViewById(R.id.teacher_details_img_intro);
        schoolLayout = findViewById(R.id.teacher_details_ll_school);
        doctorLayout = findViewById(R.id.teacher_details_ll_doctor);
        masterLayout = findViewById(R.id.teacher_details_ll_master);
        undergraduateLayout = findViewById(R.id.teacher_details_ll_undergraduate);
        attachedLayout = findViewById(R.id.teacher_details_ll_attached);
        suggestLayout = findViewById(R.id.teacher_details_ll_suggest);

        // Only these five views route to onClick. The video layout, its cover and its play icon
        // all lead to the same player branch.
        setOnClickListener(shareView, collectView, videoLayout, videoImage, playImage);
    }

    /**
     * 【状态栏沉浸】
     */
    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Keeps the base status bar setup and only changes the navigation bar colour to white.
        return super.createStatusBarConfig().navigationBarColor(R.color.white);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts the base class's dark-font choice for this screen's status bar.
        return !super.isStatusBarDarkFont();
    }

    /**
     * 点击事件
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // The login state is read again on every click, so a login made elsewhere since initData
        // is seen here without reopening the screen.
        uid = MMKVUtils.getInstance().getUid();
        register = MMKVUtils.getInstance().getRegister();
        token = MMKVUtils.getInstance().getToken();

        if (view == shareView) {
            // All three actions share the same gate: a non-empty token, a non-zero uid and a
            // register value other than 1. Failing any one of these opens the login screen
            // instead.
            if (!TextUtils.isEmpty(token) && uid != 0 && register != 1) {
                // 构建分享对话框
                new ShareDialogs.ShareDialogBuilder(this)
                        .setCallback(type -> {
                                    // The dialog returns a type string, which shareByType maps to
                                    // a target. The share fields come from the last
                                    // loadTeacherData reply, so before that reply they are empty
                                    // strings.
                                    shareByType(type);
                                }
                        )
                        .show();
            } else {
                // 跳转登录页面
                jumpToLogin();
            }
        }
        // Collect toggles on the current collectStatus: 0 adds, 1 cancels, and any other value
        // does nothing after the login check passes.
        if (view == collectView) {
            if (!TextUtils.isEmpty(token) && uid != 0 && register != 1) {
                // 收藏状态：未收藏
                if (collectStatus == 0) {
                    showWaitDialog();
                    // 添加收藏
                    addCollect();
                } else if (collectStatus == 1) {
                     // 收藏状态：已收藏
                    showWaitDialog();
                    // 取消收藏
                    cancelCollect();
                }
            } else {
                // 跳转登录页面
                jumpToLogin();
            }
        }
        if (view == videoLayout ||
                view == videoImage ||
                view == playImage) {
            if (!TextUtils.isEmpty(token) && uid != 0 && register != 1) {
                // 跳转加密视频播放页面
                Intent intent = new Intent(this, EncryptVideoPlayActivity.class);
                intent.putExtra("video_cover", "https://www.course-site.example/tp5/public/uploads/20221115/ffe5e6b674b79040a69c39117b508677.jpg");
                intent.putExtra("video_url", videoUrl);
                // The player receives the file ID under the key filed_id, so the receiving side
                // must read that exact key.
                intent.putExtra("filed_id", videoFieldId);
                intent.putExtra("video_title", "示例视频");
                startActivity(intent);
            } else {
                jumpToLogin();
            }
        }
    }

    /**
     * 跳转登录
     */
    public void jumpToLogin() {
        // 跳转登录界面
        Intent intent = new Intent(this, LoginAccountActivity.class);
        // The lambda gets the login screen's result code and data and passes them to
        // onLoginResult; this class's onActivityResult is not involved.
        startActivityForResult(intent, (resultCode, data) -> onLoginResult(resultCode, data));
    }

    /**
     * 登录结果
     */
    private void onLoginResult(int resultCode, Intent data) {
        // Only result code 1016 is acted on. The login state is reread and the teacher data
        // fetched again, so the collect flag follows the new account. Any other code leaves the
        // screen as it was. No wait dialog is shown for this reload.
        if (resultCode == 1016) {
            // 获取uid
            uid = MMKVUtils.getInstance().getUid();
            // 获取token
            token = MMKVUtils.getInstance().getToken();
            // 获取注册状态
            register = MMKVUtils.getInstance().getRegister();
            // 加载老师数据
            loadTeacherData();
        }
    }

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // A finishing activity must not show a new dialog, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // The dialog is built on first use and reused for every later request.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog that is already showing is dismissed and shown again, so overlapping requests
        // still leave a single dialog, which the first reply to arrive closes.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 取消等待对话框
     */
    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        // If dismissing throws, the reference is dropped, so the next showWaitDialog builds a
        // fresh dialog instead of reusing this one.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * --------------------------------------------------------------------------------
     * 请求API接口数据
     * --------------------------------------------------------------------------------
     */

    /**
     * 添加收藏老师
     */
    public void addCollect() {
        // Sends uid, token and teacher ID. After a load, the teacher ID is the uid from the reply,
        // not necessarily the value from the intent.
        AddCollectTeacherApi api = new AddCollectTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<AddCollectTeacherApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCollectTeacherApi.Bean> result) {
                        // Only a non-null reply with code 200 marks the teacher as collected and
                        // swaps in the filled icon. Any other code leaves the flag and icon
                        // unchanged and shows no message.
                        if (result != null && result.getCode() == 200) {
                            collectStatus = 1;
                            collectView.setImageResource(R.mipmap.icon_collect_per);
                        }
                        // The dialog closes on every success callback, whatever the code.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // On a network or parse failure the throwable's message is logged and
                        // shown, and collectStatus stays as it was.
                        Timber.tag(TAG).d("请求添加收藏老师API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 取消收藏老师
     */
    public void cancelCollect() {
        // Same steps as addCollect, sent to the cancel endpoint with the same three parameters.
        CancelCollectTeacherApi api = new CancelCollectTeacherApi();
        api.setUid(uid);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<CancelCollectTeacherApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<CancelCollectTeacherApi.Bean> result) {
                        // On code 200 the flag returns to 0 and the unfilled icon shows, so the
                        // next tap adds the teacher again.
                        if (result != null && result.getCode() == 200) {
                            collectStatus = 0;
                            collectView.setImageResource(R.mipmap.icon_collect_nor);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求取消收藏老师API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * --------------------------------------------------------------------------------
     * 发起API接口数据请求
     * --------------------------------------------------------------------------------
     */

    /**
     * 加载老师数据
     */
    public void loadTeacherData() {
        // Posts the teacher ID with the stored uid and token. On a code 200 reply with data, it
        // rewrites the screen from the response. It runs on first open and again after login, so
        // each visibility step below sets both shown and hidden instead of only hiding.
        TeacherDataApi api = new TeacherDataApi();
        api.setTid(teacherId);
        api.setToken(token);
        api.setUid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<TeacherDataApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<TeacherDataApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            TeacherDataApi.Bean bean = result.getData();
                            if (bean != null) {
                                // The teacher ID is replaced by the uid field of the reply. Later
                                // collect requests and the owner check in onChildClick use this
                                // value.
                                teacherId = bean.getUid();

                                // 0 means not collected and 1 means collected. Both the icon
                                // update below and the collect button branch on this flag.
                                collectStatus = bean.getCollect();
                                // 教师姓名
                                String name = bean.getTname();
                                // 职称
                                String title = bean.getTitle();
                                // 头像
                                avatarUrl = bean.getPic();
                                // 性别
                                String gender = bean.getGender();
                                // 介绍
                                String introduction = bean.getIntro();
                                // 职称
                                String professionalTitle = bean.getTechnicalTitle();
                                // 附中
                                String attached = bean.getMiddleSchool();
                                // 本科
                                String undergraduate = bean.getUndergraduate();
                                // 硕士
                                String master = bean.getMaster();
                                // 博士
                                String doctor = bean.getDoctor();
                                // 是否海外教育背景：0：非海外背景；1：有海外背景教育
                                String overseasBackground = bean.getIsOverseas();
                                // 专业方向
                                String direction = bean.getDirection();
                                // 适合人群
                                String targetCrowd = bean.getTarget();
                                // 学历
                                String education = bean.getEducation();
                                // 所在城市
                                String city = bean.getCity();
                                // 相册
                                List<TeacherDataApi.Bean.AlbumBean> albumList = bean.getAlbum();
                                // 课程集合
                                List<TeacherDataApi.Bean.CurriculumBean> curriculumList = bean.getCurriculum();
                                // 视频地址
                                videoUrl = bean.getVidurl();
                                // 视频文件ID
                                videoFieldId = bean.getFileId();

                                // 设置文本数据
                                // 名师姓名
                                nameText.setText(name);
                                // 性别
                                genderText.setText(gender);
                                // 介绍
                                introductionText.setText(introduction);
                                // 职称
                                professionalTitleText.setText(professionalTitle);

                                // 判断教育经历控件是否有显示
                                if (TextUtils.isEmpty(attached) &&
                                        TextUtils.isEmpty(undergraduate) &&
                                        TextUtils.isEmpty(master) &&
                                        TextUtils.isEmpty(doctor)) {
                                    // The whole education block hides only when all four school
                                    // fields are empty, and each row is then hidden on its own.
                                    // For example, with only master filled, the block and the
                                    // master row show and the other three rows are gone.
                                    schoolLayout.setVisibility(View.GONE);
                                } else {
                                    schoolLayout.setVisibility(View.VISIBLE);
                                }
                                // 判断控件是否有显示
                                if (TextUtils.isEmpty(attached)) {
                                    attachedLayout.setVisibility(View.GONE);
                                } else {
                                    attachedLayout.setVisibility(View.VISIBLE);
                                }
                                // 附中
                                attachedText.setText(attached);
                                // 判断控件是否有显示
                                if (TextUtils.isEmpty(undergraduate)) {
                                    undergraduateLayout.setVisibility(View.GONE);
                                } else {
                                    undergraduateLayout.setVisibility(View.VISIBLE);
                                }
                                // 本科
                                undergraduateText.setText(undergraduate);
                                // 判断控件是否有显示
                                if (TextUtils.isEmpty(master)) {
                                    masterLayout.setVisibility(View.GONE);
                                } else {
                                    masterLayout.setVisibility(View.VISIBLE);
                                }
                                // 硕士
                                masterText.setText(master);
                                // 判断控件是否有显示
                                if (TextUtils.isEmpty(doctor)) {
                                    doctorLayout.setVisibility(View.GONE);
                                } else {
                                    doctorLayout.setVisibility(View.VISIBLE);
                                }
                                // 博士
                                doctorText.setText(doctor);
                                // 学历
                                educationText.setText(education);
                                // 所在城市
                                cityText.setText(city);

                                // 收藏状态：0：未收藏；1：已收藏
                                if (collectStatus == 0) {
                                    // Values other than 0 and 1 leave the icon as the layout or
                                    // the previous load left it.
                                    collectView.setImageResource(R.mipmap.icon_collect_nor);
                                } else if (collectStatus == 1) {
                                    collectView.setImageResource(R.mipmap.icon_collect_per);
                                }

                                // 头像
                                Glide.with(getContext())
                                        .load(avatarUrl)
                                        .error(R.mipmap.icon_default_avatar)
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                        .into(headImage);

                                // 判断视频是否存在
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    // 视频布局
                                    videoLayout.setVisibility(View.VISIBLE);
                                    // 视频
                                    Glide.with(getContext())
                                            .load(videoUrl)
                                            .error(R.drawable.image_loading_ic)
                                            .placeholder(R.drawable.image_loading_ic)
                                            .transform(new MultiTransformation<>(new CenterCrop(),
                                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                            .into(videoImage);
                                } else {
                                    // With no video URL the whole video area is gone, so none of
                                    // its three click targets can be tapped.
                                    videoLayout.setVisibility(View.GONE);
                                }

                                // 是否是海外教育背景：0：非海外教育，1：有海外教育背景
                                if (TextUtils.equals(overseasBackground, "0")) {
                                    // 海外教育背景标签
                                    overseasText.setVisibility(View.GONE);
                                } else if (TextUtils.equals(overseasBackground, "1")) {
                                    // Any value other than "0" or "1", null included, leaves the
                                    // label's visibility from the layout or the previous load.
                                    overseasText.setVisibility(View.VISIBLE);
                                }

                                // 判断专业方向是否为空
                                if (!TextUtils.isEmpty(direction)) {
                                    // Commas become slashes for display, so a,b,c shows as a/b/c.
                                    // An empty value skips the update and leaves the previous
                                    // text.
                                    String directionText = direction.replace(",", "/");
                                    professionalDirectionText.setText(directionText);
                                }

                                // 判断适合人群是否为空
                                if (!TextUtils.isEmpty(targetCrowd)) {
                                    // Same comma-to-slash rewrite as the direction. The local
                                    // variable shadows the field of the same name, which is why
                                    // the qualified this is used on the next line.
                                    String targetCrowdText = targetCrowd.replace(",", "/");
                                    // 适合人群
                                    TeacherDetailsActivity.this.targetCrowdText.setText(targetCrowdText);
                                }

                                // 轮播图
                                if (albumList == null || albumList.size() == 0) {
                                    // An empty or missing album hides the banner, but the adapter
                                    // and data below are still set.
                                    banner.setVisibility(View.GONE);
                                } else {
                                    banner.setVisibility(View.VISIBLE);
                                }
                                // The adapter loads each album item's picture into its ImageView,
                                // fitted and with rounded corners. A null item loads the loading
                                // drawable in place of a URL.
                                banner.setAdapter((BGABanner.Adapter<ImageView, TeacherDataApi.Bean.AlbumBean>)
                                        (banner, itemView, model, position) -> {
                                    Glide.with(TeacherDetailsActivity.this)
                                            .load(model != null ? model.getPic() : R.drawable.image_loading_ic)
                                            .placeholder(R.drawable.image_loading_ic)
                                            .error(R.drawable.image_loading_ic)
                                            .dontAnimate()
                                            .transform(new MultiTransformation<>(new FitCenter(),
                                                    new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                            .into(itemView);
                                });
                                // The three empty strings are passed to the banner as tip texts
                                // alongside the album list.
                                banner.setData(albumList, Arrays.asList("", "", ""));

                                // 课程课时列表
                                hoursAdapter.setData(curriculumList);

                                // 分享地址
                                String share = bean.getShare();
                                // 分享标题
                                String shareTitle = bean.getShareTitle();
                                // 分享内容
                                String shareContent = bean.getShareContent();
                                // 资源预览图
                                String abpic = bean.getAbpic();

                                // The share fields are overwritten from this reply. The share
                                // image is the avatar URL, not the abpic preview loaded below.
                                shareUrl = share.trim();
                                TeacherDetailsActivity.this.shareTitle = shareTitle;
                                shareSummary = shareContent;
                                shareImage = avatarUrl;

                                // Integer.MIN_VALUE for both sizes is Glide's original-size
                                // marker, so the intro image is decoded at full size, fitted, and
                                // rounded with radius 5 and margin 5.
                                RequestOptions options = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new MultiTransformation<>(new FitCenter(), new RoundedCornersTransformation(5, 5)))
                                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                        .error(R.drawable.image_loading_ic)
                                        .placeholder(R.drawable.image_loading_ic)
                                        .dontAnimate();

                                // 老师详情介绍图片
                                Glide.with(getContext())
                                        .load(abpic)
                                        .apply(options)
                                        .into(introView);

                                // 相关推荐数据
                                List<TeacherDataApi.Bean.SuggestBean> suggestBeans = bean.getSuggest();
                                // The adapter is fed even when the list is empty or null, and the
                                // suggestion block shows only when the list has items.
                                suggestAdapter.setData(suggestBeans);
                                if (suggestBeans == null || suggestBeans.size() == 0) {
                                    suggestLayout.setVisibility(View.GONE);
                                } else {
                                    suggestLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Dismissed on every success callback, including non-200 codes and missing
                        // data; those two cases leave the screen unchanged.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // On failure the screen keeps whatever the previous load set, and the
                        // message is logged and shown.
                        Timber.tag(TAG).d("请求获取老师资料Api接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * ---------------------------------------------------------------------------------
     * 第三方SDK——分享功能：QQ、QQ空间、微信、微信朋友圈
     * ---------------------------------------------------------------------------------
     */

    /**
     * 分享类型
     */
    private void shareByType(String type) {
        // Type strings come from the share dialog. wechat and circle go to WeChat as chat and
        // timeline, qq and qzone go to the QQ SDK, and copy_link goes to the clipboard. Any other
        // string does nothing.
        switch (type) {
            case "wechat":
                shareToWeChat(0);
                break;
            case "circle":
                shareToWeChat(1);
                break;
            case "qq":
                shareToQq();
                break;
            case "qzone":
                shareToQzone3();
                break;
            case "copy_link":
                // Title, summary and URL are joined with no separator, so title T, summary S and
                // URL u copy as TSu.
                copyToClipboard(shareTitle + shareSummary + shareUrl);
                break;
        }
    }

    /**
     * 分享到微信好友
     */
    public void shareToWeChat(int type) {
        // A new API object is created for each share. The installed-client check below returns
        // before any image is loaded.
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);

        // 判断是否安装微信APP
        if (!api.isWXAppInstalled()) {
            toast(getResources().getString(R.string.you_haven_t_installed_the_wechat_client_yet));
            return;
        }

        // 加载头像Bitmap
        Glide.with(this)
                .asBitmap()
                .load(avatarUrl)
                .into(new CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    /**
                     * 成功加载
                     */
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // 初始化WXWebpageObject对象
                        WXWebpageObject textObj = new WXWebpageObject();
                        // 设置网页链接
                        textObj.webpageUrl = shareUrl;

                        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(textObj);
                        // Title and description come from the fields set by the last teacher load.
                        // The message is only built once the avatar bitmap has loaded, so if the
                        // avatar fails to load, nothing is sent.
                        msg.title = shareTitle;
                        msg.description = shareSummary;
                        // 压缩缩略图
                        Bitmap bitmap = ImageUtils.compressBySampleSize(resource, 50);
                        // The avatar is downsampled with a sample size of 50 before it becomes the
                        // thumbnail.
                        msg.setThumbImage(bitmap);

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds tags this request, so replies can be
                        // matched to it.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // Type 0 selects a chat session. Any other value, not only 1, selects the
                        // timeline.
                        req.scene = (type == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                        // 调用api接口，发送数据到微信
                        api.sendReq(req);

                        // Logs the same title, summary and URL concatenation that copy_link puts
                        // on the clipboard.
                        Timber.tag("Share").d(shareTitle + shareSummary + shareUrl);
                    }

                    // The bitmap is only used inside onResourceReady, so there is nothing to
                    // release here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 分享到QQ好友
     */
    public void shareToQq() {
        // 设置开发者有权限访问Android设备上的照片
        Tencent.setIsPermissionGranted(true);
        // Builds the friend-share bundle from the share fields. req_type and cflag are passed to
        // the SDK exactly as given.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // 这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", shareUrl);
        // 分享的标题
        params.putString("title", shareTitle);
        // 分享的图片URL
        params.putString("imageUrl", shareImage);
        // 分享的消息摘要
        params.putString("summary", shareSummary);
        // 应用名称
        params.putString("appName", getString(R.string.app_name));
        params.putInt("cflag", 0);

        // Both QQ paths report to shareListener, and onActivityResult forwards the SDK's result to
        // the same listener.
        Tencent.createInstance("YOUR_QQ_APP_ID", this, "app.zenrenia.com.provider").shareToQQ(this, params, shareListener);
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQzone3() {
        // Qzone takes its image as a list of URLs, here a single entry holding the avatar URL.
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // 标题
        params.putString("title", shareTitle);
        // 摘要
        params.putString("summary", shareSummary);
        // 内容跳转URL
        params.putString("targetUrl", shareUrl);
        // 图片URL列表
        ArrayList<String> list = new ArrayList<>();
        list.add(shareImage);
        params.putStringArrayList("imageUrl", list);
        params.putInt("cflag", 1);

        Tencent.createInstance("YOUR_QQ_APP_ID", this, "app.zenrenia.com.provider").shareToQzone(this, params, shareListener);
    }

    /**
     * QQ分享回调结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only this request code combined with one of these three result codes is handed to the
        // SDK. super runs for every result, so other results still reach the base class.
        if (requestCode == 10100 &&
                (resultCode == 10103 ||
                resultCode == 10104 ||
                resultCode == 11103)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享操作监听器
     */
    public IUiListener shareListener = new DefaultUiListener() {
        // Each callback only shows a toast; no field changes after a share.
        @Override
        public void onCancel() {
            toast(getString(R.string.share_canceled));
        }

        @Override
        public void onComplete(Object response) {
            toast(getString(R.string.share_success));
        }

        @Override
        public void onError(UiError uiError) {
            // The SDK's error message is appended directly after the localised failure text.
            toast(getString(R.string.share_failed) + uiError.errorMessage);
        }

        @Override
        public void onWarning(int i) {
            // Only warning code -19 shows a toast; every other warning is ignored.
            if (i == -19) {
                toast("警告: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * 【课程课时以及课程课程】列表条目单击监听事件处理
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        // The reporting RecyclerView decides which adapter supplies the course ID, because both
        // lists register the same row view IDs.
        if (recyclerView == courseHoursList) {
            courseId = hoursAdapter.getItem(position).getId();
        } else {
            courseId = suggestAdapter.getItem(position).getId();
        }
        // The course_id extra from the launch intent, or 0 when there are no extras, is the course
        // the caller came from.
        Bundle bundle = getIntent().getExtras();
        int courseIds = 0;
        if (bundle != null) {
            courseIds = bundle.getInt("course_id");
        }
        // Tapping the caller's own course sets no result and just closes the screen. Any other
        // course is returned with result code 1012 and its ID under course_id.
        if (courseId != courseIds) {
            Intent intent = new Intent();
            intent.putExtra("course_id", courseId);
            // teacherId here is the value from the last load. When it equals the stored uid, the
            // status extra is 0.
            if (teacherId != MMKVUtils.getInstance().getUid()) {
                // 非本人查看相关课程信息
                intent.putExtra("status", courseId);
            } else {
                // 本人查看课程信息
                intent.putExtra("status", 0);
            }
            setResult(1012, intent);
        }
        // The screen closes on every tap, whether or not a result was set.
        this.finish();
    }

    /**
     * 复制内容到粘贴板
     */
    public void copyToClipboard(String shareContent) {
        //获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("copy text", shareContent);
        //把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        //判断剪贴板是否有内容
        if (!clipboard.hasPrimaryClip()) {
            // If the system reports no clip right after setting it, the method returns without any
            // message.
            return;
        }

        //获取剪贴板剪贴数据集
        ClipData clip = clipboard.getPrimaryClip();
        //获取数据条目的标签
        String label = clip.getDescription().getLabel().toString();
        //获取数据集中第一个数据条目的内容
        String text = clip.getItemAt(0).getText().toString();
        // The confirmation toast appears only when a clip is present after the copy.
        toast("复制成功");
    }

}
