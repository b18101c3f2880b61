/*
 * Collects a user's profile (nickname, gender, birthday, city and an optional avatar) and submits
 * it to the server. Click handlers, the date picker, the city screen and the image picker each
 * fill fields, and the confirm handler reads those fields back in a fixed order. On confirm a wait
 * dialog is shown; if an avatar file was picked it is uploaded first and the returned URL goes
 * into the profile request, otherwise the profile is posted at once. The uid and token read in
 * initData are sent with the profile request, so initData must run before confirm. On success the
 * screen either posts a login event on EventBus or sets a result code, then finishes.
 */
package app.zenrenia.com.ui.activity.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.UploadFileApi;
import app.zenrenia.com.http.api.mine.RegisterMsgApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.DateDialog;
import app.zenrenia.com.ui.dialog.SelectImageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.WechatLoginBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.other.ImageCropEngine;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.other.PermissionInterceptor;
import app.sdk.util.DateUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料
 */
public class BasicDataActivity extends AppActivity {

    /**
     * Used as the Timber tag for both request-failure logs, through getLogTag.
     */
    private final static String TAG = BasicDataActivity.class.getSimpleName();

    /**
     * Read from MMKVUtils in initData and sent unchanged with the profile request.
     */
    private int uid;
    private String token;
    /**
     * Set only by the picker callbacks. Null means no avatar was chosen, and confirm then skips
     * the upload step.
     */
    private File avatarFile;

    /**
     * Taken from the launch extras. When it is non-empty, success posts an EventBus event instead
     * of setting a result code; start() adds no extras, so that path leaves it null.
     */
    private String whereFrom;
    private ImageView headImage, femaleIcon, maleIcon;
    private EditText nicknameEdit;
    private TextView birthdayText,habitationText;

    /**
     * Holds the localized display string from R.string.female or R.string.male, not a code. Empty
     * or null blocks confirm.
     */
    private String gender;//性别
    private String nickname;//昵称
    private String birthday;//生日
    private String habitation;//所在地
    /**
     * Filled only by a successful upload. Without one it is still null when the profile request is
     * built, and it is passed to setHead as it is.
     */
    private String avatarUrl;//头像(上传后才有)

    // WaitDialog
    private BaseDialog waitDialog;

    /**
     * Seed the birthday picker and remember the last date picked, so reopening the picker starts
     * on that date. They stay 0 until initData runs.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    @NonNull
    public static String getLogTag() {
        return TAG;
    }

    // <editor-fold desc="启动器">
    public static void start(Context context) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a non-Activity
        // context such as an Application or a Service.
        Intent intent = new Intent(context, BasicDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    // </editor-fold>

    // <editor-fold desc="AppActivity">

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    public void initView() {

        // Each field and its row (for example the gender icon and its surrounding layout) are
        // registered separately. onClick maps each pair to the same case, so tapping either one
        // behaves the same.
        headImage = findViewById(R.id.basic_data_cimg_head);
        nicknameEdit = findViewById(R.id.basic_data_edt_nickname);

        femaleIcon = findViewById(R.id.basic_data_img_female);
        maleIcon = findViewById(R.id.basic_data_img_male);

        birthdayText = findViewById(R.id.basic_data_tv_birthday);
        habitationText = findViewById(R.id.basic_data_tv_habitation);

        // 设置点击事件
        setOnClickListener(R.id.basic_data_cimg_head,
                R.id.basic_data_rl_head,
                R.id.basic_data_img_female,
                R.id.basic_data_ll_female,
                R.id.basic_data_img_male,
                R.id.basic_data_ll_male,
                R.id.basic_data_tv_birthday,
                R.id.basic_data_tv_habitation,
                R.id.basic_data_tv_confirm);
    }

    @Override
    public void initData() {

        // Both values come from local storage and are read once per screen. A later change in
        // storage does not reach this screen.
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();

        // These only seed the birthday picker. The default is 30 years before the current year,
        // for example 1994 when the current year is 2024.
        year = DateUtils.getCurrentYear() - 30;
        month = DateUtils.getCurrentMonth();
        day = DateUtils.getCurrentDay();

        // Extras are null when no extras were put on the intent, as with start(). whereFrom then
        // stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            whereFrom = extras.getString("whereFrom");
        }
    }

    @SingleClick
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The image and row ids fall through to a shared case, so each pair runs one branch.
        switch (view.getId()) {
            case R.id.basic_data_cimg_head:
            case R.id.basic_data_rl_head://头像
                showAvatarDialog();
                break;
            case R.id.basic_data_img_female:
            case R.id.basic_data_ll_female://选择女生
                // Stores the localized label and swaps the two icons: the icon_circle_per image
                // marks the chosen gender and icon_circle_nor the other one.
                gender = getResources().getString(R.string.female);
                femaleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_circle_per));
                maleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_circle_nor));
                break;
            case R.id.basic_data_img_male:
            case R.id.basic_data_ll_male://选择男生
                gender = getResources().getString(R.string.male);
                femaleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_circle_nor));
                maleIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_circle_per));
                break;
            case R.id.basic_data_tv_birthday://生日选择
                showBirthdayPicker();
                break;
            case R.id.basic_data_tv_habitation://所在地选择
                // The current label is sent to CityActivity as "habitation", and handleCityResult
                // receives the reply.
                habitation = habitationText.getText().toString();
                Intent intent = new Intent(this, CityActivity.class);
                intent.putExtra("habitation", habitation);
                startActivityForResult(intent, this::handleCityResult);
                break;
            case R.id.basic_data_tv_confirm://保存
                // Validation runs in the order nickname, gender, birthday, city. The first one
                // missing shows its toast and stops. The nickname is trimmed before it is stored;
                // the birthday and city are checked trimmed but stored as shown.
                nickname = nicknameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    toast(getResources().getString(R.string.please_enter_your_nickname));
                    return;
                }

                if (TextUtils.isEmpty(gender)) {
                    toast(getResources().getString(R.string.select_gender));
                    return;
                }

                if (TextUtils.isEmpty(birthdayText.getText().toString().trim())) {
                    toast(getResources().getString(R.string.select_birthday));
                    return;
                }
                birthday = birthdayText.getText().toString();

                if (TextUtils.isEmpty(habitationText.getText().toString().trim())) {
                    toast(getResources().getString(R.string.select_habitation));
                    return;
                }
                habitation = habitationText.getText().toString();

                // Shown before either request starts. Every success and failure callback below
                // dismisses it.
                showWaitDialog();
                // Without a picked file the profile is posted directly, with avatarUrl left at its
                // last value, which is null unless an earlier upload succeeded.
                if (avatarFile == null) {
                    // 未选择头像时直接提交资料
                    submitRegisterInfo();
                    return;
                }
                uploadAvatar();
                break;
            default:
                break;
        }
    }

    /**
     * 处理城市数据
     */
    private void handleCityResult(int resultCode, Intent data) {
        // Only result code 1004 with data updates the city. Any other reply, such as the user
        // backing out, leaves the field and its text as they were.
        if (resultCode == 1004 && data != null) {
            habitation = data.getExtras().getString("habitation");
            habitationText.setText(habitation);
        }
    }

    // <editor-fold desc="生日选择">
    public void onBirthdaySelected(BaseDialog dialog, int year, int month, int day) {
        // The padded strings are shown in the text, and are parsed back to ints for the picker
        // seed. If padZero turns 3 into "03", picking 1994/3/7 shows "1994-03-07" and stores month
        // 3.
        String m = DateUtils.padZero(month);
        String d = DateUtils.padZero(day);

        this.year = year;
        this.month = Integer.parseInt(m);
        this.day = Integer.parseInt(d);
        birthdayText.setText(year + "-" + m + "-" + d);
    }

    /**
     * 显示生日选择
     */
    private void showBirthdayPicker() {
        // The range runs from 100 years ago to 18 years ago. In 2024 that is 1924 to 2006, and the
        // default seed year of 1994 falls inside it.
        int minYear = DateUtils.getCurrentYear() - 100;// 近100年
        int maxYear = DateUtils.getCurrentYear() - 18;// 已满18
        new DateDialog.Builder(this, minYear, maxYear)
                .setTitle(getString(R.string.birthday))
                .setConfirm(getString(R.string.common_confirm))
                .setCloseIcon(R.mipmap.icon_common_close)
                .setYear(year)
                .setMonth(month)
                .setDay(day)
                .setListener(this::onBirthdaySelected)
                .show();
    }
    // </editor-fold>

    // <editor-fold desc="SelectImageDialog.OnImageSourceListener">
    /**
     * 显示头像选择
     */
    private void showAvatarDialog() {
        // One requester is created per dialog and shared by the camera and gallery callbacks.
        XXPermissions requester = XXPermissions.with(this);
        new SelectImageDialog.Builder(this).setListener(new SelectImageDialog.OnImageSourceListener() {

            @Override
            public void onCamera(BaseDialog dialog) {
                // The camera opens only when every requested permission is granted. A denial does
                // nothing here beyond what PermissionInterceptor does.
                requester.permission("android.permission.CAMERA");
                requester.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            openCameraAfterPermission(BasicDataActivity.this);
                        }
                    }
                });
            }

            @Override
            public void onGallery(BaseDialog dialog) {
                // The gallery is guarded the same way, by the READ_MEDIA_IMAGES permission.
                requester.permission("android.permission.READ_MEDIA_IMAGES");
                requester.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            launchGallery(BasicDataActivity.this);
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * 打开相册
     */
    private static void launchGallery(BasicDataActivity activity) {
        // A static bridge from the anonymous permission callback to the instance method.
        activity.openGallery3();
    }

    private void openGallery3() {
        // The gallery pick keeps the file's real path and sets no crop engine, unlike the camera
        // path, which may return a cropped file.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) // 只选择图片
                .setImageEngine(ImageEngineFactory.create()) // 设置用于加载媒体资源的引擎
                .setLanguage(0) // 设置语言
                .setSelectionMode(1) // 设置相册选择模式
                .isGif(true) // 是否显示GIF图片
                .isDirectReturnSingle(true) // 单选时直接返回
                .isPreviewImage(true) // 开启预览图片
                .isDisplayCamera(false) // 不显示拍照按钮
                .isPageStrategy(true) // 开启分页模式
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) ->
                        // 申请拒绝回调
                        ToastUtils.showLong("\u8bf7\u5728\u5e94\u7528\u7ba1\u7406\u4e2d\u6253\u5f00\u201c\u8bfb\u5199\u5b58\u50a8\u201d\u8bbf\u95ee\u6743\u9650\uff01"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves any earlier avatar in place.
                        if (result.size() == 0) {
                            // 未选择图片
                            return;
                        }
                        // 遍历选择结果
                        for (LocalMedia media : result) {
                            // Each result with a real path overwrites avatarFile, so if several
                            // are returned the last usable one is uploaded and shown.
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                String pictureUrl1 = media.getRealPath();
                                avatarFile = new File(pictureUrl1);
                                // The scale settings are applied before the Glide load. CenterCrop
                                // followed by CircleCrop turns any image into a filled circle, and
                                // the default avatar covers both loading and load failure.
                                headImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                headImage.setAdjustViewBounds(true);
                                Glide.with(BasicDataActivity.this)
                                        .load(pictureUrl1)
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .error(R.mipmap.icon_default_avatar)
                                        .dontAnimate()
                                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                        .into(headImage);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相机
     */
    private static void openCameraAfterPermission(BasicDataActivity activity) {
        // A static bridge from the permission callback to the instance method, as with
        // launchGallery.
        activity.openCamera3();
    }

    private void openCamera3() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage()) // 只拍摄图片
                .setLanguage(0) // 设置语言
                .setCropEngine(new ImageCropEngine(this)) // 媒体裁剪
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) ->
                        // 申请拒绝回调
                        ToastUtils.showLong("\u8bf7\u5728\u5e94\u7528\u7ba1\u7406\u4e2d\u6253\u5f00\u201c\u8bfb\u5199\u5b58\u50a8\u201d\u8bbf\u95ee\u6743\u9650\uff01"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() == 0) {
                            // 未拍摄图片
                            return;
                        }
                        // 遍历拍摄结果，优先使用裁剪后的图片
                        for (LocalMedia media : result) {
                            // A cropped file is preferred. The continue skips the real-path
                            // fallback below, which is used only when no crop path is set.
                            if (!TextUtils.isEmpty(media.getCutPath())) {
                                String pictureUrl2 = media.getCutPath();
                                avatarFile = new File(pictureUrl2);
                                headImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                headImage.setAdjustViewBounds(true);
                                Glide.with(BasicDataActivity.this)
                                        .load(pictureUrl2)
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .error(R.mipmap.icon_default_avatar)
                                        .dontAnimate()
                                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                        .into(headImage);
                                continue;
                            }

                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                String pictureUrl3 = media.getRealPath();
                                avatarFile = new File(pictureUrl3);
                                headImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                headImage.setAdjustViewBounds(true);
                                Glide.with(BasicDataActivity.this)
                                        .load(pictureUrl3)
                                        .placeholder(R.mipmap.icon_default_avatar)
                                        .error(R.mipmap.icon_default_avatar)
                                        .dontAnimate()
                                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                        .into(headImage);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="HttpRequester">

    /**
     * 完善资料
     */
    public void submitRegisterInfo() {
        // Sends every collected field. The head field is the uploaded URL when the upload path was
        // taken, and avatarUrl otherwise.
        EasyHttp.post(this)
                .api(new RegisterMsgApi()
                        .setUid(uid)
                        .setToken(token)
                        .setHead(avatarUrl)
                        .setGender(gender)
                        .setName(nickname)
                        .setBirthday(birthday)
                        .setCity(habitation)
                )
                .request(new OnHttpListener<HttpData<RegisterMsgApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(final HttpData<RegisterMsgApi.Bean> result) {

                        // Dismissed first, so the dialog closes on every success response, whether
                        // accepted or rejected.
                        dismissWaitDialog();

                        // A null body or any code other than 200 keeps the user on the screen. A
                        // server message is shown when a body exists; a null body shows nothing.
                        if (result == null || result.getCode() != 200) {
                            if (null != result) {
                                toast(result.getMessage());
                            }
                            return;
                        }

                        // 有来源时通过事件通知，否则设置返回结果
                        if (!TextUtils.isEmpty(whereFrom)) {
                            WechatLoginBean loginBean = new WechatLoginBean();
                            loginBean.setWechat(true);
                            EventBus.getDefault().post(loginBean);
                        } else {
                            // 1013 is the result code the launching screen receives. It is set
                            // only on this branch.
                            setResult(1013);
                        }
                        finish();

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // The message is logged and shown, and the dialog closes. The entered
                        // fields are kept, so confirming again retries the whole flow.
                        Timber.tag(getLogTag()).d("请求请求填写注册信息API接口失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 图片文件上传(头像)
     */
    public void uploadAvatar() {
        EasyHttp.post(this)
                .api(new app.zenrenia.com.http.api.index.UploadFileApi()
                        .setImage(avatarFile))
                .request(new OnHttpListener<HttpData<UploadFileApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(final HttpData<UploadFileApi.Bean> result) {

                        // On a rejected upload the profile is not submitted, so no partial profile
                        // without the avatar is sent on this path.
                        if (result == null || result.getCode() != 200) {
                            if (null != result) {
                                toast(result.getMessage());
                            }
                            dismissWaitDialog();
                            return;
                        }

                        // The URL is stored before the profile request is built. The dismiss that
                        // follows runs as soon as that request is sent, not when it finishes.
                        avatarUrl = result.getData().getUrl();
                        submitRegisterInfo();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failed upload stops the flow before the profile request is sent.
                        Timber.tag(getLogTag()).d("请求上传图片文件API接口失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="WaitDialog">

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        // 不能在 Activity 销毁后显示
        if (isFinishing()) {
            return;
        }

        // Built once with the loading text and reused on every confirm.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // A dialog that is already showing is dismissed and then shown again, so repeated confirms
        // never stack a second dialog.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }

    /**
     * 隐藏等待对话框
     */
    public void dismissWaitDialog() {
        // 如果 Activity 已经销毁，就不处理加载框
        if (isFinishing()) {
            return;
        }

        // If dismiss throws, the reference is dropped so that the next showWaitDialog builds a
        // fresh dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }
    // </editor-fold>
}
