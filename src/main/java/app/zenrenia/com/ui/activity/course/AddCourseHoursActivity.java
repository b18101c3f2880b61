/*
 * Lets a user create a lesson for a course (status "add") or edit an existing one (status "fix"),
 * each with a title and a video. initData reads the mode, course id and, in edit mode, a
 * serialized section from the intent extras, and fills in the title and the video preview. Picking
 * a video from the gallery stores its local path and a thumbnail. Confirm validates the input,
 * then either requests an upload signature, publishes the video and submits the add or fix request
 * from onUploadResult, or submits directly with the stored video URL and file id. The fields
 * videoPath, fileId, videoUrl and signature carry state between these asynchronous steps, and one
 * wait dialog spans the whole chain, closed on every failure branch shown and on success just
 * before finish.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.listener.course.AddCourseHoursConfirmListener;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseHoursApi;
import app.zenrenia.com.http.api.course.CourseHoursApi;
import app.zenrenia.com.http.api.course.DelCatalogVideoApi;
import app.zenrenia.com.http.api.course.FixCourseHoursApi;
import app.zenrenia.com.http.api.index.SignatureApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.videoupload.TXUGCPublish;
import app.zenrenia.com.videoupload.Upload;
import app.zenrenia.com.videoupload.impl.TVCNetWorkStateReceiver;
import app.zenrenia.com.videoupload.impl.UploadResumeDefaultController;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.Toaster;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * 添加课时界面
 */
public class AddCourseHoursActivity extends AppActivity implements Upload.UploadCallback {

    /**
     * Tag used for the Timber and LogUtils output of this screen.
     */
    private static final String TAG = AddCourseHoursActivity.class.getSimpleName();
    /**
     * uid and token come from MMKVUtils in initData and are sent with every HTTP request built
     * here; uid is also passed, as a string, to each new uploader.
     */
    private int uid;
    private String token;
    private EditText titleEdit;
    private LinearLayout uploadLayout;
    private ImageView uploadImg;
    private TextView tvUpload;
    private TextView tvFix;
    private TextView tvConfirm;
    private FrameLayout flVideo;
    private ImageView imgVideo;
    private ImageView imgPlay;
    /**
     * Created once by registerNetworkReceiver from initView and unregistered in onDestroy.
     */
    private TVCNetWorkStateReceiver networkReceiver;
    /**
     * Local path of the picked video; while non-empty, confirm uploads it even if a fileId is
     * already held.
     */
    private String videoPath;
    /**
     * Either "add" or "fix" from the extras; the submission branches in onClick and onUploadResult
     * only act on these two values.
     */
    private String status;
    /**
     * Only assigned in fix mode, from the "bean" extra.
     */
    private CourseHoursApi.Bean.SectionBean section;
    private String title;
    /**
     * videoUrl and fileId are preloaded from the section in fix mode, replaced by an upload result
     * and cleared to "" after a delete. An empty fileId makes confirm take the upload path.
     */
    private String videoUrl;
    private String fileId;
    /**
     * Filled by requestSignature and copied into the upload parameters by startUpload and
     * republishVideo.
     */
    private String signature;
    /**
     * Thumbnail of the picked video, shown as the preview and sent as the upload cover.
     */
    private String videoThumbnailPath;

    /**
     * Built lazily by showWaitDialog and reused for every later wait.
     */
    private BaseDialog waitDialog;
    /**
     * courseId comes from the "course_id" extra and is used by the add request. hoursId is the
     * section id, used by the fix and delete requests; 0 makes confirm refuse to submit.
     */
    private int courseId;
    private int hoursId;

    /**
     * Replaced by a new instance on each startUpload; cancelUpload and republishVideo act on the
     * latest one.
     */
    private TXUGCPublish uploader = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_course_hours;
    }

    @Override
    public void initView() {
        titleEdit = findViewById(R.id.add_course_hours_edt_title);
        uploadLayout = findViewById(R.id.add_course_hours_ll_upload);
        uploadImg = findViewById(R.id.add_course_hours_img_upload);
        tvUpload = findViewById(R.id.add_course_hours_tv_upload);
        tvFix = findViewById(R.id.add_course_hours_tv_fix);
        tvConfirm = findViewById(R.id.add_course_hours_tv_confirm);
        flVideo = findViewById(R.id.add_course_hours_fl_video);
        imgVideo = findViewById(R.id.add_course_hours_img_video);
        imgPlay = findViewById(R.id.add_course_hours_img_play);

        // All six views go to onClick; the upload layout, its image and its text all open the
        // video picker.
        setOnClickListener(uploadLayout, uploadImg, tvUpload,imgPlay, tvFix, tvConfirm);

        // 注册网络监听广播
        registerNetworkReceiver();

    }

    @Override
    public void initData() {

        // Read on each initData call, so every request made afterwards uses these values.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // 接收传递过来的信息
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, status stays null, the title bar is not changed and the layout's
        // default visibility stands.
        if (bundle != null) {
            status = bundle.getString("status");
            // 课程id
            courseId = bundle.getInt("course_id");

            // Edit mode: the passed section provides the title, id, URL and file id.
            if (TextUtils.equals(status, "fix")) {

                section = (CourseHoursApi.Bean.SectionBean) bundle.getSerializable("bean");

                if (getTitleBar() != null) {
                    getTitleBar().setTitle(getResources().getString(R.string.fix_course_hours_title));
                }

                // Starts with the preview shown; the branches below switch back to the upload area
                // when there is neither a URL nor a file id.
                uploadLayout.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);

                // 课时标题
                title = section.getTitle();
                // 课时id
                hoursId = section.getId();
                // 课时链接
                videoUrl = section.getUrl();

                String thumb = section.getUrl();
                // 腾讯云id
                fileId = section.getFileId();
                // 设置标题信息
                titleEdit.setText(title);
                // Puts the cursor after the prefilled title.
                titleEdit.setSelection(title.length());

                // Three cases: no URL and no fileId shows the upload area; no URL but a fileId
                // shows the preview; a URL shows the preview. Example: URL "" and fileId "" give
                // the upload area.
                if (TextUtils.isEmpty(videoUrl)) {

                    if (TextUtils.isEmpty(fileId)) {
                        flVideo.setVisibility(View.GONE);
                        uploadLayout.setVisibility(View.VISIBLE);
                    } else {

                        flVideo.setVisibility(View.VISIBLE);
                        uploadLayout.setVisibility(View.GONE);

                        // FIT_XY with adjusted bounds makes the preview fill the frame; the same
                        // setup is used for every preview load in this class.
                        imgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
                        imgVideo.setAdjustViewBounds(true);
                        // Placeholder and error use the same loading image; CenterCrop runs before
                        // RoundedCorners, whose radius is the dp_5 dimension truncated to whole
                        // pixels.
                        Glide.with(this)
                                .load(thumb)
                                .placeholder(R.drawable.image_loading_ic)
                                .error(R.drawable.image_loading_ic)
                                .dontAnimate()
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                .into(imgVideo);
                    }
                } else {

                    flVideo.setVisibility(View.VISIBLE);
                    uploadLayout.setVisibility(View.GONE);

                    imgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
                    imgVideo.setAdjustViewBounds(true);
                    if (!TextUtils.isEmpty(thumb)) {
                        Glide.with(this)
                                .load(thumb)
                                .placeholder(R.drawable.image_loading_ic)
                                .error(R.drawable.image_loading_ic)
                                .dontAnimate()
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                .into(imgVideo);
                    } else {
                        Glide.with(this)
                                .load(videoUrl)
                                .placeholder(R.drawable.image_loading_ic)
                                .error(R.drawable.image_loading_ic)
                                .dontAnimate()
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                .into(imgVideo);
                    }
                }
            } else if (TextUtils.equals(status, "add")) {
                // Add mode always starts with the upload area and no preview.
                if (getTitleBar() != null) {
                    getTitleBar().setTitle(getResources().getString(R.string.add_course_hours_title));
                }

                uploadLayout.setVisibility(View.VISIBLE);
                flVideo.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public ImmersionBar getStatusBarConfig() {
        // Keeps the base status bar setup and only sets the navigation bar to white.
        return super.getStatusBarConfig().navigationBarColor(R.color.white);
    }


    @Override
    @SingleClick
    public void onClick(View view) {

        // Both the upload views and the fix button open the same picker; a new pick sets
        // videoPath, which forces an upload on confirm.
        if (tvUpload.equals(view) || uploadImg.equals(view) || uploadLayout.equals(view)) {
            // 上传视频
            selectVideo();
        } else if (tvFix.equals(view)) {
            // 修改视频
            selectVideo();
        } else if (imgPlay.equals(view)) {
            // 播放视频：无操作
        } else if (tvConfirm.equals(view)) {
            // 发布视频

            // 等待动画
            showWaitDialog();

            // The title is read and trimmed at confirm time; e.g. "   " trims to "" and the
            // field's hint is shown as a toast instead.
            title = titleEdit.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                Toaster.show(titleEdit.getHint().toString());
                dismissWaitDialog();
                return;
            }

            // 如果视频id腾讯云id为空则上传视频同时获得视频和腾讯云id
            if (TextUtils.isEmpty(fileId) || !TextUtils.isEmpty(videoPath)) {

                // Reached when no fileId is held or a new video was picked. With neither a fileId
                // nor a local video there is nothing to upload, so the user is asked to pick one.
                // Example: fix mode with fileId "abc" and no new pick skips this branch and
                // submits the fix directly.
                if (TextUtils.isEmpty(videoPath)) {
                    toast("请选择上传视频");
                    dismissWaitDialog();
                    return;
                }

                // 等待动画
                showWaitDialog();

                // 请求获取签名接口
                requestSignature();

            } else {
                // 判断怎么提交视频信息：1、添加课时视频 2、修改课时视频
                if (TextUtils.equals(status, "add")) {
                    // 添加课时
                    if (courseId == 0) {
                        // Bundle.getInt returns 0 when "course_id" is absent, so a missing course
                        // id stops here.
                        dismissWaitDialog();
                        toast("课程id不存在");
                        return;
                    }
                    // No upload happens on this path: the stored videoUrl and fileId are sent as
                    // they are.
                    addCourseHours();
                } else if (TextUtils.equals(status, "fix")) {
                    // 修改课时
                    if (hoursId == 0) {
                        // A section whose id is 0 cannot be edited; the dialog is closed before
                        // the toast.
                        dismissWaitDialog();
                        toast("课时id不存在");
                        return;
                    }
                    fixCourseHours();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the connectivity receiver is removed.
        super.onDestroy();
        // 注销网络监听广播
        unregisterNetworkReceiver();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // XOR with true negates the base value: a base of true gives false, so swipe-back is the
        // opposite of the base setting.
        return super.isSwipeBackEnabled() ^ true;
    }

    private void onPermissionDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
        // Only shows a toast; the fragment, permissions, request code and callback are not used.
        toast("请在应用管理中打开“读写存储”访问权限！");
    }

    /**
     * Public wrapper around the private confirmDelete; the dialog argument is passed on but not
     * used there.
     */
    public void onConfirmDelete(BaseDialog dialog) {
        confirmDelete(dialog);
    }

    private void confirmDelete(BaseDialog dialog) {
        // The wait dialog opened here is closed by deleteCatalogVideo on success, server error or
        // failure.
        showWaitDialog();
        // 删除视频接口
        deleteCatalogVideo();
    }

    /**
     * 视频发布结果回调
     */
    @Override
    public void onUploadResult(Upload.UploadResult result) {

        // Logs the URL when the code is 0 and the message otherwise, e.g. "0 Msg:<url>" or "-1
        // Msg:<message>".
        Timber.tag(TAG).d(result.code + " Msg:" + (result.code == 0 ? result.videoUrl : result.message));
        // Any non-zero code ends the chain: toast, dialog closed, nothing submitted.
        if (result.code != 0) {
            Timber.tag(TAG).d("发布失败，错误码：%s", result.code);
            toast("上传视频失败");
            dismissWaitDialog();
            return;
        }

        // Both fields are overwritten before validation, so an empty result also clears an earlier
        // fileId.
        videoUrl = result.videoUrl;
        fileId = result.fileId;
        // Both the URL and the file id must be non-empty before the add or fix request is built.
        if (TextUtils.isEmpty(videoUrl)) {
            toast("视频上传失败");
            dismissWaitDialog();
            return;
        }

        if (TextUtils.isEmpty(fileId)) {
            toast("视频id(腾讯云id)");
            dismissWaitDialog();
            return;
        }

        // 判断怎么提交视频信息：1、添加课时视频 2、修改课时视频
        if (TextUtils.equals(status, "add")) {
            // 添加课时
            if (courseId == 0) {
                // Same id checks as the direct path in onClick, repeated because this callback
                // reaches the submit step without going through it.
                dismissWaitDialog();
                toast("课程id不存在");
                return;
            }
            addCourseHours();
        } else if (TextUtils.equals(status, "fix")) {
            // 修改课时
            if (hoursId == 0) {
                dismissWaitDialog();
                toast("课时id不存在");
                return;
            }
            fixCourseHours();
        }
    }

    /**
     * Progress is ignored; the wait dialog is the only feedback while uploading.
     */
    @Override
    public void onUploadProgress(long uploadBytes, long totalBytes) {

    }

    /**
     * Opens the gallery filtered to videos, single selection with at most one video, no camera
     * entry, loading in pages.
     */
    public void selectVideo() {
        // 进入系统相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(false)
                .isPageStrategy(true)
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) -> {
                    // Forwards the picker's permission-denied event to onPermissionDenied.
                    onPermissionDenied(fragment, permissionArray, requestCode, call);
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves the layout and videoPath unchanged.
                        if (result.size() == 0) {
                            return;
                        }

                        uploadLayout.setVisibility(View.GONE);
                        flVideo.setVisibility(View.VISIBLE);


                        // The first item is the only one, as selection is limited to one video.
                        videoPath = result.get(0).getAvailablePath();

                        // Asks the picture library for a thumbnail of the picked file; its path
                        // becomes both the preview and the upload cover.
                        MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoThumbnail(AddCourseHoursActivity.this, videoPath);

                        videoThumbnailPath = mediaExtraInfo.getVideoThumbnail();

                        LogUtils.i(TAG, "视频缩略图路径：" + videoThumbnailPath);

                        // 设置imageview自适应大小
                        imgVideo.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Same preview styling as in initData, so a freshly picked video looks
                        // like a loaded one.
                        imgVideo.setAdjustViewBounds(true);

                        // 在加载图片时设置
                        Glide.with(AddCourseHoursActivity.this)
                                .load(videoThumbnailPath)                                      // 图片地址
                                .placeholder(R.drawable.image_loading_ic)       // 占位图
                                .error(R.drawable.image_loading_ic)             // 异常占位图
                                .dontAnimate()
                                .transform(new MultiTransformation<>(new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                .into(imgVideo);
                    }

                    @Override
                    public void onCancel() {
                        // Closes the wait dialog if it is showing when the picker is cancelled.
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 上传前对视频信息进行签名
     */
    private void requestSignature() {

        // The signature request carries only uid and token.
        HttpRequest<?> submit = EasyHttp.post(this)
                .api(new SignatureApi()
                        .setUid(uid)
                        .setToken(token)
                );
        submit.request(new OnHttpListener<HttpData<SignatureApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<SignatureApi.Bean> data) {
                // Only code 200 counts as success; the signature is then taken from the payload
                // and the upload starts at once.
                if (data != null && data.getCode() == 200) {
                    // 获取签名信息
                    signature = data.getData().getSignature();

                    // 签名成功执行上传视频逻辑
                    startUpload();
                } else {
                    // A non-200 reply with a body shows the server message; a null body just
                    // closes the dialog.
                    if (data != null) {
                        toast(data.getMessage());
                    }
                    dismissWaitDialog();
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                // Network or parse failure: the message is logged and shown, and the chain stops.
                Timber.tag(TAG).d("获取腾讯云上传视频所需签名接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });

    }

    /**
     * 注册网络监听广播
     */
    private void registerNetworkReceiver() {
        // The null check stops a second registration of the receiver for this activity.
        if (null == networkReceiver) {
            networkReceiver = new TVCNetWorkStateReceiver();
            // Registers for the platform's connectivity-change broadcast.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, intentFilter);
        }
    }

    /**
     * 上传视频签名成功，执行上传
     */
    private void startUpload() {

        // A new uploader on the application context for each upload, keyed by the user id as a
        // string.
        uploader = new TXUGCPublish(getApplicationContext(), String.valueOf(uid));

        // 对应腾讯云账号的 appid（此处为占位值）
        uploader.setAppId(0);

        // 发布结果回调
        uploader.setListener(this);

        // 向腾讯云服务器发布视频请求参数
        Upload.UploadParams params = new Upload.UploadParams();
        // Signature, local video path and thumbnail cover are the inputs for this publish.
        params.signature = signature;
        params.videoPath = videoPath;
        params.coverPath = videoThumbnailPath;

        // 断点续传
        params.resumeController = new UploadResumeDefaultController(this);

        // A non-zero value means the publish was refused right away; otherwise the outcome is
        // delivered later to onUploadResult, set as the listener above.
        int ret = uploader.publishVideo(params);

        // A non-zero return is logged and shown, and the wait dialog is closed.
        if (ret != 0) {
            Timber.tag(TAG).d("发布失败，错误码：%s", ret);
            toast("上传视频失败");
            dismissWaitDialog();
        }
    }

    /**
     * 取消上传
     */
    private void cancelUpload() {
        // Reads the field once into a local before the null check and cancel.
        TXUGCPublish uploader = this.uploader;
        if (uploader != null) {
            uploader.cancelPublish();
        }
    }

    /**
     * 使用已有签名重新发布视频
     */
    private void republishVideo() {
        // Only acts after startUpload has created an uploader; it reuses the stored signature and
        // path but sets no cover, unlike startUpload.
        if (uploader != null) {
            Upload.UploadParams params = new Upload.UploadParams();
            params.signature = signature;
            params.videoPath = videoPath;
            params.resumeController = new UploadResumeDefaultController(this);

            int ret = uploader.publishVideo(params);

            // A failure here is only logged; neither the dialog nor the user is told.
            if (ret != 0) {
                Timber.tag(TAG).d("发布失败，错误码：%s", ret);
            }
        }
    }

    /**
     * 添加课时
     */
    private void addCourseHours() {
        // Sends the course id with the title, URL and file id held at this point.
        HttpRequest<?> submit = EasyHttp.post(this)
                .api(new AddCourseHoursApi()
                        .setUid(uid)
                        .setToken(token)
                        .setCid(courseId)
                        .setTitle(title)
                        .setUrl(videoUrl)
                        .setFileId(fileId)
                );
        submit.request(new OnHttpListener<HttpData<AddCourseHoursApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<AddCourseHoursApi.Bean> data) {
                // The dialog is closed before any outcome; with code 200 the result code 1000 is
                // set for the caller and the screen finishes.
                dismissWaitDialog();
                if (data != null && data.getCode() == 200) {
                    // 更新数据
                    setResult(1000);
                    // 关闭页面
                    finish();
                } else {
                    if (data != null) {
                        toast(data.getMessage());
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求添加课时接口API失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 删除课时视频
     */
    private void deleteCatalogVideo() {
        // Deletes the video of the section identified by hoursId.
        HttpRequest<?> submit = EasyHttp.post(this)
                .api(new DelCatalogVideoApi()
                        .setUid(uid)
                        .setToken(token)
                        .setSid(hoursId)
                );
        submit.request(new OnHttpListener<HttpData<DelCatalogVideoApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DelCatalogVideoApi.Bean> data) {
                if (data != null && data.getCode() == 200) {

                    // On success the upload area returns and URL and fileId are cleared, so the
                    // next confirm takes the upload path and needs a picked video; videoPath
                    // itself is kept.
                    uploadLayout.setVisibility(View.VISIBLE);
                    flVideo.setVisibility(View.GONE);

                    videoUrl = "";
                    fileId = "";

                } else {
                    if (data != null) {
                        toast(data.getMessage());
                    }
                }

                // Closed after both a success and a server error.
                dismissWaitDialog();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求删除课时视频接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 修改课时信息
     */
    private void fixCourseHours() {
        // Edits the section identified by hoursId with the current title, URL and file id.
        HttpRequest<?> submit = EasyHttp.post(this)
                .api(new FixCourseHoursApi()
                        .setUid(uid)
                        .setToken(token)
                        .setSid(hoursId)
                        .setTitle(title)
                        .setUrl(videoUrl)
                        .setFileId(fileId)
                );
        submit.request(new OnHttpListener<HttpData<AddCourseHoursApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<AddCourseHoursApi.Bean> data) {

                // Closed first so it is gone before finish or the error toast.
                dismissWaitDialog();

                if (data != null && data.getCode() == 200) {
                    // 更新数据
                    setResult(1000);
                    // 关闭页面
                    finish();
                } else {
                    if (data != null) {
                        toast(data.getMessage());
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求修改课时接口API失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * 显示加载动画
     */
    public void showWaitDialog() {
        // Does nothing once the activity is finishing, since a window cannot be shown on an
        // activity that is going away.
        if (isFinishing()) {
            return;
        }
        // Created once with the common loading text and reused.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A second call while showing dismisses and reshows it, so there is still one dialog on
        // screen.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 关闭加载动画
     */
    public void dismissWaitDialog() {
        // Skipped while finishing, matching the guard in showWaitDialog.
        if (isFinishing()) {
            return;
        }
        // If dismiss throws, the dialog reference is dropped so the next showWaitDialog builds a
        // fresh one.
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
     * 删除课时视频弹出确认框
     */
    private void showDeleteDialog() {
        // Confirm and cancel dialog with the common texts; its listener is built with this
        // activity.
        new MessageDialog.Builder(getContext())
                // 消息内容
                .setMessage(getResources().getString(R.string.confirm_delete))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new AddCourseHoursConfirmListener(this))
                .show();
    }

    /**
     * 注销网络监听广播
     */
    private void unregisterNetworkReceiver() {
        // Unregisters only when a receiver was registered, so the call is skipped if registration
        // never happened.
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver);
        }
    }
}
