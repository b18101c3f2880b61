/*
 * Lets a teacher view and edit their profile. On start it loads the stored profile into the form,
 * then the audit status into a banner. Some fields are only changed locally and sent later in one
 * save: gender, education, city, title and direction. Others are sent at once by their own update
 * request: name, schools, introduction, WeChat, phone, overseas background and target crowds.
 * Avatar and album images come from PictureSelector and are uploaded; the video goes through a
 * signature request, a gallery pick and a publisher upload before its URL is saved. Chained
 * requests share one wait dialog, and the apply button and exit prompt both save everything
 * through submitTeacherData.
 */
package app.zenrenia.com.ui.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.ui.adapter.label.LabelAdapter;
import app.util.KeyboardVisibilityHelper;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.api.course.TargetCrowdsApi;
import app.zenrenia.com.http.api.index.SignatureApi;
import app.zenrenia.com.http.api.index.UploadFileApi;
import app.zenrenia.com.http.api.index.UploadMultipleFileApi;
import app.zenrenia.com.http.api.mine.AuditTeacherApi;
import app.zenrenia.com.http.api.mine.DelTeacherAlbumApi;
import app.zenrenia.com.http.api.mine.DelTeacherVideoApi;
import app.zenrenia.com.http.api.mine.FixTeacherAlbumApi;
import app.zenrenia.com.http.api.mine.FixTeacherDataApi;
import app.zenrenia.com.http.api.mine.FixTeacherDoctorApi;
import app.zenrenia.com.http.api.mine.FixTeacherIntroApi;
import app.zenrenia.com.http.api.mine.FixTeacherMasterApi;
import app.zenrenia.com.http.api.mine.FixTeacherMiddleSchoolApi;
import app.zenrenia.com.http.api.mine.FixTeacherNameApi;
import app.zenrenia.com.http.api.mine.FixTeacherOverseasApi;
import app.zenrenia.com.http.api.mine.FixTeacherPhoneApi;
import app.zenrenia.com.http.api.mine.FixTeacherProfessionalDirectionApi;
import app.zenrenia.com.http.api.mine.FixTeacherTargetCrowdsApi;
import app.zenrenia.com.http.api.mine.FixTeacherUndergraduateApi;
import app.zenrenia.com.http.api.mine.FixTeacherVideoApi;
import app.zenrenia.com.http.api.mine.FixTeacherWechatApi;
import app.zenrenia.com.http.api.mine.ProfessionalTitleApi;
import app.zenrenia.com.http.api.mine.TeacherDataApi;
import app.zenrenia.com.http.api.mine.TeacherEducationApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.common.CityActivity;
import app.zenrenia.com.ui.adapter.TeacherAlbumAdapter;
import app.zenrenia.com.ui.dialog.FilterAllDialog;
import app.zenrenia.com.ui.dialog.InputDialog;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.ProfessionalDialog;
import app.zenrenia.com.ui.dialog.SelectDialog;
import app.zenrenia.com.ui.dialog.SelectImageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.TypesBranchBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.videoupload.TXUGCPublish;
import app.zenrenia.com.videoupload.Upload;
import app.zenrenia.com.videoupload.impl.TVCNetWorkStateReceiver;
import app.zenrenia.com.videoupload.impl.UploadResumeDefaultController;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * 修改老师资料页面
 */
public class TeacherDataActivity extends AppActivity implements Upload.UploadCallback, BaseAdapter.OnChildClickListener {
    /**
     * Log tag passed to Timber and LogUtils by this screen's request callbacks.
     */
    private static final String tag = TeacherDataActivity.class.getSimpleName();

    /** 腾讯云点播 AppID */
    private static final int VOD_APP_ID = 0;

    /**
     * Form views below are bound in initView by resource id; where a text view has a paired
     * ImageView, onClick compares both against the clicked view and treats them as the same
     * action.
     */
    private EditText nameEdit;
    private ImageView nameImage;

    /**
     * Shows the fetched gender value as text, while the actual choice is shown by the male and
     * female circle icons.
     */
    private TextView genderText;

    private LinearLayout maleLayout;
    private ImageView maleImage;
    private TextView maleText;

    private LinearLayout femaleLayout;
    private ImageView femaleImage;
    private TextView femaleText;

    private TextView educationText;
    private ImageView educationImage;

    private TextView cityText;
    private ImageView cityImage;

    private TextView professionalTitleText;
    private ImageView professionalTitleImage;

    /**
     * Two radio-like options for overseas background; the chosen one shows icon_circle_per and the
     * other icon_circle_nor.
     */
    private LinearLayout haveLayout;
    private ImageView haveImage;
    private LinearLayout withoutLayout;
    private ImageView withoutImage;

    private TextView professionalDirectionText;

    private EditText attachedEdit;
    private ImageView attachedImage;

    private EditText undergraduateEdit;
    private ImageView undergraduateImage;

    private EditText masterEdit;
    private ImageView masterImage;

    private EditText doctorEdit;
    private ImageView doctorImage;

    private EditText wechatEdit;

    private EditText phoneEdit;

    private TextView targetCrowdText;

    /**
     * Four-column grid of the currently saved target crowd names, fed by crowdAdapter.
     */
    private RecyclerView targetCrowdList;

    private TextView introductionIntoText;
    private EditText introductionEdit;

    private TextView uploadVideoText;
    private ImageView uploadVideoImage;

    /**
     * Video preview, thumbnail and delete link; visible only while a video is stored, toggled by
     * showVideoPreview and showUploadVideo.
     */
    private RelativeLayout videoLayout;
    private ImageView videoImage;
    private TextView delVideoText;

    private TextView uploadPhotoText;
    private ImageView uploadPhotoImage;

    private RecyclerView albumList;

    /**
     * Bottom bar with the apply button, hidden while the soft keyboard is up so it does not ride
     * on top of it.
     */
    private LinearLayout bottomLayout;
    private TextView applyText;

    /**
     * Audit banner filled by fetchAuditStatus; tapping delImage only hides it for this visit.
     */
    private LinearLayout auditLayout;
    private ImageView auditImage;
    private TextView auditText;

    private ImageView headImage;
    private ImageView delImage;


    /**
     * Album grid adapter, replaced wholesale with the fetched album list on each successful
     * profile load.
     */
    private TeacherAlbumAdapter albumAdapter;
    private LabelAdapter crowdAdapter;
    /**
     * Professional-direction names currently chosen; filled by splitting the fetched direction
     * string or replaced by the course-type dialog's list, and used to pre-mark that dialog.
     */
    private List<String> selectedTypes;
    /**
     * The same names joined with commas; this, not the slash-joined text in
     * professionalDirectionText, is the direction submitTeacherData sends.
     */
    private String selectedCourseTypes;
    /**
     * Crowd names shown in crowdAdapter; compared with the server's option list to pre-select
     * entries in the crowd dialog.
     */
    private List<String> targetCrowds;
    /**
     * Indexes into the crowd option list that match targetCrowds, rebuilt on each
     * showCrowdSelectDialog call.
     */
    private List<Integer> selectedCrowds;


    /**
     * Files built from the real paths of the last picker result; media without a real path are
     * skipped, so this can be shorter than the result.
     */
    private List<File> pickedFiles;
    /**
     * The last file added to pickedFiles; uploadAvatar sends only this one.
     */
    private File pickedImageFile;
    /**
     * 1 when images are picked for the avatar (set from headImage), 2 when picked for the album
     * (set from the upload-photo views); onImagesPicked branches on it.
     */
    private int pickMode;
    private String accessToken;
    /**
     * Set by showInputDialog for the field being edited; dialogHint is also the toast text
     * onInputConfirm shows for empty input.
     */
    private String dialogTitle;
    private String dialogHint;
    /**
     * Education title from the profile, the education dialog or the text view at save time;
     * compared with each option title to pre-select the dialog entry.
     */
    private String education;

    private int uid; // 用户UID

    /**
     * Comma-joined crowd names that updateTargetCrowds sends and splits back into targetCrowds
     * once the server answers 200.
     */
    private String targetCrowdsJoined;


    private String nickname; // 老师姓名
    private String gender; // 性别
    private String middleSchool; // 附中
    private String undergraduateSchool; // 本科学校名称
    private String masterSchool; // 硕士学校名称
    private String doctorSchool; // 博士学校名称
    private String phone;  // 联系电话
    private String habitation;  // 所在城市
    private String overseas; // 海外背景0没有1有
    /**
     * Compared with each option title in fetchProfessionalTitles to mark the current one.
     */
    private String professionalTitle;
    /**
     * Read from the direction text only at save time, and in the apply path only checked for
     * emptiness; the direction actually sent is selectedCourseTypes.
     */
    private String professionalDirection;
    private String introduction;
    /**
     * Empty until the profile or an avatar upload supplies one; decides whether tapping the head
     * picks a new image or opens ModifyPhotoActivity, and the apply path refuses to save without
     * it.
     */
    private String avatarUrl;
    /**
     * Comma-joined URLs returned by uploadFiles, sent as the album pic by updateAlbum.
     */
    private String albumUrls;
    /**
     * Local path of the picked video; with the thumbnail path below it goes into the publish
     * parameters, and the thumbnail is shown once the video URL is saved.
     */
    private String videoPath;
    private String videoThumbnailPath;
    /**
     * Built anew on each publishVideo call with this activity as its listener, so upload results
     * arrive in onUploadResult.
     */
    private TXUGCPublish videoPublisher;
    /**
     * Set and registered once in initView and unregistered in onDestroy; the null check in
     * initNetworkReceiver stops a second registration.
     */
    private BroadcastReceiver networkReceiver;
    /**
     * Upload signature from SignatureApi; it must be stored before openVideoPicker runs, because
     * publishVideo reads it when the pick finishes.
     */
    private String signature;
    /**
     * Video URL and file id come from the profile or a successful upload and are emptied after
     * deletion; the fetched profile shows the preview only when both are non-empty.
     */
    private String videoUrl;
    private String videoFileId;

    /**
     * Builder of the exit prompt, kept so submitTeacherData can dismiss it after a successful
     * save; set back to null once the prompt is handled.
     */
    private MessageDialog.Builder keepEditDialog;
    private String wechat;

    /**
     * Id of the album item whose delete icon was tapped, read by deleteAlbumPhoto.
     */
    private int albumId;

    /** 等待框 */
    private BaseDialog waitDialog;

    /** Receives the course-type filter dialog's choice. */
    public interface FilterCallback {
        void onFilterConfirm(BaseDialog dialog, List list);
    }

    /** Receives the first professional dialog's choice. */
    public interface FirstProfessionalCallback {
        void onProfessionalConfirm(BaseDialog dialog, String content);
    }

    /** Receives the second professional dialog's choice. */
    public interface SecondProfessionalCallback {
        void onProfessionalConfirm(BaseDialog dialog, String content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_data;
    }

    @Override
    public void initData() {
        // uid and token are read once and reused by the profile and field requests; uid also
        // serves as the teacher id (tid) in the profile, album and full-save requests.
        uid = MMKVUtils.getInstance().getUid();
        accessToken = MMKVUtils.getInstance().getToken();
        // Both lists start empty so the crowd and course-type dialogs can compare against them
        // before any profile has loaded.
        selectedTypes = new ArrayList<>();
        targetCrowds = new ArrayList<>();

        // 目标人群列表
        targetCrowdList.setLayoutManager(new GridLayoutManager(this, 4));
        // Both grids use four columns; the crowd adapter only displays names, while album items
        // report child clicks.
        crowdAdapter = new LabelAdapter(this, "1");
        targetCrowdList.setAdapter(crowdAdapter);

        // 教师相册列表
        albumList.setLayoutManager(new GridLayoutManager(this, 4));
        // Delete and photo child views both report to onChildClick, which acts on the delete id.
        albumAdapter = new TeacherAlbumAdapter(this);
        albumAdapter.setOnChildClickListener(R.id.item_teacher_album_img_del, this);
        albumAdapter.setOnChildClickListener(R.id.item_teacher_album_img_photo, this);
        albumList.setAdapter(albumAdapter);

        // The wait dialog opened here stays up through fetchTeacherData and is closed by
        // fetchAuditStatus, which fetchTeacherData calls on both success and failure.
        showWaitDialog();
        fetchTeacherData(); // 请求获取老师资料Api接口
    }

    @Override
    public void initView() {
        // initData configures targetCrowdList and albumList, so these lookups must already have
        // run when it starts.
        bottomLayout = findViewById(R.id.teacher_data_ll_bottom);
        nameEdit = findViewById(R.id.teacher_data_edt_name);
        nameImage = findViewById(R.id.teacher_data_img_name);
        genderText = findViewById(R.id.teacher_data_tv_gender);
        educationText = findViewById(R.id.teacher_data_tv_education);
        educationImage = findViewById(R.id.teacher_data_img_education);
        cityText = findViewById(R.id.teacher_data_tv_city);
        cityImage = findViewById(R.id.teacher_data_img_city);
        attachedEdit = findViewById(R.id.teacher_data_edt_attached);
        attachedImage = findViewById(R.id.teacher_data_img_attached);
        undergraduateEdit = findViewById(R.id.teacher_data_edt_undergraduate);
        undergraduateImage = findViewById(R.id.teacher_data_img_undergraduate);
        masterEdit = findViewById(R.id.teacher_data_edt_master);
        masterImage = findViewById(R.id.teacher_data_img_master);
        doctorEdit = findViewById(R.id.teacher_data_edt_doctor);
        doctorImage = findViewById(R.id.teacher_data_img_doctor);
        professionalTitleText = findViewById(R.id.teacher_data_tv_professional_title);
        professionalTitleImage = findViewById(R.id.teacher_data_img_professional_title);
        professionalDirectionText = findViewById(R.id.teacher_data_tv_professional_direction);
        targetCrowdText = findViewById(R.id.teacher_data_tv_target_crowd);
        targetCrowdList = findViewById(R.id.teacher_data_rv_target_crowd);
        introductionIntoText = findViewById(R.id.teacher_data_tv_introduction_into);
        introductionEdit = findViewById(R.id.teacher_data_edt_introduction);
        uploadVideoText = findViewById(R.id.teacher_data_tv_upload_video);
        uploadVideoImage = findViewById(R.id.teacher_data_img_upload_video);
        delVideoText = findViewById(R.id.teacher_data_tv_del_video);
        videoLayout = findViewById(R.id.teacher_data_rl_video);
        videoImage = findViewById(R.id.teacher_data_img_video);
        uploadPhotoText = findViewById(R.id.teacher_data_tv_upload_photo);
        uploadPhotoImage = findViewById(R.id.teacher_data_img_upload_photo);
        albumList = findViewById(R.id.teacher_data_rv_album);
        headImage = findViewById(R.id.teacher_data_img_head);
        maleLayout = findViewById(R.id.teacher_data_ll_male);
        maleImage = findViewById(R.id.teacher_data_img_male);
        maleText = findViewById(R.id.teacher_data_tv_male);
        femaleLayout = findViewById(R.id.teacher_data_ll_female);
        femaleImage = findViewById(R.id.teacher_data_img_female);
        femaleText = findViewById(R.id.teacher_data_tv_female);
        wechatEdit = findViewById(R.id.teacher_data_edt_wechat);
        phoneEdit = findViewById(R.id.teacher_data_edt_phone);
        haveLayout = findViewById(R.id.teacher_data_ll_have);
        haveImage = findViewById(R.id.teacher_data_img_have);
        withoutLayout = findViewById(R.id.teacher_data_ll_without);
        withoutImage = findViewById(R.id.teacher_data_img_without);
        applyText = findViewById(R.id.teacher_data_tv_apply);
        auditLayout = findViewById(R.id.teacher_data_ll_audit);
        auditText = findViewById(R.id.teacher_data_tv_audit);
        auditImage = findViewById(R.id.teacher_data_img_audit);
        delImage = findViewById(R.id.teacher_data_img_del);
        // Registers the tappable views so their clicks reach onClick.
        setOnClickListener(headImage, professionalTitleText, professionalDirectionText, targetCrowdText, maleLayout,
                maleImage, femaleLayout, femaleImage, educationText, haveLayout, haveImage, withoutLayout,
                withoutImage, cityText, cityImage, delImage, applyText, uploadPhotoText, uploadPhotoImage, uploadVideoText,
                uploadVideoImage, delVideoText);
        getWindow().setSoftInputMode(32);
        KeyboardUtils.fixAndroidBug5497(getWindow());
        // 软键盘弹出时隐藏底部布局
        KeyboardVisibilityHelper.setListener(this, new KeyboardVisibilityHelper.OnKeyboardChangeListener() {
            @Override
            public void keyboardHide() {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyboardShow() {
                bottomLayout.setVisibility(View.GONE);
            }
        });
        // Starts listening for connectivity changes once the views are bound; the matching
        // unregister runs in onDestroy.
        initNetworkReceiver();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // pickMode is set before the source dialog so onImagesPicked treats the chosen images as
        // album photos.
        if (view == uploadPhotoText || view == uploadPhotoImage) {
            pickMode = 2;
            showImagePickModeDialog();
        }
        else if (view == uploadVideoText || view == uploadVideoImage) {
            // Video upload starts with the signature request; the wait dialog shown here stays
            // open through picking and publishing until updateVideo answers, a step fails, or the
            // pick is cancelled.
            showWaitDialog();
            fetchSignature();
        }
        else if (view == delVideoText) {
            // The server deletes first; the preview gives way to the upload controls only after a
            // 200 reply.
            showWaitDialog();
            deleteTeacherVideo();
        }
        else if (view == professionalTitleText || view == professionalTitleImage) {
            // Title, direction, crowd and education taps each fetch their option list and open a
            // dialog from the response, closing the wait dialog in that response handler.
            showWaitDialog();
            fetchProfessionalTitles();
        }
        else if (view == professionalDirectionText) {
            showWaitDialog();
            fetchCourseTypes();
        }
        else if (view == targetCrowdText) {
            showWaitDialog();
            fetchTargetCrowds();
        }
        else if (view == headImage) {
            // With no avatar yet the tap picks one directly in avatar mode; otherwise the current
            // URL goes to ModifyPhotoActivity, and the profile reloads if it returns 1006.
            if (TextUtils.isEmpty(avatarUrl)) {
                pickMode = 1;
                showImagePickModeDialog();
            } else {
                Intent intent = new Intent(this, ModifyPhotoActivity.class);
                intent.putExtra("img_url", avatarUrl);
                intent.putExtra("status", "teacher");
                startActivityForResult(intent, (resultCode, data) -> onModifyPhotoResult(resultCode, data));
            }
        }
        else if (view == nameEdit || view == nameImage) {
            // Each text field opens the shared input dialog with its current text; the second
            // argument is the field code that showInputDialog and onInputConfirm branch on: 1
            // name, 2 middle school, 3 undergraduate, 4 master, 5 doctor, 6 introduction, 7
            // WeChat, 8 phone.
            showInputDialog(nameEdit.getText().toString(), "1");
        }
        else if (view == wechatEdit) {
            showInputDialog(wechatEdit.getText().toString(), "7");
        }
        else if (view == phoneEdit) {
            showInputDialog(phoneEdit.getText().toString(), "8");
        }
        else if (view == femaleLayout || view == femaleImage) {
            // Gender is stored locally as the chosen option's label text and sent later by
            // submitTeacherData; the two icons behave as a radio pair.
            femaleImage.setImageResource(R.mipmap.icon_circle_per);
            maleImage.setImageResource(R.mipmap.icon_circle_nor);
            gender = femaleText.getText().toString();
        }
        else if (view == maleLayout || view == maleImage) {
            femaleImage.setImageResource(R.mipmap.icon_circle_nor);
            maleImage.setImageResource(R.mipmap.icon_circle_per);
            gender = maleText.getText().toString();
        }
        else if (view == haveLayout || view == haveImage) {
            // overseas is set before the request because updateOverseas reads the field; the field
            // keeps the new value even if the request fails, while the icons change only on a 200
            // reply.
            overseas = "1";
            showWaitDialog();
            updateOverseas();
        }
        else if (view == withoutLayout || view == withoutImage) {
            overseas = "0";
            showWaitDialog();
            updateOverseas();
        }
        else if (view == educationText || view == educationImage) {
            showWaitDialog();
            fetchEducation();
        }
        else if (view == cityText || view == cityImage) {
            // The current city text is passed to the picker; onCityResult applies the returned
            // city only for result code 1004 with data.
            Intent intent = new Intent(this, CityActivity.class);
            intent.putExtra("habitation", cityText.getText().toString());
            startActivityForResult(intent, (resultCode, data) -> onCityResult(resultCode, data));
        }
        else if (view == attachedEdit || view == attachedImage) {
            showInputDialog(attachedEdit.getText().toString(), "2");
        }
        else if (view == undergraduateEdit || view == undergraduateImage) {
            showInputDialog(undergraduateEdit.getText().toString(), "3");
        }
        else if (view == masterEdit || view == masterImage) {
            showInputDialog(masterEdit.getText().toString(), "4");
        }
        else if (view == doctorEdit || view == doctorImage) {
            showInputDialog(doctorEdit.getText().toString(), "5");
        }
        else if (view == introductionEdit || view == introductionIntoText) {
            showInputDialog(introductionEdit.getText().toString(), "6");
        }
        else if (view == delImage) {
            // 关闭审核状态提示
            auditLayout.setVisibility(View.GONE);
        }
        else if (view == applyText) {
            // Every field is read fresh from the views, so what is checked and sent is the text in
            // the form, not values cached by earlier requests.
            nickname = nameEdit.getText().toString().trim();
            education = educationText.getText().toString();
            habitation = cityText.getText().toString();
            wechat = wechatEdit.getText().toString().trim();
            phone = phoneEdit.getText().toString().trim();
            middleSchool = attachedEdit.getText().toString().trim();
            undergraduateSchool = undergraduateEdit.getText().toString().trim();
            doctorSchool = doctorEdit.getText().toString().trim();
            masterSchool = masterEdit.getText().toString().trim();
            professionalTitle = professionalTitleText.getText().toString();
            professionalDirection = professionalDirectionText.getText().toString();
            introduction = introductionEdit.getText().toString().trim();
            // Checks run in form order and stop at the first gap, toasting that field's hint or a
            // fixed prompt; for example, with a name filled but no gender chosen, the
            // select-gender message appears and nothing is sent.
            if (TextUtils.isEmpty(avatarUrl)) {
                toast(getString(R.string.select_avatar));
                return;
            }
            if (TextUtils.isEmpty(nickname)) {
                toast(nameEdit.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(gender)) {
                toast(getString(R.string.select_gender));
                return;
            }
            if (TextUtils.isEmpty(education)) {
                toast(educationText.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(habitation)) {
                toast(cityText.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(wechat)) {
                toast(wechatEdit.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                toast(phoneEdit.getHint().toString());
                return;
            }
            // 至少填写一所毕业学校
            if (TextUtils.isEmpty(middleSchool)
                    && TextUtils.isEmpty(undergraduateSchool)
                    && TextUtils.isEmpty(masterSchool)
                    && TextUtils.isEmpty(doctorSchool)) {
                toast(getString(R.string.hint_enter_school));
                return;
            }
            // overseas is never read from a view, so it is only non-empty once the profile
            // supplied it or one of the two options was tapped.
            if (TextUtils.isEmpty(overseas)) {
                toast(getString(R.string.select_overseas));
                return;
            }
            if (TextUtils.isEmpty(professionalTitle)) {
                toast(professionalTitleText.getHint().toString());
                return;
            }
            // Only the displayed direction text is checked here; the value sent is
            // selectedCourseTypes.
            if (TextUtils.isEmpty(professionalDirection)) {
                toast(professionalDirectionText.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(introduction)) {
                toast(introductionEdit.getHint().toString());
                return;
            }
            // On success submitTeacherData finishes the screen; on failure the form stays as it is
            // with a toast.
            showWaitDialog();
            submitTeacherData(); // 请求修改老师所有资料API接口
        }
    }

    @Override
    public void onDestroy() {
        // unregisterNetworkReceiver runs after super.onDestroy and does nothing if the receiver
        // was never created.
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    /**
     * 注册网络状态监听器
     */
    private void initNetworkReceiver() {
        // The null guard means repeated calls register only one receiver.
        if (networkReceiver == null) {
            networkReceiver = new TVCNetWorkStateReceiver();
            // CONNECTIVITY_CHANGE is the platform's network-change broadcast;
            // TVCNetWorkStateReceiver receives it while this screen lives.
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 退出此界面时移除网络监听器
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            // Skips unregistering when initNetworkReceiver never ran.
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class default.
        return !super.isStatusBarEnabled();
    }

    /**
     * 修改头像页面返回
     */
    private void onModifyPhotoResult(int resultCode, Intent data) {
        // Only result code 1006 reloads the profile, which also redraws the avatar; no wait dialog
        // is opened for it, so the dismiss at the end of fetchAuditStatus finds nothing showing.
        if (resultCode == 1006) {
            fetchTeacherData();
        }
    }

    /**
     * 选择城市页面返回
     */
    private void onCityResult(int resultCode, Intent data) {
        if (resultCode == 1004 && data != null) {
            // The returned city goes both into habitation and the text view; at save time the text
            // view is what gets read again.
            String cityName = habitation = data.getExtras().getString("habitation");
            cityText.setText(cityName);
        }
    }

    /**
     * 请求获取老师资料Api接口
     */
    public void fetchTeacherData() {
        // The teacher id is the user's own uid, so this loads the signed-in teacher's profile.
        TeacherDataApi api = new TeacherDataApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setTid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<TeacherDataApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<TeacherDataApi.Bean> result) {
                        // Only a 200 reply updates the form; any other reply keeps the current
                        // values and still falls through to the audit request below.
                        if (result != null && result.getCode() == 200) {
                            TeacherDataApi.Bean bean = result.getData();
                            // Fields are copied first because later requests and checks read them;
                            // the views are then filled from these fields.
                            nickname = bean.getTname();
                            avatarUrl = bean.getPic();
                            gender = bean.getGender();
                            introduction = bean.getIntro();
                            professionalTitle = bean.getTechnicalTitle();
                            middleSchool = bean.getMiddleSchool();
                            undergraduateSchool = bean.getUndergraduate();
                            masterSchool = bean.getMaster();
                            doctorSchool = bean.getDoctor();
                            overseas = bean.getIsOverseas();
                            String directionResult = bean.getDirection();
                            String targetCrowdsApiResult = bean.getTarget();
                            education = bean.getEducation();
                            habitation = bean.getCity();
                            wechat = bean.getWxOn();
                            phone = bean.getMobile();

                            List<TeacherDataApi.Bean.AlbumBean> albumBeanList = bean.getAlbum();
                            videoUrl = bean.getVidurl();
                            videoFileId = bean.getFileId();

                            nameEdit.setText(nickname);
                            genderText.setText(gender);
                            introductionEdit.setText(introduction);
                            professionalTitleText.setText(professionalTitle);
                            attachedEdit.setText(middleSchool);
                            undergraduateEdit.setText(undergraduateSchool);
                            masterEdit.setText(masterSchool);
                            doctorEdit.setText(doctorSchool);
                            educationText.setText(education);
                            cityText.setText(habitation);
                            wechatEdit.setText(wechat);
                            phoneEdit.setText(phone);

                            // 加载头像
                            Glide.with(getContext()).load(avatarUrl)
                                    .error(R.mipmap.icon_default_avatar)
                                    .placeholder(R.mipmap.icon_default_avatar)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5)))) // 圆角属性
                                    .into(headImage);

                            // 判断是否有视频
                            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(videoFileId)) {
                                // 加载视频
                                Glide.with(getContext()).load(videoUrl)
                                        .error(R.drawable.image_loading_ic)
                                        .placeholder(R.drawable.image_loading_ic)
                                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5)))) // 圆角属性
                                        .into(videoImage);

                                showVideoPreview(); // 显示视频预览控件隐藏上传视频控件
                            } else {
                                showUploadVideo(); // 显示上传视频控件隐藏视频预览控件
                            }

                            // Gender arrives either as a code or a label: "0" or 女 selects female,
                            // "1" or 男 selects male, and any other value, null included, leaves
                            // both icons as they are.
                            if (!TextUtils.equals(gender, "0") && !TextUtils.equals(gender, "女")) {
                                if (TextUtils.equals(gender, "1") || TextUtils.equals(gender, "男")) {
                                    femaleImage.setImageResource(R.mipmap.icon_circle_nor);
                                    maleImage.setImageResource(R.mipmap.icon_circle_per);
                                }
                            } else {
                                femaleImage.setImageResource(R.mipmap.icon_circle_per);
                                maleImage.setImageResource(R.mipmap.icon_circle_nor);
                            }

                            // Overseas "0" selects the without option and "1" the have option; any
                            // other value leaves the icons untouched.
                            if (TextUtils.equals(overseas, "0")) {
                                haveImage.setImageResource(R.mipmap.icon_circle_nor);
                                withoutImage.setImageResource(R.mipmap.icon_circle_per);
                            } else if (TextUtils.equals(overseas, "1")) {
                                haveImage.setImageResource(R.mipmap.icon_circle_per);
                                withoutImage.setImageResource(R.mipmap.icon_circle_nor);
                            }

                            // The direction string is split on commas if it has any, else on
                            // slashes, else kept whole; for example "Piano/Violin" gives [Piano,
                            // Violin], stored as "Piano,Violin" for sending and shown as
                            // "Piano/Violin". A string holding both separators is split on commas
                            // only.
                            if (!TextUtils.isEmpty(directionResult)) {
                                // Clearing first keeps repeated reloads, such as after album
                                // changes, from appending the same names again.
                                selectedTypes.clear();
                                List<String> selectedDataList;
                                if (directionResult.contains(",")) {
                                    selectedDataList = Arrays.asList(directionResult.split(",")); // 逗号分隔
                                } else if (directionResult.contains("/")) {
                                    selectedDataList = Arrays.asList(directionResult.split("/")); // 斜线分隔
                                } else {
                                    selectedDataList = new ArrayList<>();
                                    selectedDataList.add(directionResult);
                                }

                                // 保存已选专业分类数据
                                selectedTypes.addAll(selectedDataList);
                                selectedCourseTypes = String.join(",", selectedTypes);
                                professionalDirectionText.setText(String.join("/", selectedTypes)); // 斜线分隔
                            } else {
                                // An empty direction clears the value to send but leaves
                                // selectedTypes and the displayed text as they were.
                                selectedCourseTypes = "";
                            }

                            // An empty target string keeps the previous crowd list and adapter
                            // data.
                            if (!TextUtils.isEmpty(targetCrowdsApiResult)) {
                                targetCrowds = Arrays.asList(targetCrowdsApiResult.split(","));
                                crowdAdapter.setData(targetCrowds);
                            }

                            // The album adapter is replaced with the fetched list on each
                            // successful load, which is how uploads and deletions appear on
                            // screen.
                            albumAdapter.setData(albumBeanList);
                        }
                        // Called on both outcomes; fetchAuditStatus owns the closing of the wait
                        // dialog for this chain.
                        fetchAuditStatus(); // 请求申请教师资格审核状态API接口
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求获取老师资料Api接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());

                        fetchAuditStatus(); // 请求申请教师资格审核状态API接口
                    }
                });
    }

    /**
     * 请求申请教师资格审核状态API接口
     */
    public void fetchAuditStatus() {
        // Only uid and token are set on this request.
        AuditTeacherApi api = new AuditTeacherApi();
        api.setUid(uid);
        api.setToken(accessToken);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<AuditTeacherApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AuditTeacherApi.Bean> result) {
                        // Dismissing here ends the wait that began before fetchTeacherData.
                        dismissWaitDialog();
                        AuditTeacherApi.Bean bean = result.getData();
                        int code = bean.getCode(); // 审核状态，0:正在审核，-1:未通过，1:已通过
                        String msg = bean.getTxt();

                        // The banner is shown for every successful reply; any code other than 0 or
                        // 1 gets the failed look, the same as -1.
                        auditLayout.setVisibility(View.VISIBLE);

                        if (code == -1) {
                            // 未通过
                            auditImage.setImageResource(R.mipmap.icon_audit_failed);
                            auditLayout.setBackground(ContextCompat.getDrawable(TeacherDataActivity.this, R.drawable.bg_audit_failed));
                        }
                        else if (code == 0) {
                            // 正在审核
                            auditImage.setImageResource(R.mipmap.icon_audit_submit);
                            auditLayout.setBackground(ContextCompat.getDrawable(TeacherDataActivity.this, R.drawable.bg_audit_submit));
                        }
                        else if (code == 1) {
                            // 已通过
                            auditImage.setImageResource(R.mipmap.icon_audit_success);
                            auditLayout.setBackground(ContextCompat.getDrawable(TeacherDataActivity.this, R.drawable.bg_audit_success));
                        }
                        else {
                            auditImage.setImageResource(R.mipmap.icon_audit_failed);
                            auditLayout.setBackground(ContextCompat.getDrawable(TeacherDataActivity.this, R.drawable.bg_audit_failed));
                        }

                        auditText.setText(msg); // 设置审批状态文本
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // On failure the banner is hidden rather than left showing earlier text.
                        auditLayout.setVisibility(View.GONE);
                        Timber.tag(tag).d("请求申请教师资格审核状态API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 显示输入对话框
     */
    public void showInputDialog(String dialogContent, String status) {
        // Picks title and hint for the field code; a code outside 1 to 8 keeps the title and hint
        // from the previous call.
        if (TextUtils.equals(status, "1")) {
            dialogTitle = getResources().getString(R.string.set_nickname);
            dialogHint = getResources().getString(R.string.please_enter_your_nickname);
        }
        else if (TextUtils.equals(status, "2")) {
            dialogTitle = getResources().getString(R.string.set_attached);
            dialogHint = getResources().getString(R.string.hint_enter_attached_school);
        }
        else if (TextUtils.equals(status, "3")) {
            dialogTitle = getResources().getString(R.string.set_undergraduate);
            dialogHint = getResources().getString(R.string.hint_enter_undergraduate_school);
        }
        else if (TextUtils.equals(status, "4")) {
            dialogTitle = getResources().getString(R.string.set_master);
            dialogHint = getResources().getString(R.string.hint_enter_master_school);
        }
        else if (TextUtils.equals(status, "5")) {
            dialogTitle = getResources().getString(R.string.set_doctor);
            dialogHint = getResources().getString(R.string.hint_enter_doctor_school);
        }
        else if (TextUtils.equals(status, "6")) {
            dialogTitle = getResources().getString(R.string.set_introduction);
            dialogHint = getResources().getString(R.string.hint_enter_introduction);
        }
        else if (TextUtils.equals(status, "7")) {
            dialogTitle = getResources().getString(R.string.set_wechat);
            dialogHint = getResources().getString(R.string.please_enter_your_wechat);
        }
        else if (TextUtils.equals(status, "8")) {
            dialogTitle = getResources().getString(R.string.set_phone);
            dialogHint = getResources().getString(R.string.please_enter_your_phone);
        }

        // The listener captures status so onInputConfirm saves into the field that opened the
        // dialog.
        InputDialog.Builder builder = new InputDialog.Builder(this);
        builder.setTitle(dialogTitle);
        builder.setContent(dialogContent);
        builder.setHint(dialogHint);
        builder.setListener((dialog, content) -> onInputConfirm(status, dialog, content));
        builder.show();
    }

    /**
     * 输入对话框确认后提交对应字段
     */
    public void onInputConfirm(String status, BaseDialog dialog, String content) {
        // Empty input is rejected with the hint of the dialog opened last, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            toast(dialogHint);
            return;
        }
        // Each branch stores the text in its field before calling the matching update, because
        // those methods read the field rather than take an argument; the view is rewritten only
        // after the server answers 200.
        if (TextUtils.equals(status, "1")) {
            nickname = content;
            showWaitDialog();
            updateName();
        }
        else if (TextUtils.equals(status, "2")) {
            middleSchool = content;
            showWaitDialog();
            updateMiddleSchool();
        }
        else if (TextUtils.equals(status, "3")) {
            undergraduateSchool = content;
            showWaitDialog();
            updateUndergraduateSchool();
        }
        else if (TextUtils.equals(status, "4")) {
            masterSchool = content;
            showWaitDialog();
            updateMasterSchool();
        }
        else if (TextUtils.equals(status, "5")) {
            doctorSchool = content;
            showWaitDialog();
            updateDoctorSchool();
        }
        else if (TextUtils.equals(status, "6")) {
            introduction = content;
            showWaitDialog();
            updateIntroduction();
        }
        else if (TextUtils.equals(status, "7")) {
            wechat = content;
            showWaitDialog();
            updateWechat();
        }
        else if (TextUtils.equals(status, "8")) {
            phone = content;
            showWaitDialog();
            updatePhone();
        }
    }

    /**
     * 显示目标人群选择对话框
     */
    public void showCrowdSelectDialog(List<String> mList) {
        // Marks each option whose text equals a current crowd; for options [A, B, C] and current
        // crowds [C, A], selectedCrowds becomes [0, 2]. A name listed twice in targetCrowds adds
        // its index twice.
        int size = mList.size();
        selectedCrowds = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            String mListData = mList.get(i);
            for (String targetCrowdsData : targetCrowds) {
                if (TextUtils.equals(mListData, targetCrowdsData)) {
                    selectedCrowds.add(i);
                }
            }
        }

        new SelectDialog.Builder(this)
                .setTitle(getResources().getString(R.string.select_target_crowds))
                .setList(mList)
                .setSelect(selectedCrowds)
                .setListener((dialog, data) -> onTargetCrowdsSelected(dialog, data))
                .show();
    }

    /**
     * 目标人群选择完成
     */
    public void onTargetCrowdsSelected(BaseDialog dialog, HashMap data) {
        // The dialog returns a map whose values are the chosen names; their order follows the
        // map's iteration order, not the option list.
        ArrayList list = new ArrayList<>(data.values());
        targetCrowds = new ArrayList<>();
        targetCrowds.addAll(list);
        // targetCrowds is replaced at once, before the server replies, while the adapter changes
        // only on a 200 reply; the joined string is what updateTargetCrowds sends.
        targetCrowdsJoined = StringUtils.join(targetCrowds, ",");
        showWaitDialog();
        updateTargetCrowds();
    }

    /**
     * 显示图片选择模式Dialog
     */
    private void showImagePickModeDialog() {
        // Camera and gallery both end in onImagesPicked, where pickMode decides whether the images
        // are for the avatar or the album.
        new SelectImageDialog.Builder(this)
                .setListener(new SelectImageDialog.OnImageSourceListener() {
                    @Override
                    public void onCamera(BaseDialog dialog) {
                        pickCameraImage();
                    }

                    @Override
                    public void onGallery(BaseDialog dialog) {
                        pickGalleryImage();
                    }
                })
                .show();
    }

    /**
     * 从图库选择图片的方法
     */
    private void pickGalleryImage() {
        // Opens an image-only gallery, GIFs included, with preview and no camera tile; if storage
        // permission is denied, a toast asks the user to enable it in app settings.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setLanguage(0)
                .setSelectionMode(2)
                .isGif(true)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .isPageStrategy(true)
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) ->
                        ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Gallery and camera hand their results to the same handler; a cancelled
                        // pick does nothing, since no wait dialog is open yet.
                        onImagesPicked(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 拍摄图片的方法
     */
    private void pickCameraImage() {
        // Camera capture skips the image engine and options the gallery needs but feeds the same
        // result handler.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(0)
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) ->
                        ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        onImagesPicked(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 选图完成：头像模式上传头像，否则上传相册
     */
    private void onImagesPicked(ArrayList<LocalMedia> result) {
        // An empty result ends here without any request.
        if (result.size() == 0) {
            return;
        }
        pickedFiles = new ArrayList<>();
        for (LocalMedia media : result) {
            // Media without a real path are skipped, so no File is built from an empty path.
            if (!TextUtils.isEmpty(media.getRealPath())) {
                String realPath = media.getRealPath();
                pickedImageFile = new File(realPath);
                pickedFiles.add(pickedImageFile);
            }
        }
        // Avatar mode uploads only pickedImageFile, the last file added; album mode uploads all
        // collected files, and only when at least one had a real path.
        if (pickMode == 1) {
            showWaitDialog();
            uploadAvatar();
        } else if (pickedFiles.size() != 0) {
            showWaitDialog();
            uploadFiles();
        }
    }

    /**
     * 从图库选择视频的方法
     */
    public void openVideoPicker() {
        // Opens a single-choice video gallery; the wait dialog from the upload tap is still
        // showing, so onCancel must close it.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(1) // 单选
                .setMaxVideoSelectNum(1) // 最大视频数
                .isDisplayCamera(false)  // 是否显示拍照按钮
                .isPageStrategy(true)
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) ->
                        ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected video is used; a thumbnail is extracted from its
                        // available path and later passed as the publish cover and shown after
                        // saving.
                        videoPath = result.get(0).getAvailablePath();
                        MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoThumbnail(TeacherDataActivity.this, videoPath);
                        videoThumbnailPath = mediaExtraInfo.getVideoThumbnail();
                        LogUtils.i(tag, "视频缩略图路径：" + videoThumbnailPath);
                        publishVideo(); // 发布视频到腾讯云
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back press and the title bar's left button both route to the keep-edit prompt instead of
        // closing directly.
        showKeepEditDialog();
    }

    @Override
    public void onLeftClick(TitleBar view) {
        showKeepEditDialog();
    }

    /**
     * 显示是否保持当前编辑? 提示框
     */
    private void showKeepEditDialog() {
        // A fresh builder is made on each call and stored so submitTeacherData can close it after
        // a successful save.
        keepEditDialog = new MessageDialog.Builder(getActivity());
        keepEditDialog.setMessage(getResources().getString(R.string.keep_this_edit));
        keepEditDialog.setConfirm(getString(R.string.common_confirm));
        keepEditDialog.setCancel(getString(R.string.common_cancel));
        // Auto-dismiss is off so the prompt stays open while the save runs; a failed save leaves
        // it up for another confirm or a cancel.
        keepEditDialog.setAutoDismiss(false);
        keepEditDialog.setListener(new MessageDialog.OnListener() {

            @Override
            public void onCancel(BaseDialog dialog) {
                // Cancel discards unsaved form edits and closes the screen without any request.
                dialog.dismiss();
                keepEditDialog = null;
                finish();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                // Confirm reads the form the same way as the apply button but runs none of its
                // checks before sending.
                nickname = nameEdit.getText().toString().trim(); // 设置昵称
                education = educationText.getText().toString(); // 设置学历
                habitation = cityText.getText().toString(); // 设置所在城市
                wechat = wechatEdit.getText().toString().trim(); // 设置微信
                phone = phoneEdit.getText().toString().trim(); // 设置电话
                middleSchool = attachedEdit.getText().toString().trim(); // 设置附中
                undergraduateSchool = undergraduateEdit.getText().toString().trim(); // 设置本科学校
                doctorSchool = doctorEdit.getText().toString().trim(); // 设置博士学校
                masterSchool = masterEdit.getText().toString().trim(); // 设置硕士学校
                professionalTitle = professionalTitleText.getText().toString(); // 设置职称
                professionalDirection = professionalDirectionText.getText().toString();
                introduction = introductionEdit.getText().toString().trim(); // 设置个人简介
                showWaitDialog();
                submitTeacherData(); // 请求修改老师所有资料API接口
            }
        });
        keepEditDialog.show();
    }

    /**
     * Progress updates are ignored; only the wait dialog shows that an upload is running.
     */
    @Override
    public void onUploadProgress(long uploadBytes, long totalBytes) {
    }

    @Override
    public void onUploadResult(Upload.UploadResult uploadResult) {
        // Code 0 means success here; the log line then shows the video URL, otherwise the message.
        Timber.tag(tag).d(uploadResult.code + " Msg:" + (uploadResult.code == 0 ? uploadResult.videoUrl : uploadResult.message));
        if (uploadResult.code != 0) {
            Timber.tag(tag).d("发布失败，错误码：%s", uploadResult.code);
            toast("上传视频失败");
            // A failed publish ends the video chain, so the wait dialog opened at the upload tap
            // is closed here.
            dismissWaitDialog();
            return;
        }

        //发布成功
        videoUrl = uploadResult.videoUrl;
        videoFileId = uploadResult.fileId;
        // The URL and file id are stored first because updateVideo reads them; it also closes the
        // wait dialog when the server answers.
        updateVideo(); // 修改老师视频API接口
    }

    /**
     * 点击列表item中的View时回调
     *
     * @param recyclerView RecyclerView对象
     * @param childView    被点击的View对象
     * @param position     被点击的条目位置
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The delete icon reads the album item's id at the tapped position and asks the server to
        // delete it; the grid refreshes through fetchTeacherData on success.
        if (childView.getId() == R.id.item_teacher_album_img_del) {
            albumId = albumAdapter.getItem(position).getId();
            showWaitDialog();
            deleteAlbumPhoto(); // 请求删除老师相册API接口
        } else {
            childView.getId();
        }
    }

    /**
     * 请求修改用户头像API接口
     */
    public void uploadAvatar() {
        // Uploads only pickedImageFile and on 200 stores the returned URL; only avatarUrl changes
        // here, and the URL reaches the profile through submitTeacherData's head field.
        UploadFileApi api = new UploadFileApi();
        api.setImage(pickedImageFile);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<UploadFileApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            avatarUrl = result.getData().getUrl(); // 提交修改老师资料API需要使用
                        }
                        else if (result != null) {
                            toast(result.getMessage());
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改头像API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师姓名API接口
     */
    public void updateName() {
        // Sends the nickname field that onInputConfirm set just before; on 200 the name box is
        // rewritten with it, otherwise only the wait dialog closes.
        FixTeacherNameApi api = new FixTeacherNameApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(nickname);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherNameApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherNameApi> result) {
                        if (result != null && result.getCode() == 200) {
                            nameEdit.setText(nickname);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师名称API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师所有资料API接口
     */
    private void submitTeacherData() {
        // Sends every profile field at once with uid as the teacher id; direction goes as the
        // comma-joined selectedCourseTypes and gender as last set, the fetched value or the tapped
        // option's label.
        FixTeacherDataApi api = new FixTeacherDataApi();
        api.setToken(accessToken);
        api.setUid(uid);
        api.setTid(uid);
        api.setTname(nickname);
        api.setHead(avatarUrl);
        api.setGender(gender);
        api.setCity(habitation);
        api.setEducation(education);
        api.setWxOn(wechat);
        api.setMobile(phone);
        api.setMiddleSchool(middleSchool);
        api.setUndergraduate(undergraduateSchool);
        api.setMaster(masterSchool);
        api.setDoctor(doctorSchool);
        api.setIsOverseas(overseas);
        api.setTitle(professionalTitle);
        api.setDirection(selectedCourseTypes);
        api.setIntro(introduction);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherProfessionalDirectionApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherProfessionalDirectionApi.Bean> result) {
                        // Only a 200 response counts as saved. The keep-edit dialog, if open, is
                        // then closed and the screen finishes.
                        dismissWaitDialog();

                        if (result == null || result.getCode() != 200) {
                            if (result != null) {
                                toast(result.getMessage());
                            }
                            return;
                        }

                        if (keepEditDialog != null) {
                            keepEditDialog.dismiss();
                            keepEditDialog = null;
                        }

                        finish();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师所有资料API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求获取老师学历API接口
     */
    public void fetchEducation() {
        // Fetches the education options and marks the one whose title equals education before the
        // dialog opens.
        TeacherEducationApi api = new TeacherEducationApi();
        api.setUid(uid);
        api.setToken(accessToken);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<TeacherEducationApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<TeacherEducationApi.Bean> result) {
                        dismissWaitDialog();

                        for (TeacherEducationApi.Bean bean : result.getData()) {
                            bean.setIsSelect(TextUtils.equals(bean.getTitle(), education));
                        }

                        ProfessionalDialog.Builder builder = new ProfessionalDialog.Builder(TeacherDataActivity.this);
                        builder.setTitle(getString(R.string.dialog_education_title));
                        builder.setList(result.getData()); // 设置学历数据
                        // Choosing only updates the local field and text; nothing is sent until a
                        // full save.
                        builder.setListener((dialog, content) -> {
                            education = content;
                            educationText.setText(content);
                        });
                        builder.show();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求获取老师学历API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师海外背景API接口
     */
    public void updateOverseas() {
        FixTeacherOverseasApi api = new FixTeacherOverseasApi();
        api.setToken(accessToken);
        api.setUid(uid);
        // Sends overseas as "0" or "1", the value onClick set just before this call.
        api.setVar(overseas);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherOverseasApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherOverseasApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            // Icons change only after a 200 reply, matching the value that was
                            // sent.
                            if (TextUtils.equals(overseas, "1")) {
                                haveImage.setImageResource(R.mipmap.icon_circle_per);
                                withoutImage.setImageResource(R.mipmap.icon_circle_nor);
                            }
                            else if (TextUtils.equals(overseas, "0")) {
                                haveImage.setImageResource(R.mipmap.icon_circle_nor);
                                withoutImage.setImageResource(R.mipmap.icon_circle_per);
                            }
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师海外背景API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求获取教师职称API接口
     */
    public void fetchProfessionalTitles() {
        // Works like fetchEducation, matching option titles against professionalTitle.
        ProfessionalTitleApi api = new ProfessionalTitleApi();
        api.setUid(uid);
        api.setToken(accessToken);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<ProfessionalTitleApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<ProfessionalTitleApi.Bean> result) {
                        dismissWaitDialog();

                        for (ProfessionalTitleApi.Bean bean : result.getData()) {
                            bean.setSelect(TextUtils.equals(bean.getTitle(), professionalTitle));
                        }

                        ProfessionalDialog.Builder builder = new ProfessionalDialog.Builder(TeacherDataActivity.this);
                        builder.setTitle(getString(R.string.dialog_professional_title));
                        builder.setList(result.getData()); // 设置职称数据
                        // The chosen title is kept locally and sent later by submitTeacherData.
                        builder.setListener((dialog, content) -> {
                            professionalTitle = content;
                            professionalTitleText.setText(content);
                        });
                        builder.show();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求获取老师职称API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师目标人群API接口
     */
    public void updateTargetCrowds() {
        // Sends the comma-joined names prepared by onTargetCrowdsSelected.
        FixTeacherTargetCrowdsApi api = new FixTeacherTargetCrowdsApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(targetCrowdsJoined);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherTargetCrowdsApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherTargetCrowdsApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            // On 200 the adapter shows the names split back out of the sent
                            // string; for example "Kids,Adults" gives [Kids, Adults].
                            targetCrowds = Arrays.asList(targetCrowdsJoined.split(","));
                            crowdAdapter.setData(targetCrowds);
                        }
                        else if (result != null) {
                            toast(result.getMessage());
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改目标人群API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求获取目标人群API接口
     */
    public void fetchTargetCrowds() {
        // Gets the crowd options and turns each bean into its crowd name for the select dialog.
        TargetCrowdsApi api = new TargetCrowdsApi();
        api.setUid(uid);
        api.setToken(accessToken);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<TargetCrowdsApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<TargetCrowdsApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            List<TargetCrowdsApi.Bean> targetCrowdsBeanList = result.getData();
                            List<String> targetCrowdsList = new ArrayList<>();

                            for (TargetCrowdsApi.Bean bean : targetCrowdsBeanList) {
                                targetCrowdsList.add(bean.getCrowd());
                            }

                            // The select dialog opens first and the wait dialog is dismissed right
                            // after, both within this callback.
                            showCrowdSelectDialog(targetCrowdsList);
                        }
                        else if (result != null) {
                            toast(result.getMessage());
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求目标人群API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求获取课程分类API接口
     */
    public void fetchCourseTypes() {
        // Turns each course category into a TypesBranchBean holding one unselected DataBean per
        // item, then marks items whose names are in selectedTypes before opening the filter
        // dialog.
        CourseTypesApi api = new CourseTypesApi();
        api.setToken(accessToken);
        api.setUid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> result) {

                        dismissWaitDialog();

                        List<CourseTypesApi.Bean> courseTypesBeanList = result.getData();

                        List<TypesBranchBean> mList = new ArrayList<>();

                        for (CourseTypesApi.Bean bean : courseTypesBeanList) {
                            TypesBranchBean typesBranchBean = new TypesBranchBean();
                            List<TypesBranchBean.DataBean> dataBeanList = new ArrayList<>();
                            typesBranchBean.setTypesName(bean.getTitle());

                            for (String items : bean.getItems()) {
                                TypesBranchBean.DataBean dataBean = new TypesBranchBean.DataBean();
                                dataBean.setSelect(false);
                                dataBean.setBranchName(items);
                                dataBeanList.add(dataBean);
                                typesBranchBean.setData(dataBeanList);
                            }
                            mList.add(typesBranchBean);
                        }

                        // 标记已选的专业分类
                        if (selectedTypes != null && selectedTypes.size() != 0) {
                            // Marking compares names only, so a name listed under two categories
                            // is marked in both; with selectedTypes [Piano], each DataBean named
                            // Piano is selected.
                            for (TypesBranchBean branchBean : mList) {
                                for (String selectedType : selectedTypes) {
                                    for (TypesBranchBean.DataBean dataBean : branchBean.getData()) {
                                        if (TextUtils.equals(selectedType, dataBean.getBranchName())) {
                                            dataBean.setSelect(true);
                                        }
                                    }
                                }
                            }
                        }

                        FilterAllDialog.Builder builder = new FilterAllDialog.Builder(TeacherDataActivity.this);
                        builder.setTypesList(mList);
                        builder.setSelectList(selectedTypes);
                        // The dialog's list replaces selectedTypes; a non-empty list is joined
                        // with commas for sending and slashes for display, so [Piano, Violin]
                        // gives "Piano,Violin" and "Piano/Violin", while an empty or null list
                        // clears both.
                        builder.setListener((dialog, list) -> {
                            selectedTypes = list;
                            LogUtils.i(new Gson().toJson(selectedTypes));
                            if (selectedTypes != null && selectedTypes.size() != 0) {
                                selectedCourseTypes = String.join(",", selectedTypes);
                                professionalDirectionText.setText(String.join("/", selectedTypes));
                            } else {
                                selectedCourseTypes = "";
                                professionalDirectionText.setText(selectedCourseTypes);
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        LogUtils.i(tag, e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师附中API接口
     */
    public void updateMiddleSchool() {
        // Sends the middle-school field set by onInputConfirm; on 200 the attached-school box
        // shows it.
        FixTeacherMiddleSchoolApi api = new FixTeacherMiddleSchoolApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(middleSchool);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherMiddleSchoolApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherMiddleSchoolApi> result) {
                        if (result != null && result.getCode() == 200) {
                            attachedEdit.setText(middleSchool);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师毕业学校名称-附中API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师本科学校API接口
     */
    public void updateUndergraduateSchool() {
        // Sends the undergraduate field set by onInputConfirm; on 200 its box shows it.
        FixTeacherUndergraduateApi api = new FixTeacherUndergraduateApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(undergraduateSchool);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherUndergraduateApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherUndergraduateApi> result) {
                        if (result != null && result.getCode() == 200) {
                            undergraduateEdit.setText(undergraduateSchool);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师毕业学校名称-本科API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师硕士学校API接口
     */
    public void updateMasterSchool() {
        // Sends the master's school field set by onInputConfirm; on 200 its box shows it.
        FixTeacherMasterApi api = new FixTeacherMasterApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(masterSchool);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherMasterApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherMasterApi> result) {
                        if (result != null && result.getCode() == 200) {
                            masterEdit.setText(masterSchool);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师毕业学校名称-硕士API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师博士学校API接口
     */
    public void updateDoctorSchool() {
        // Sends the doctoral school field set by onInputConfirm; on 200 its box shows it.
        FixTeacherDoctorApi api = new FixTeacherDoctorApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(doctorSchool);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherDoctorApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherDoctorApi> result) {
                        if (result != null && result.getCode() == 200) {
                            doctorEdit.setText(doctorSchool);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师毕业学校名称-硕士API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师微信号API接口
     */
    private void updateWechat() {
        // Sends the WeChat field set by onInputConfirm; on 200 the WeChat box shows it.
        FixTeacherWechatApi api = new FixTeacherWechatApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(wechat);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherWechatApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherWechatApi> result) {
                        if (result != null && result.getCode() == 200) {
                            wechatEdit.setText(wechat);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改微信号API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师电话API接口
     */
    private void updatePhone() {
        // Sends the phone field set by onInputConfirm; on 200 the phone box shows it.
        FixTeacherPhoneApi api = new FixTeacherPhoneApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(phone);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherPhoneApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherPhoneApi> result) {
                        if (result != null && result.getCode() == 200) {
                            phoneEdit.setText(phone);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改电话API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师简介API接口
     */
    public void updateIntroduction() {
        // Sends the introduction field set by onInputConfirm; on 200 the introduction box shows
        // it.
        FixTeacherIntroApi api = new FixTeacherIntroApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVar(introduction);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherIntroApi>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherIntroApi> result) {
                        if (result != null && result.getCode() == 200) {
                            introductionEdit.setText(introduction);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师简介API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师视频API接口
     */
    public void updateVideo() {
        // Saves the uploaded video's URL and file id; on 200 the preview controls replace the
        // upload ones and show the locally extracted thumbnail rather than an image from the
        // server.
        FixTeacherVideoApi api = new FixTeacherVideoApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setVidurl(videoUrl);
        api.setFileId(videoFileId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherVideoApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherVideoApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            showVideoPreview(); // 显示视频预览控件隐藏上传视频控件
                            // 加载视频缩略图
                            Glide.with(TeacherDataActivity.this).load(videoThumbnailPath)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5)))) // 圆角属性
                                    .into(videoImage);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师视频API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求删除老师视频API接口
     */
    public void deleteTeacherVideo() {
        // Removes the stored video; on 200 both URL and file id are emptied so the fields match
        // the server, and the upload controls return.
        DelTeacherVideoApi api = new DelTeacherVideoApi();
        api.setUid(uid);
        api.setToken(accessToken);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<DelTeacherVideoApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<DelTeacherVideoApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            videoUrl = "";
                            videoFileId = "";
                            showUploadVideo(); // 显示上传视频控件隐藏视频预览控件
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求删除老师视频API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求修改老师相册API接口
     */
    public void updateAlbum() {
        // Sends the comma-joined uploaded URLs with uid as teacher id; on 200 the whole profile
        // reloads so the grid shows the new album, with the wait dialog staying up until the audit
        // request ends.
        FixTeacherAlbumApi api = new FixTeacherAlbumApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setPic(albumUrls);
        api.setTid(uid);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<FixTeacherAlbumApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<FixTeacherAlbumApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            fetchTeacherData(); // 请求获取老师资料Api接口
                        } else {
                            dismissWaitDialog();
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求修改老师相册API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求删除老师相册API接口
     */
    public void deleteAlbumPhoto() {
        // Deletes the album item picked in onChildClick by albumId and, like updateAlbum, reloads
        // the profile on 200 with the wait dialog still open.
        DelTeacherAlbumApi api = new DelTeacherAlbumApi();
        api.setUid(uid);
        api.setToken(accessToken);
        api.setAid(albumId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<DelTeacherAlbumApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<DelTeacherAlbumApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            fetchTeacherData(); // 请求获取老师资料Api接口
                        } else {
                            dismissWaitDialog();
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求删除老师相册API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 上传多个文件
     */
    private void uploadFiles() {
        // Uploads all picked files in one request; on 200 the returned URLs are joined with
        // commas, so two files give "u1,u2", and handed to updateAlbum with the wait dialog still
        // open for that step.
        UploadMultipleFileApi api = new UploadMultipleFileApi();
        api.setImage(pickedFiles);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<UploadMultipleFileApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<UploadMultipleFileApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            List<UploadMultipleFileApi.Bean> uploadMultipleFileApiData = result.getData();
                            List<String> uploadMultipleFileApiUrls = new ArrayList<>();
                            for (UploadMultipleFileApi.Bean bean : uploadMultipleFileApiData) {
                                uploadMultipleFileApiUrls.add(bean.getUrl());
                            }

                            albumUrls = StringUtils.join(uploadMultipleFileApiUrls, ",");
                            updateAlbum(); // 请求修改老师相册API接口
                        }
                        else {
                            dismissWaitDialog();
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("请求上传多个文件API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 获取腾讯云签名数据
     */
    private void fetchSignature() {
        // First link of the video chain: on 200 the signature is stored and the picker opens with
        // the wait dialog still showing; any other reply or a failure ends the chain and closes
        // it.
        SignatureApi api = new SignatureApi();
        api.setUid(uid);
        api.setToken(accessToken);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<SignatureApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<SignatureApi.Bean> result) {
                        if (result != null && result.getCode() == 200) {
                            signature = result.getData().getSignature();
                            openVideoPicker(); // 从图库选择视频的方法
                        }
                        else {
                            if (result != null) {
                                toast(result.getMessage());
                            }

                            dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(tag).d("获取腾讯云上传视频所需签名接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 发布视频到腾讯云
     */
    private void publishVideo() {
        // A new publisher is built per upload from the application context and the uid as a
        // string, with this activity as listener so the result reaches onUploadResult.
        videoPublisher = new TXUGCPublish(getApplicationContext(), String.valueOf(uid));
        videoPublisher.setAppId(VOD_APP_ID);
        videoPublisher.setListener(this);
        Upload.UploadParams params = new Upload.UploadParams();

        params.signature = signature;
        params.videoPath = videoPath;

        params.coverPath = videoThumbnailPath;

        params.resumeController = new UploadResumeDefaultController(this);
        int ret = videoPublisher.publishVideo(params);

        // A non-zero return is treated as a failure to start: it is logged and the wait dialog is
        // closed here.
        if (ret != 0) {
            Timber.tag(tag).d("发布失败，错误码：%s", ret);
            dismissWaitDialog();
        }
    }

    /**
     * 使用已创建的发布器重新发布视频（不带封面）
     */
    private void republishVideo() {
        if (videoPublisher != null) {
            Upload.UploadParams params = new Upload.UploadParams();
            params.signature = signature;
            params.videoPath = videoPath;
            params.resumeController = new UploadResumeDefaultController(this);
            int ret = videoPublisher.publishVideo(params);
            if (ret != 0) {
                Timber.tag(tag).d("发布失败，错误码：%s", ret);
            }
        }
    }

    /**
     * 取消视频发布
     */
    private void cancelVideoPublish() {
        TXUGCPublish publisher = videoPublisher;
        if (publisher != null) {
            publisher.cancelPublish();
        }
    }

    /**
     * 显示视频预览控件，隐藏上传视频控件
     */
    private void showVideoPreview() {
        // Shows the preview and its delete link, and disables or hides both upload controls while
        // a video is stored.
        delVideoText.setVisibility(View.VISIBLE);
        videoLayout.setVisibility(View.VISIBLE);
        uploadVideoText.setEnabled(false);
        uploadVideoImage.setVisibility(View.GONE);
    }

    /**
     * 显示上传视频控件，隐藏视频预览控件
     */
    private void showUploadVideo() {
        // Reverse of showVideoPreview: hides the preview and delete link and re-enables the upload
        // controls.
        delVideoText.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        uploadVideoText.setEnabled(true);
        uploadVideoImage.setVisibility(View.VISIBLE);
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog() {
        // Does nothing once the activity is finishing; the single dialog is created on first use
        // and reused afterwards.
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }
            // A dialog already showing is dismissed and shown again, so overlapping requests never
            // stack dialogs and one dismiss closes it.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 隐藏等待框
     */
    public void dismissWaitDialog() {
        // Skipped while finishing; any exception from dismissing drops the dialog reference so the
        // next showWaitDialog builds a new one.
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }
}
