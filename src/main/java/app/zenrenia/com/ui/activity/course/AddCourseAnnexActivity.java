/*
 * Lets the user attach one image to a course under a title: it picks the image from the camera or
 * gallery, uploads the file, then posts the returned address with the title to the course. The
 * course id comes from the launching intent, and the uid and token come from MMKVUtils storage in
 * initData. Clicks go through onClick, which opens the source dialog or validates and starts the
 * submit chain. The picker callbacks fill selectedFile, uploadFile turns it into fileUrl, and
 * submitAnnex sends it before finishing with a result code. One wait dialog is shown across both
 * requests, and it is dismissed on each failure path or on the final response.
 */
package app.zenrenia.com.ui.activity.course;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseAnnexApi;
import app.zenrenia.com.http.api.index.UploadFileApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.dialog.SelectImageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ErrorBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.other.PermissionInterceptor;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AddCourseAnnexActivity extends AppActivity {

    private EditText titleEdit;
    private TextView fixTextView;
    private LinearLayout uploadLayout;
    private ImageView uploadImage;
    private TextView uploadText;
    private FrameLayout affixLayout;
    private ImageView affixImage;
    private TextView confirmText;

    /**
     * courseId is 0 when the intent carries no extras, since initData only reads it from a
     * non-null bundle; uid and token are read once per activity creation.
     */
    private int courseId, uid;
    private String token;

    /**
     * title is captured on confirm and fileUrl on a successful upload; submitAnnex reads both, so
     * they must be set before it runs.
     */
    private String title, fileUrl;
    /**
     * Holds the last image picked; stays null until a picker returns a non-empty real path, and
     * confirm refuses to submit while it is null.
     */
    private File selectedFile;

    /**
     * Created lazily by showWaitDialog and reused; dismissWaitDialog sets it to null if dismissing
     * throws, so the next show builds a fresh one.
     */
    private BaseDialog waitDialog;

    private static final String tag = AddCourseAnnexActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_course_annex;
    }

    @Override
    public void initData() {
        // getExtras returns null when the intent has no extras, hence the guard before reading
        // course_id.
        Bundle carrierBundle = getIntent().getExtras();
        if (carrierBundle != null) {
            courseId = carrierBundle.getInt("course_id");
        }

        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
    }

    @Override
    public void initView() {
        titleEdit = findViewById(R.id.add_course_annex_edt_title);
        fixTextView = findViewById(R.id.add_course_annex_tv_fix);
        uploadLayout = findViewById(R.id.add_course_annex_ll_upload);
        uploadImage = findViewById(R.id.add_course_annex_img_upload);
        uploadText = findViewById(R.id.add_course_annex_tv_upload);
        affixLayout = findViewById(R.id.add_course_annex_fl_affix);
        affixImage = findViewById(R.id.add_course_annex_img_affix);
        confirmText = findViewById(R.id.add_course_annex_tv_confirm);

        // Registers this activity as the click listener for the three upload views, the fix label
        // and the confirm button, routing all of them to onClick.
        setOnClickListener(uploadText, uploadImage, uploadLayout, fixTextView, confirmText);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Any part of the empty upload area opens the image source dialog.
        if (view == uploadText || view == uploadImage || view == uploadLayout) {
            showSelectImageDialog();
            return;
        }

        // The fix label opens the same dialog, so a chosen image can be replaced; a new pick
        // overwrites selectedFile.
        if (view == fixTextView) {
            showSelectImageDialog();
            return;
        }

        if (view == confirmText) {
            // Trimming means a title of only spaces counts as empty and is rejected.
            title = titleEdit.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                // The field's hint text doubles as the validation message, so changing the hint in
                // the layout changes what the user is told.
                toast(titleEdit.getHint().toString());
                return;
            }

            if (selectedFile == null) {
                toast(uploadText.getHint().toString());
                return;
            }

            // The dialog is shown before the upload and is not hidden between the upload and the
            // annex request, so it covers the whole two-step chain.
            showWaitDialog();
            uploadFile();
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Flips whatever the base class chooses for the status bar icon colour on this screen.
        return !super.isStatusBarDarkFont();
    }

    private void showSelectImageDialog() {
        // One permission builder serves both callbacks of this dialog instance; each callback adds
        // the permissions it needs before requesting.
        XXPermissions permissions = XXPermissions.with(this);

        new SelectImageDialog.Builder(this)
                .setListener(new SelectImageDialog.OnImageSourceListener() {
                    @Override
                    public void onCamera(BaseDialog dialog) {
                        // The camera path asks for camera access and image read access together.
                        permissions.permission(Manifest.permission.CAMERA);
                        permissions.permission(Manifest.permission.READ_MEDIA_IMAGES);

                        permissions.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // When only some permissions are granted, nothing opens and no
                                // message is given here; the PermissionInterceptor handles any
                                // user feedback.
                                if (!all) {
                                    return;
                                }

                                openCameraPicker();
                            }
                        });
                    }

                    @Override
                    public void onGallery(BaseDialog dialog) {
                        permissions.permission(Manifest.permission.READ_MEDIA_IMAGES);

                        permissions.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }

                                openGalleryPicker();
                            }
                        });
                    }
                }).show();
    }

    private void openGalleryPicker() {
        // Single-select image gallery: GIFs allowed, preview enabled, no camera tile, paged
        // loading, and isDirectReturnSingle returns as soon as one image is tapped.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setPermissionDeniedListener(
                        (context, permissions, requestCode, call) -> ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！")
                )
                .setLanguage(LanguageConfig.CHINESE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(true)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isPageStrategy(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // An empty result leaves the screen and selectedFile unchanged.
                        if (list.size() == 0) {
                            return;
                        }

                        // The upload placeholder is hidden and the preview frame shown before the
                        // loop fills the preview.
                        uploadLayout.setVisibility(View.GONE);
                        affixLayout.setVisibility(View.VISIBLE);

                        // With single selection the list normally holds one item; if it held
                        // several, the last one with a real path would win, because each pass
                        // overwrites selectedFile.
                        for (LocalMedia localMedia : list) {
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                String imageUrl = localMedia.getRealPath();

                                selectedFile = new File(imageUrl);

                                // FIT_XY with adjustViewBounds lets the view size follow the
                                // image, while the CenterCrop transform below fills it.
                                affixImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                affixImage.setAdjustViewBounds(true);

                                // Shows the image with the loading icon as placeholder and error
                                // image, center-cropped and rounded by the dp_5 dimension
                                // converted to whole pixels.
                                Glide.with(AddCourseAnnexActivity.this)
                                        .load(imageUrl)
                                        .placeholder(R.drawable.image_loading_ic)
                                        .error(R.drawable.image_loading_ic)
                                        .dontAnimate()
                                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                        .into(affixImage);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void openCameraPicker() {
        // Takes a single photo directly with the camera; the result is handled exactly as in the
        // gallery picker.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setPermissionDeniedListener(
                        (context, permissions, requestCode, call) -> ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！")
                )
                .setLanguage(LanguageConfig.CHINESE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // Same guard as the gallery path: an empty result changes nothing.
                        if (list.size() == 0) {
                            return;
                        }

                        uploadLayout.setVisibility(View.GONE);
                        affixLayout.setVisibility(View.VISIBLE);

                        for (LocalMedia localMedia : list) {
                            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                String imageUrl = localMedia.getRealPath();

                                // Overwrites any earlier pick, so the latest capture is what gets
                                // uploaded.
                                selectedFile = new File(imageUrl);

                                affixImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                affixImage.setAdjustViewBounds(true);

                                Glide.with(AddCourseAnnexActivity.this)
                                        .load(imageUrl)
                                        .placeholder(R.drawable.image_loading_ic)
                                        .error(R.drawable.image_loading_ic)
                                        .dontAnimate()
                                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                                        .into(affixImage);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * First step of the submit chain; expects selectedFile to be non-null, which onClick checks
     * before calling.
     */
    public void uploadFile() {
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setImage(selectedFile);

        EasyHttp.post(this)
                .api(uploadFileApi)
                .request(new OnHttpListener<HttpData<UploadFileApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> result) {
                        // Only code 200 counts as success; a null result or any other code ends
                        // the chain here, hiding the dialog and showing the server message when
                        // there is one.
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();

                            if (result != null) {
                                toast(result.getMessage());
                            }

                            return;
                        }

                        // The uploaded file's address is submitted with the annex
                        fileUrl = result.getData().getUrl();

                        // Chains straight into the second request, which dismisses the wait dialog
                        // itself.
                        submitAnnex();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(tag).d("请求上传文件API接口失败原因：%s", throwable.getMessage());

                        // The failure message is tried as an ErrorBean JSON body; a parse error is
                        // only logged, and the raw message is shown either way.
                        String jsonString = throwable.getMessage();
                        try {
                            ErrorBean errorBean = new Gson().fromJson(jsonString, ErrorBean.class);
                        } catch (JsonParseException exception) {
                            Timber.tag(tag).d(exception);
                        }

                        toast(throwable.getMessage());

                        // Every failure path clears the wait dialog so the user can press confirm
                        // again.
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Second step: sends uid, token, course id, the uploaded file address and the title; only
     * called after a successful upload.
     */
    private void submitAnnex() {
        AddCourseAnnexApi addCourseAnnexApi = new AddCourseAnnexApi();
        addCourseAnnexApi.setUid(uid);
        addCourseAnnexApi.setToken(token);
        addCourseAnnexApi.setCid(courseId);
        addCourseAnnexApi.setUrl(fileUrl);
        addCourseAnnexApi.setTitle(title);

        EasyHttp.post(this)
                .api(addCourseAnnexApi)
                .request(new OnHttpListener<HttpData<AddCourseAnnexApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCourseAnnexApi.Bean> result) {
                        // Dismissed first so that every outcome of this response, success or error
                        // code, hides the dialog.
                        dismissWaitDialog();

                        // On a null result or a code other than 200 the screen stays open with its
                        // title and image, so the user can retry, which uploads the file again.
                        if (result == null || result.getCode() != 200) {
                            if (result != null) {
                                toast(result.getMessage());
                            }

                            return;
                        }

                        // Result code tells the caller that an annex was added
                        setResult(1007);

                        finish();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(tag).d("请求添加课程附件API接口失败原因：%s", throwable.getMessage());

                        // Same handling as the upload failure: the attempted ErrorBean parse does
                        // not change what the user sees.
                        String jsonString = throwable.getMessage();
                        try {
                            ErrorBean errorBean = new Gson().fromJson(jsonString, ErrorBean.class);
                        } catch (JsonParseException exception) {
                            Timber.tag(tag).d(exception);
                        }

                        toast(throwable.getMessage());

                        dismissWaitDialog();
                    }
                });
    }

    private void showWaitDialog() {
        // Nothing is shown while the activity is finishing, to avoid showing a dialog over a
        // closing window.
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }

            // An already visible dialog is dismissed and shown again rather than stacked.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }

    private void dismissWaitDialog() {
        // Skipped when finishing; the dialog is then left to close with the activity.
        if (!isFinishing()) {
            try {

                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

            } catch (Exception exception) {
                // Dropping the reference after a failed dismiss makes showWaitDialog build a new
                // dialog next time instead of reusing the broken one.
                waitDialog = null;

                exception.printStackTrace();
            }
        }
    }
}
