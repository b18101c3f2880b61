/*
 * Shows the user's current avatar and lets them replace it through a chain of steps. The title
 * bar's right button opens a confirmation dialog, then a camera-or-gallery chooser, then the
 * permission request, then the picker. The chosen file is uploaded, and the returned URL is sent
 * to one of two profile-update endpoints, picked by the "status" intent extra. Fields carry state
 * between the asynchronous steps: picker callbacks set imageFile before uploadImageFile reads it,
 * and a successful upload sets uploadedUrl before either update request reads it. A successful
 * update with code 200 ends the screen with result code 1006.
 */
package app.zenrenia.com.ui.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.UploadFileApi;
import app.zenrenia.com.http.api.mine.FixHeadApi;
import app.zenrenia.com.http.api.mine.FixTeacherHeadApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.SelectImageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.other.ImageCropEngine;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.other.PermissionInterceptor;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 修改头像 界面
 */
public class ModifyPhotoActivity extends AppActivity {

    /**
     * Used as the Timber log tag for every request failure in this screen.
     */
    public static final String TAG = ModifyPhotoActivity.class.getSimpleName();

    /**
     * Shows the avatar passed in through "img_url" first, then each newly uploaded URL.
     */
    public PhotoView previewImage;

    // 等待 Dialog
    private BaseDialog waitDialog;

    /**
     * Shared hand-off between the picker callbacks and uploadImageFile, so it must be assigned
     * before each upload call.
     */
    private File imageFile;

    /**
     * Stays 0 and the token stays null until initData reads them from MMKV; both update requests
     * send these values.
     */
    private int userId = 0;
    private String token = null;

    /**
     * Chooses what happens after an upload: "personal" calls requestFixHead, "teacher" calls
     * requestFixTeacherHead, and any other value only previews the image.
     */
    private String status;

    /**
     * Written only by a successful upload and read by both update requests, so an update always
     * sends the URL from the most recent upload.
     */
    private String uploadedUrl;
    /**
     * Both openGallery4 and openCamera4 use this same image-only mime type.
     */
    private final int imageMimeType = SelectMimeType.ofImage();

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_photo;
    }

    @Override
    public void initView() {
        previewImage = findViewById(R.id.modify_photo_preview_image);
    }

    @Override
    public void initData() {
        // 初始化真实用户数据（从mmkv编码组件）
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // Without extras no preview is loaded and status stays null, so the right button is not
        // hidden.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String imgUrl = bundle.getString("img_url");
            status = bundle.getString("status");
            // An empty or missing status hides the right button, so the change flow can't be
            // started from this screen.
            if (TextUtils.isEmpty(status) && getTitleBar() != null) { // 隐藏右侧提交文字按钮
                getTitleBar().getRightView().setVisibility(View.GONE);
            }

            Glide.with(this).load(imgUrl).into(previewImage);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever the base activity returns for the status bar.
        return !super.isStatusBarEnabled();
    }

    /**
     * 打开相册
     */
    private void openGallery4() {
        // The gallery picker turns off the camera tile, allows GIFs, returns at once on a single
        // pick, and loads pages as needed; the crop engine is not set here, so gallery images are
        // uploaded uncropped.
        PictureSelector.create(this)
                .openGallery(imageMimeType)
                .setImageEngine(ImageEngineFactory.create())
                .setLanguage(0)
                .setSelectionMode(1)
                .isGif(true)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isPageStrategy(true)
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
                        ToastUtils.showLong("请在应用管理中打开允许访问“相机与读写存储”权限！");
                        // Reports false to the picker after the toast, so the picker learns the
                        // permission is still missing.
                        call.onCall(false);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result, as with a cancelled selection, ends here without
                        // starting an upload.
                        if (result.size() == 0) {
                            return;
                        }
                        // Each item with a non-empty real path overwrites imageFile and starts its
                        // own upload, so several results would start several uploads.
                        for (LocalMedia media : result) {
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                String cameraPath = media.getRealPath();
                                imageFile = new File(cameraPath);

                                // 显示 Waiting Dialog
                                showWaitDialog();
                                // 上传文件
                                uploadImageFile();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开照相机
     */
    private void openCamera4() {

        // The camera path attaches a crop engine, and the result handler below prefers the cropped
        // file over the raw capture.
        PictureSelector.create(this)
                .openCamera(imageMimeType)
                .setLanguage(0)
                .setCropEngine(new ImageCropEngine(this))
                .setPermissionDeniedListener(new OnPermissionDeniedListener() {
                    @Override
                    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
                        ToastUtils.showLong("请在应用管理中打开允许访问“相机与读写存储”权限！");
                        call.onCall(false);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() == 0) {
                            return;
                        }
                        for (LocalMedia media : result) {
                            if (!TextUtils.isEmpty(media.getCutPath())) {
                                String cutPath = media.getCutPath();
                                imageFile = new File(cutPath);
                                // 显示 Waiting Dialog
                                showWaitDialog();
                                // 上传文件
                                uploadImageFile();
                                // Skips the real-path branch, so an item with a crop path is
                                // uploaded once, using the cropped file.
                                continue;
                            }
                            // Fallback for items that have no crop output, e.g. when cropping was
                            // skipped.
                            if (!TextUtils.isEmpty(media.getRealPath())) {
                                String cameraPath = media.getRealPath();
                                imageFile = new File(cameraPath);
                                // 显示 Waiting Dialog
                                showWaitDialog();
                                // 上传文件
                                uploadImageFile();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }


    /**
     * Starts the change flow: right button, then confirmation, then source chooser.
     */
    @SingleClick
    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // 提交修改
        showConfirmDialog();
    }

    /**
     * Reached through onMessageDialogConfirm; the dialog argument is not used.
     */
    private void onConfirmDialog(BaseDialog baseDialog) {
        // 确认后选择图片来源
        showImageSourceDialog();
    }

    /**
     * The confirm button calls onMessageDialogConfirm, which leads to showImageSourceDialog.
     */
    private void showConfirmDialog() {
        // 提交修改
        new MessageDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.confirm_fix))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(this::onMessageDialogConfirm)
                .show();
    }

    /**
     * 显示等待Dialog
     */
    public void showWaitDialog() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!isFinishing()) {
            // The dialog is built once and reused on later calls.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // A dialog that is already visible is dismissed and shown again rather than stacked.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 关闭等待Dialog
     */
    public void dismissWaitDialog() {
        // Also skipped while finishing; the dialog may stay up in that case.
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference after a failed dismiss makes the next showWaitDialog
                // build a fresh dialog.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示选择图片对话框
     */
    private void showImageSourceDialog() {

        // One requester is created for each chooser dialog and captured by both the camera and
        // gallery callbacks.
        XXPermissions requester = XXPermissions.with(this);
        new SelectImageDialog.Builder(this)
                .setListener(new SelectImageDialog.OnImageSourceListener() {
                    @Override
                    public void onCamera(BaseDialog dialog) {
                        // The camera branch asks only for CAMERA; storage access for the capture
                        // is left to the picker.
                        requester.permission(Manifest.permission.CAMERA);
                        requester.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                // Only a full grant opens the camera; a partial grant does nothing
                                // here.
                                if (allGranted) {
                                    launchCamera(ModifyPhotoActivity.this);
                                }
                            }

                        });
                    }

                    @Override
                    public void onGallery(BaseDialog dialog) {
                        // The gallery branch asks for READ_MEDIA_IMAGES before opening the picker.
                        requester.permission(Manifest.permission.READ_MEDIA_IMAGES);
                        requester.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    launchGallery(ModifyPhotoActivity.this);
                                }
                            }

                        });
                    }
                })
                .show();

    }

    /**
     * Static entry points that let the permission callbacks reach the private picker methods
     * through the activity instance.
     */
    public static void launchCamera(ModifyPhotoActivity activity) {
        activity.openCamera4();
    }

    public static void launchGallery(ModifyPhotoActivity activity) {
        activity.openGallery4();
    }

    /**
     * Method-reference target for the confirmation dialog's listener.
     */
    public void onMessageDialogConfirm(BaseDialog dialog) {
        onConfirmDialog(dialog);
    }

    /**
     * 请求修改头像API接口
     */
    public void requestFixHead() {
        // Sends uid, token and uploadedUrl as the new head image. Both callbacks close the wait
        // dialog. Only code 200 sets result 1006 and finishes; any other code leaves the screen
        // open without a message.
        PostRequest request = EasyHttp.post(this);
        FixHeadApi api = new FixHeadApi();
        api.setUid(userId);
        api.setToken(token);
        api.setHead(uploadedUrl);
        request.api(api)
                .request(new OnHttpListener<HttpData<FixHeadApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<FixHeadApi.Bean> result) {
                        dismissWaitDialog();

                        if (result != null && result.getCode() == 200) {
                            setResult(1006);
                            finish();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求修改头像API接口失败原因：%s", e.getMessage());
                        String requestError = e.getMessage();
                        HttpData httpData = null;
                        try {
                            // The failure message is parsed as HttpData only when it is JSON text.
                            httpData = new Gson().fromJson(requestError, HttpData.class);
                        } catch (JsonSyntaxException ignored) {
                            // 非 JSON 文本时 httpData 保持为 null
                        }
                        // The raw failure message is shown whether or not it parsed.
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师头像API接口
     */
    public void requestFixTeacherHead() {
        // Same flow as requestFixHead, but this API takes the URL through setVar.
        PostRequest request = EasyHttp.post(this);
        FixTeacherHeadApi api = new FixTeacherHeadApi();
        api.setUid(userId);
        api.setToken(token);
        api.setVar(uploadedUrl);
        request.api(api)
                .request(new OnHttpListener<HttpData<FixTeacherHeadApi>>() {
                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherHeadApi> result) {
                        dismissWaitDialog();

                        // Code 200 ends the screen with the same 1006 result as the personal
                        // update, so the caller can't tell the two apart by the code.
                        if (result != null && result.getCode() == 200) {
                            setResult(1006);
                            finish();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求修改老师头像API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求上传图片文件
     */
    public void uploadImageFile() {
        // Uploads imageFile. On success the returned URL is stored and previewed before the
        // status-specific update is started.
        PostRequest request = EasyHttp.post(this);
        UploadFileApi api = new UploadFileApi();
        api.setImage(imageFile);
        request.api(api)
                .request(new OnHttpListener<HttpData<UploadFileApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> result) {
                        // A null result or null data skips the preview and the update; only the
                        // dismiss below runs.
                        if (result != null && result.getData() != null) {
                            uploadedUrl = result.getData().getUrl();

                            Glide.with(ModifyPhotoActivity.this).load(uploadedUrl).into(previewImage);

                            if (TextUtils.equals(status, "personal")) {
                                // 显示 Waiting Dialog
                                showWaitDialog();
                                // 请求修改头像
                                requestFixHead();
                            } else if (TextUtils.equals(status, "teacher")) {
                                // 显示 Waiting Dialog
                                showWaitDialog();
                                // 请求修改老师头像
                                requestFixTeacherHead();
                            }

                        }
                        // Runs on every success path, including right after a follow-up update
                        // request has been started.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("上传图片文件API接口失败原因：%s", e.getMessage());
                        // A failed upload shows the error, closes the dialog and keeps the
                        // previous preview and uploadedUrl.
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }
}
