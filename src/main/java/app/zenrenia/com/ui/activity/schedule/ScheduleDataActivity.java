/*
 * Lets the user view and edit a practice-session profile made of practice projects, a 25-minute
 * and a 45-minute price, a teaching style, a support flag and a list of example videos. initData
 * reads the saved profile from the server into the form. Tapping the project or style field
 * fetches the options and opens a picker dialog, and its choice is written to both the field and
 * its view. An upload runs openVideoPicker → requestSignature → publishVideo → onUploadResult,
 * which appends the new video to exampleList and the adapter, and a delete runs showDeleteConfirm
 * → deleteVideo. Confirm checks the form, serializes prices and videos to JSON and calls
 * submitSchedule, which closes the screen on success; one shared wait dialog is shown before each
 * request and closed by its callbacks.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.api.index.DelVideoApi;
import app.zenrenia.com.http.api.index.SignatureApi;
import app.zenrenia.com.http.api.mine.TeachingStyleApi;
import app.zenrenia.com.http.api.schedule.ScheduleDataAddApi;
import app.zenrenia.com.http.api.schedule.ScheduleDataApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.EncryptVideoPlayActivity;
import app.zenrenia.com.ui.adapter.course.HorizontalVideoAdapter;
import app.zenrenia.com.ui.dialog.FilterAllDialog;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.ProfessionalDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ExampleBean;
import app.zenrenia.com.ui.entity.PriceBean;
import app.zenrenia.com.ui.entity.TypesBranchBean;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.videoupload.TXUGCPublish;
import app.zenrenia.com.videoupload.impl.TVCNetWorkStateReceiver;
import app.zenrenia.com.videoupload.impl.UploadResumeDefaultController;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.videoupload.Upload;
import app.sdk.util.SdkUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Registered as the child-click listener for the delete, play and thumbnail views of each video
 * row, and as the publisher's listener so upload results come back to onUploadResult.
 */
public class ScheduleDataActivity extends AppActivity implements
        BaseAdapter.OnChildClickListener, Upload.UploadCallback {
    /**
     * Tag for the Timber and LogUtils calls in the callbacks below.
     */
    private final String TAG = ScheduleDataActivity.class.getSimpleName();

    /** Receives the practice-project filter dialog's choice. */
    public interface FilterListener {
        void onFilterSelected(BaseDialog dialog, List list);
    }

    /** Receives the teaching-style dialog's choice. */
    public interface ProfessionalListener {
        void onProfessionalSelected(BaseDialog dialog, String content);
    }

    /**
     * Builder of the delete-confirmation dialog that is open now. The cancel button clears it to
     * null, so the success path of deleteVideo only dismisses a dialog that is still tracked.
     */
    private MessageDialog.Builder deleteDialogBuilder;

    /**
     * Wait dialog created on first use by showWaitDialog and reused after that. dismissWaitDialog
     * sets it back to null when dismiss throws, so the next show builds a new one.
     */
    private BaseDialog loadingDialog;

    /**
     * Read from MMKVUtils in initData before the first request, and sent with every request
     * together with token.
     */
    private int uid;

    /**
     * Branch names now chosen. loadScheduleData fills it by splitting practiceProject on commas,
     * the filter dialog uses it to pre-tick entries, and the dialog's result replaces it.
     */
    private List<String> selectedTypes;

    /**
     * Comma-joined form of the chosen branches, e.g. ["a","b"] gives "a,b". onClick reads it back
     * from practiceProjectView before submitting.
     */
    private String practiceProject;

    private TextView practiceProjectView;

    private EditText shortPriceEdit;

    /**
     * Price text for the 25-minute session, read from shortPriceEdit when confirm is pressed.
     */
    private String shortPrice;

    private EditText longPriceEdit;

    /**
     * Price text for the 45-minute session, read from longPriceEdit when confirm is pressed.
     */
    private String longPrice;

    /**
     * Scratch PriceBean that holds each entry while priceList is being built; the list keeps its
     * own references, so reassigning it does not change earlier entries.
     */
    private PriceBean tempPrice;

    private TextView teachingStyleView;

    /**
     * Title of the chosen teaching style. requestTeachingStyles compares it with each option title
     * to decide which option starts selected.
     */
    private String teachingStyle;

    private String token;

    private TextView uploadView;

    private RecyclerView recyclerView;

    /**
     * Videos shown in the horizontal list. loadScheduleData rebuilds it from the server, and each
     * successful upload appends one entry before the adapter is given it again.
     */
    private List<ExampleBean> exampleList = new ArrayList<>();

    /**
     * Local path of the picked video, set by the picker callback and read by publishVideo as the
     * upload source.
     */
    private String videoPath;

    /**
     * Thumbnail path taken from the picked video, sent as the cover image by publishVideo.
     */
    private String thumbnailPath;

    /**
     * Adapter position of the last tapped video row. deleteVideo removes the item at this position
     * once the server confirms the delete.
     */
    private int selectedPosition;

    private HorizontalVideoAdapter videoAdapter;

    /**
     * Price entries in a fixed order: index 0 is the 25-minute price and index 1 the 45-minute
     * price, the same order loadScheduleData reads them back.
     */
    private List<PriceBean> priceList;

    private LinearLayout bottomLayout;

    private TextView confirmView;

    /**
     * Connectivity receiver registered once in initView and unregistered in onDestroy.
     */
    private TVCNetWorkStateReceiver networkReceiver;

    /**
     * Upload signature from SignatureApi. It is set just before publishVideo runs, and
     * publishVideo copies it into the upload parameters.
     */
    private String signature;

    /**
     * Gson output of the adapter's video list, built by onClick right before submitSchedule sends
     * it.
     */
    private String videoListJson;

    private CheckBox supportCheckBox;

    /**
     * 1 while the support checkbox is ticked, 0 when it is not. The server value sets it on load,
     * and submitSchedule sends it.
     */
    private int supportFlag;

    /**
     * Gson output of priceList, built by onClick right before submitSchedule sends it.
     */
    private String priceJson;

    /**
     * Static get and set pairs for the instance fields follow. The anonymous callbacks further
     * down reach the fields through these, and each setter returns the value it stored.
     */
    public static LinearLayout getBottomLayout(ScheduleDataActivity activity) {
        return activity.bottomLayout;
    }

    public static TextView getPracticeProjectView(ScheduleDataActivity activity) {
        return activity.practiceProjectView;
    }

    public static List getSelectedTypes(ScheduleDataActivity activity) {
        return activity.selectedTypes;
    }

    public static List setSelectedTypes(ScheduleDataActivity activity, List value) {
        return activity.selectedTypes = value;
    }

    public static String setPracticeProject(ScheduleDataActivity activity, String value) {
        return activity.practiceProject = value;
    }

    public static String getPracticeProject(ScheduleDataActivity activity) {
        return activity.practiceProject;
    }

    public static TextView getTeachingStyleView(ScheduleDataActivity activity) {
        return activity.teachingStyleView;
    }

    public static PriceBean getTempPrice(ScheduleDataActivity activity) {
        return activity.tempPrice;
    }

    public static PriceBean setTempPrice(ScheduleDataActivity activity, PriceBean value) {
        return activity.tempPrice = value;
    }

    public static String setTeachingStyle(ScheduleDataActivity activity, String value) {
        return activity.teachingStyle = value;
    }

    public static String getTeachingStyle(ScheduleDataActivity activity) {
        return activity.teachingStyle;
    }

    public static List setPriceList(ScheduleDataActivity activity, List value) {
        return activity.priceList = value;
    }

    public static List getPriceList(ScheduleDataActivity activity) {
        return activity.priceList;
    }

    public static List getExampleList(ScheduleDataActivity activity) {
        return activity.exampleList;
    }

    public static List setExampleList(ScheduleDataActivity activity, List value) {
        return activity.exampleList = value;
    }

    public static CheckBox getSupportCheckBox(ScheduleDataActivity activity) {
        return activity.supportCheckBox;
    }

    public static EditText getLongPriceEdit(ScheduleDataActivity activity) {
        return activity.longPriceEdit;
    }

    public static EditText getShortPriceEdit(ScheduleDataActivity activity) {
        return activity.shortPriceEdit;
    }

    public static HorizontalVideoAdapter getVideoAdapter(ScheduleDataActivity activity) {
        return activity.videoAdapter;
    }

    public static String getLongPrice(ScheduleDataActivity activity) {
        return activity.longPrice;
    }

    public static String setLongPrice(ScheduleDataActivity activity, String value) {
        return activity.longPrice = value;
    }

    public static int setSupportFlag(ScheduleDataActivity activity, int value) {
        return activity.supportFlag = value;
    }

    public static String setShortPrice(ScheduleDataActivity activity, String value) {
        return activity.shortPrice = value;
    }

    public static String getShortPrice(ScheduleDataActivity activity) {
        return activity.shortPrice;
    }

    public static String getTag(ScheduleDataActivity activity) {
        return activity.TAG;
    }

    public static MessageDialog.Builder getDeleteDialogBuilder(ScheduleDataActivity activity) {
        return activity.deleteDialogBuilder;
    }

    public static MessageDialog.Builder setDeleteDialogBuilder(ScheduleDataActivity activity, MessageDialog.Builder value) {
        return activity.deleteDialogBuilder = value;
    }

    /**
     * fileId of the last tapped video row. The player intent gets it, and deleteVideo sends it to
     * the server.
     */
    private String videoFileId;

    public static String getVideoPath(ScheduleDataActivity activity) {
        return activity.videoPath;
    }

    public static String setVideoPath(ScheduleDataActivity activity, String value) {
        return activity.videoPath = value;
    }

    public static String getThumbnailPath(ScheduleDataActivity activity) {
        return activity.thumbnailPath;
    }

    public static String setThumbnailPath(ScheduleDataActivity activity, String value) {
        return activity.thumbnailPath = value;
    }

    public static int getSelectedPosition(ScheduleDataActivity activity) {
        return activity.selectedPosition;
    }

    public static int getSupportFlag(ScheduleDataActivity activity) {
        return activity.supportFlag;
    }

    public static String setSignature(ScheduleDataActivity activity, String value) {
        return activity.signature = value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_data;
    }

    /**
     * The null check keeps the receiver from being registered twice. unregisterNetworkReceiver
     * relies on the field being non-null only after a registration.
     */
    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new TVCNetWorkStateReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Passed to the picker as its permission-denied listener. It only shows a toast telling the
     * user to grant storage access in the app settings, and the picker is not reopened.
     */
    private void onPermissionDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener call) {
        toast("请在应用管理中打开“读写存储”访问权限！");
    }

    /**
     * Binds every view the rest of the class uses, so it must run before initData touches
     * recyclerView and before any click reaches onClick.
     */
    @Override
    public void initView() {
        practiceProjectView = findViewById(R.id.schedule_data_tv_practice_project);
        shortPriceEdit = findViewById(R.id.schedule_data_edt_short_price);
        longPriceEdit = findViewById(R.id.schedule_data_edt_long_price);
        teachingStyleView = findViewById(R.id.schedule_data_tv_teaching_style);
        supportCheckBox = findViewById(R.id.schedule_data_cb_support);
        uploadView = findViewById(R.id.schedule_data_tv_upload);
        recyclerView = findViewById(R.id.schedule_data_recycler_view);
        bottomLayout = findViewById(R.id.schedule_data_ll_bottom);
        confirmView = findViewById(R.id.schedule_data_tv_confirm);
        setOnClickListener(practiceProjectView, teachingStyleView, uploadView, confirmView);

        // Pans the window instead of resizing it when the keyboard opens, and applies the
        // KeyboardUtils workaround to this window so the price fields stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        KeyboardUtils.fixAndroidBug5497(this.getWindow());

        // Hides the bottom bar that holds the confirm button while the keyboard is up and shows it
        // again when the keyboard closes, so the bar does not float over the fields being typed
        // into.
        SdkUtils.addKeyboardListener(this, new SdkUtils.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                getBottomLayout(ScheduleDataActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardShown() {
                getBottomLayout(ScheduleDataActivity.this).setVisibility(View.GONE);
            }
        });

        // Keeps supportFlag in step with the checkbox. This includes setChecked calls made by
        // loadScheduleData, which write the same value back.
        supportCheckBox.setOnCheckedChangeListener((view, checked) -> onSupportChanged(view, checked));

        // Registered here, once per activity instance, and matched by the unregister in onDestroy.
        registerNetworkReceiver();
    }

    /**
     * Maps the checkbox state to the integer flag the server uses: checked gives 1, unchecked
     * gives 0.
     */
    private void onSupportChanged(CompoundButton view, boolean checked) {
        if (checked) {
            supportFlag = 1;
        } else {
            supportFlag = 0;
        }
    }

    /**
     * Opens the gallery for one video, with no camera entry. A picked video starts the upload
     * chain: its path and thumbnail are stored, the wait dialog opens, and requestSignature leads
     * on to publishVideo.
     */
    public void openVideoPicker() {
        PictureSelector.create(ScheduleDataActivity.this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(false)
                .isPageStrategy(true)
                .setPermissionDeniedListener((fragment, permissionArray, requestCode, call) -> onPermissionDenied(fragment, permissionArray, requestCode, call))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result returns before the wait dialog opens, so no request or
                        // upload starts.
                        if (result.size() == 0) {
                            return;
                        }
                        // The selection limit is one, so this loop stores a single video. If it
                        // ran more than once, the last item's paths would win.
                        for (LocalMedia media : result) {
                            setVideoPath(ScheduleDataActivity.this, media.getAvailablePath());

                            // The thumbnail path read here becomes the upload cover in
                            // publishVideo.
                            MediaExtraInfo videoInfo = MediaUtils.getVideoThumbnail(ScheduleDataActivity.this,
                                    getVideoPath(ScheduleDataActivity.this));
                            setThumbnailPath(ScheduleDataActivity.this, videoInfo.getVideoThumbnail());
                            LogUtils.i(TAG, "视频缩略图路径：" + getThumbnailPath(ScheduleDataActivity.this));
                        }
                        // The wait dialog opened here stays up through the signature request and
                        // the upload. It closes in onUploadResult or on an earlier failure.
                        showWaitDialog();
                        requestSignature();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Stores the row's fileId and position before checking which view was tapped, because
     * showDeleteConfirm and deleteVideo read those fields later instead of taking arguments.
     */
    private void onItemShortClick(RecyclerView rv, View view, int position) {
        ExampleBean item = this.videoAdapter.getItem(position);
        videoFileId = item.getFileId();
        String path = item.getVidurl();
        String previewImg = item.getCoverUrl();
        selectedPosition = position;
        // 判断当前是什么视图
        if (view.getId() == R.id.item_schedule_video_tv_del) {
            showDeleteConfirm();
        } else if (view.getId() == R.id.item_schedule_video_img_play || view.getId() == R.id.item_schedule_video_img_video) {
            // Opens the player with the row's cover, URL and fileId, plus a fixed title.
            Intent i = new Intent(ScheduleDataActivity.this, EncryptVideoPlayActivity.class);
            i.putExtra("video_cover", previewImg);
            i.putExtra("video_url", path);
            i.putExtra("filed_id", videoFileId);
            i.putExtra("video_title", "示例视频");
            startActivity(i);
        }
    }

    /**
     * uid and token must be loaded before loadScheduleData builds its request. The adapter gets
     * the three clickable row views here, and the profile load starts with the wait dialog
     * showing.
     */
    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        selectedTypes = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        videoAdapter = new HorizontalVideoAdapter(ScheduleDataActivity.this);
        // Only these three row views send clicks to onChildClick, and onItemShortClick tells them
        // apart by id.
        videoAdapter.setOnChildClickListener(R.id.item_schedule_video_tv_del, ScheduleDataActivity.this);
        videoAdapter.setOnChildClickListener(R.id.item_schedule_video_img_play, ScheduleDataActivity.this);
        videoAdapter.setOnChildClickListener(R.id.item_schedule_video_img_video, ScheduleDataActivity.this);
        recyclerView.setAdapter(videoAdapter);
        showWaitDialog();
        loadScheduleData();
    }

    /**
     * Sends each tapped view to its action. The project and style fields each fetch their options
     * first, while the upload field goes straight to the picker.
     */
    @Override
    public void onClick(View view) {
        if (practiceProjectView.equals(view)) {
            showWaitDialog();
            requestCourseTypes();
        } else if (teachingStyleView.equals(view)) {
            showWaitDialog();
            requestTeachingStyles();
        } else if (uploadView.equals(view)) {
            openVideoPicker();
        } else if (confirmView.equals(view)) {
            // Every field is read fresh from its view and priceList starts empty, so a confirm
            // that fails halfway leaves nothing from an earlier attempt.
            practiceProject = practiceProjectView.getText().toString();
            shortPrice = shortPriceEdit.getText().toString();
            longPrice = longPriceEdit.getText().toString();
            teachingStyle = teachingStyleView.getText().toString();
            priceList = new ArrayList<>();

            // Checks run in form order: project, short price, long price, style, videos. The first
            // empty one shows that view's hint as a toast and stops, e.g. an empty short price
            // stops before the long price is checked.
            if (TextUtils.isEmpty(practiceProject)) {
                toast(practiceProjectView.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(shortPrice)) {
                toast(shortPriceEdit.getHint().toString());
                return;
            } else {
                // The 25-minute entry is added first and the 45-minute entry second, so the JSON
                // array order matches what loadScheduleData expects when it reads index 0 and
                // index 1.
                tempPrice = new PriceBean();
                tempPrice.setPrice(shortPrice);
                tempPrice.setMins(25);
                priceList.add(tempPrice);
            }

            if (TextUtils.isEmpty(longPrice)) {
                toast(longPriceEdit.getHint().toString());
                return;
            } else {
                tempPrice = new PriceBean();
                tempPrice.setPrice(longPrice);
                tempPrice.setMins(45);
                priceList.add(tempPrice);
            }

            if (TextUtils.isEmpty(teachingStyle)) {
                toast(teachingStyleView.getHint().toString());
                return;
            }

            // At least one example video must be in the adapter; a null or empty list stops here.
            if (videoAdapter.getData() == null || videoAdapter.getData().size() == 0) {
                toast(uploadView.getHint().toString());
                return;
            }

            // Both JSON strings are stored in fields because submitSchedule builds its request
            // from fields, not arguments. With "100" and "180" entered, priceJson is a two-element
            // array in that order.
            Gson priceGson = new Gson();
            priceJson = priceGson.toJson(priceList);
            Gson videoGson = new Gson();
            videoListJson = videoGson.toJson(videoAdapter.getData());
            showWaitDialog();
            submitSchedule();
        }
    }

    /**
     * Uses the opposite of the base class's status-bar font choice for this screen.
     */
    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    /**
     * Code 0 means the upload succeeded, and the result must then carry both a video URL and a
     * fileId before a row is added. A null result does nothing, and the wait dialog stays open in
     * that case.
     */
    @Override
    public void onUploadResult(Upload.UploadResult result) {
        if (result != null) {
            // On success the log shows the video URL, and on failure it shows the error message.
            Timber.tag(TAG).d(result.code + " Msg:" + ((result.code == 0) ? result.videoUrl : result.message));
            if (result.code == 0) {
                // 上传成功
                String videoUrl = result.videoUrl; // 点播平台返回的视频URL
                String fileId = result.fileId; // 点播平台返回的fileId
                String coverUrl = result.coverUrl; // 封面图片URL
                // A success code without a URL, or without a fileId, is treated as a failure: a
                // toast shows and no row is added.
                if (TextUtils.isEmpty(videoUrl)) {
                    toast("视频上传失败");
                    dismissWaitDialog();
                } else if (TextUtils.isEmpty(fileId)) {
                    toast("视频id(腾讯云id)");
                    dismissWaitDialog();
                } else {
                    dismissWaitDialog();
                    // The local one-element list shadows the field. Its entry is appended to
                    // this.exampleList, and the adapter then gets the full field list, keeping the
                    // earlier videos.
                    List<ExampleBean> exampleList = new ArrayList<>();
                    ExampleBean exampleBean = new ExampleBean();
                    exampleBean.setVidurl(videoUrl);
                    exampleBean.setCoverUrl(coverUrl);
                    exampleBean.setFileId(fileId);
                    exampleList.add(exampleBean);
                    this.exampleList.addAll(exampleList);
                    videoAdapter.setData(this.exampleList);
                }
            } else {
                // 上传失败
                Timber.tag(TAG).d("发布失败，错误码：%s", result.code);
                toast("上传视频失败");
                dismissWaitDialog();
            }
        }
    }

    /**
     * Left empty, so no progress is shown. The wait dialog from the picker stays up until
     * onUploadResult runs.
     */
    @Override
    public void onUploadProgress(long uploadBytes, long totalBytes) {

    }

    /**
     * Calls the matching unregister for the receiver registered in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Fills the form from the saved profile. Each field is set both in the instance field and in
     * its view, and priceList, selectedTypes and exampleList are rebuilt so that an unchanged form
     * can be submitted as loaded.
     */
    public void loadScheduleData() {
        PostRequest httpRequest = EasyHttp.post(this);
        ScheduleDataApi api = new ScheduleDataApi();
        api.setUid(this.uid);
        api.setToken(this.token);
        httpRequest.api(api).request(new OnHttpListener<HttpData<ScheduleDataApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<ScheduleDataApi.Bean> result) {
                dismissWaitDialog();

                ScheduleDataApi.Bean item = result.getData();
                // A support value of 1 ticks the box and 0 clears it. Any other value leaves the
                // box as it was, while supportFlag still holds the raw value.
                setSupportFlag(ScheduleDataActivity.this, item.getSupport());
                if (getSupportFlag(ScheduleDataActivity.this) == 1) {
                    getSupportCheckBox(ScheduleDataActivity.this).setChecked(true);
                } else if (getSupportFlag(ScheduleDataActivity.this) == 0) {
                    getSupportCheckBox(ScheduleDataActivity.this).setChecked(false);
                }

                setPracticeProject(ScheduleDataActivity.this, item.getPracticeProject());
                // Splits the stored projects on commas so the filter dialog can pre-tick them,
                // e.g. "a,b" gives ["a","b"] and "a" gives ["a"]. An empty value leaves
                // selectedTypes as it was.
                if (!TextUtils.isEmpty(getPracticeProject(ScheduleDataActivity.this))) {
                    getSelectedTypes(ScheduleDataActivity.this).clear();

                    String typeText = getPracticeProject(ScheduleDataActivity.this);
                    List<String> typeList = new ArrayList<>();
                    if (typeText.contains(",")) {
                        typeList = Arrays.asList(typeText.split(","));
                    } else {
                        typeList.add(getPracticeProject(ScheduleDataActivity.this));
                    }
                    getSelectedTypes(ScheduleDataActivity.this).addAll(typeList);
                }
                getPracticeProjectView(ScheduleDataActivity.this).setText(getPracticeProject(ScheduleDataActivity.this));

                setTeachingStyle(ScheduleDataActivity.this, item.getTeachingStyle());
                getTeachingStyleView(ScheduleDataActivity.this).setText(getTeachingStyle(ScheduleDataActivity.this));

                // Only the first two server prices are used: index 0 is the 25-minute price and
                // index 1 the 45-minute price. With fewer entries the matching fields keep their
                // current text, and entries past index 1 are ignored.
                List<ScheduleDataApi.Bean.PriceBean> priceList = item.getPriceList();
                setPriceList(ScheduleDataActivity.this, new ArrayList<>());
                if (priceList.size() > 0) {
                    setShortPrice(ScheduleDataActivity.this, priceList.get(0).getPrice());
                    getShortPriceEdit(ScheduleDataActivity.this).setText(getShortPrice(ScheduleDataActivity.this));

                    setTempPrice(ScheduleDataActivity.this, new PriceBean());
                    getTempPrice(ScheduleDataActivity.this).setPrice(getShortPrice(ScheduleDataActivity.this));
                    getTempPrice(ScheduleDataActivity.this).setMins(25);
                    getPriceList(ScheduleDataActivity.this).add(getTempPrice(ScheduleDataActivity.this));
                }
                if (priceList.size() > 1) {
                    setLongPrice(ScheduleDataActivity.this, priceList.get(1).getPrice());
                    getLongPriceEdit(ScheduleDataActivity.this).setText(getLongPrice(ScheduleDataActivity.this));

                    setTempPrice(ScheduleDataActivity.this, new PriceBean());
                    getTempPrice(ScheduleDataActivity.this).setPrice(getLongPrice(ScheduleDataActivity.this));
                    getTempPrice(ScheduleDataActivity.this).setMins(45);
                    getPriceList(ScheduleDataActivity.this).add(getTempPrice(ScheduleDataActivity.this));
                }

                // exampleList is replaced with a new list, and the server's videoUrl is copied
                // into the vidurl field that the adapter and the player use.
                List<ScheduleDataApi.Bean.ExampleBean> exampleBeanList = item.getExampleList();
                setExampleList(ScheduleDataActivity.this, new ArrayList<>());
                for (ScheduleDataApi.Bean.ExampleBean exampleBeanData : exampleBeanList) {
                    String fileId = exampleBeanData.getFileId();
                    String videoPath = exampleBeanData.getVideoUrl();
                    String coverPath = exampleBeanData.getCoverUrl();
                    ExampleBean exampleBean = new ExampleBean();
                    exampleBean.setFileId(fileId);
                    exampleBean.setVidurl(videoPath);
                    exampleBean.setCoverUrl(coverPath);
                    getExampleList(ScheduleDataActivity.this).add(exampleBean);
                }

                getVideoAdapter(ScheduleDataActivity.this).setData(getExampleList(ScheduleDataActivity.this));
            }

            // Any failure shows the error message as a toast and closes the wait dialog, leaving
            // the form as it was.
            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求获取约课管理：资料管理API接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Builds one group per course type, with every branch unticked. Each branch whose name is in
     * selectedTypes is then ticked, and the filter dialog opens with the groups and the current
     * selection.
     */
    public void requestCourseTypes() {
        PostRequest httpRequest = EasyHttp.post(this);
        CourseTypesApi api = new CourseTypesApi();
        api.setToken(this.token);
        api.setUid(this.uid);
        httpRequest.api(api).request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> result) {
                dismissWaitDialog();
                List<CourseTypesApi.Bean> dataList = result.getData();
                List<TypesBranchBean> typesBeanList = new ArrayList<>();
                for (CourseTypesApi.Bean typeBean : dataList) {
                    TypesBranchBean typesBranchBean = new TypesBranchBean();
                    List<TypesBranchBean.DataBean> typeBeanList = new ArrayList<>();
                    typesBranchBean.setTypesName(typeBean.getTitle());

                    List<String> branchNames = typeBean.getItems();
                    for (String branchName : branchNames) {
                        TypesBranchBean.DataBean dataBean = new TypesBranchBean.DataBean();
                        dataBean.setSelect(false);
                        dataBean.setBranchName(branchName);
                        typeBeanList.add(dataBean);
                        typesBranchBean.setData(typeBeanList);
                    }
                    typesBeanList.add(typesBranchBean);
                }

                // Matching is by name across all groups, so a branch name that appears in two
                // groups is ticked in both. An empty selection skips the loop, and every branch
                // stays unticked.
                if (getSelectedTypes(ScheduleDataActivity.this) != null && getSelectedTypes(ScheduleDataActivity.this).size() != 0) {
                    for (TypesBranchBean typesBeanItem : typesBeanList) {
                        for (String selectedString : (List<String>) getSelectedTypes(ScheduleDataActivity.this)) {
                            for (TypesBranchBean.DataBean dataBean : typesBeanItem.getData()) {
                                if (TextUtils.equals(selectedString, dataBean.getBranchName())) {
                                    dataBean.setSelect(true);
                                }
                            }
                        }
                    }
                }

                FilterAllDialog.Builder dialog = new FilterAllDialog.Builder(ScheduleDataActivity.this);
                dialog.setTitle(getString(R.string.list_course_type));
                dialog.setTypesList(typesBeanList);
                dialog.setSelectList(getSelectedTypes(ScheduleDataActivity.this));
                dialog.setAutoDismiss(true);
                // The dialog's list becomes the new selection and is comma-joined for display,
                // e.g. ["x","y"] gives "x,y". A null or empty list clears the field to "".
                dialog.setListener((baseDialog, list) -> {
                    setSelectedTypes(ScheduleDataActivity.this, list);
                    LogUtils.i(new Gson().toJson(list));
                    if (list != null && list.size() != 0) {
                        setPracticeProject(ScheduleDataActivity.this, String.join(",", list));
                    } else {
                        setPracticeProject(ScheduleDataActivity.this, "");
                    }
                    getPracticeProjectView(ScheduleDataActivity.this).setText(getPracticeProject(ScheduleDataActivity.this));
                });
                dialog.show();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求获取陪练项目API失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Step two of the upload chain. A 200 code stores the signature and starts publishVideo,
     * keeping the wait dialog open. Any other code, or a null result, closes the dialog, and a
     * non-null result also shows its message.
     */
    private void requestSignature() {
        PostRequest httpRequest = EasyHttp.post(this);
        SignatureApi api = new SignatureApi();
        api.setUid(uid);
        api.setToken(token);
        httpRequest.api(api).request(new OnHttpListener<HttpData<SignatureApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<SignatureApi.Bean> result) {
                if (result == null || result.getCode() != 200) {
                    if (result != null) {
                        toast(result.getMessage());
                    }
                    dismissWaitDialog();
                } else {
                    setSignature(ScheduleDataActivity.this, result.getData().getSignature());
                    publishVideo();
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("获取腾讯云上传视频所需签名接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Step three of the upload chain. It builds a publisher keyed by uid, sets this activity as
     * the result listener, and fills the parameters from signature, videoPath and thumbnailPath,
     * so those three must be set before it runs.
     */
    private void publishVideo() {
        TXUGCPublish publishCore = new TXUGCPublish(getApplicationContext(), String.valueOf(uid));
        int appId = 1258789526;
        publishCore.setAppId(appId);
        publishCore.setListener(ScheduleDataActivity.this); // 设置视频上传回调
        Upload.UploadParams params = new Upload.UploadParams();
        params.signature = this.signature;
        params.videoPath = this.videoPath;
        params.coverPath = this.thumbnailPath;
        // Given a resume controller built on this activity, so that the upload can resume.
        UploadResumeDefaultController mResumeUploadController = new UploadResumeDefaultController(this);
        params.resumeController = mResumeUploadController;

        // A nonzero return means the upload never started. In that case onPublishComplete does
        // not run, so the failure is logged and the wait dialog is closed here.
        int startPublishing = publishCore.publishVideo(params);
        if (startPublishing != 0) {
            Timber.tag(TAG).d("发布失败，错误码：%s", startPublishing);
            dismissWaitDialog();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Cancel closes it and clears the
     * builder. Confirm opens the wait dialog and calls deleteVideo, and the confirm dialog stays
     * open until that request succeeds.
     */
    private void showDeleteConfirm() {
        deleteDialogBuilder = new MessageDialog.Builder(getActivity());
        deleteDialogBuilder.setMessage(getResources().getString(R.string.confirm_delete_video));
        deleteDialogBuilder.setConfirm(getString(R.string.common_determine));
        deleteDialogBuilder.setCancel(getString(R.string.common_cancel));
        deleteDialogBuilder.setCancelable(false);
        deleteDialogBuilder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
                setDeleteDialogBuilder(ScheduleDataActivity.this, null);
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                ScheduleDataActivity.this.showWaitDialog();
                deleteVideo();
            }
        });
        deleteDialogBuilder.show();
    }

    /**
     * Every registered row click goes to onItemShortClick with its position.
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        onItemShortClick(recyclerView, view, position);
    }

    /**
     * Sends the values onClick stored just before: flag, project, style, priceJson and
     * videoListJson. Any success response closes the screen without looking at the result body.
     */
    public void submitSchedule() {
        PostRequest httpRequest = EasyHttp.post(this);
        ScheduleDataAddApi api = new ScheduleDataAddApi();
        api.setUid(this.uid);
        api.setToken(this.token);
        api.setSupport(this.supportFlag);
        api.setPracticeProject(this.practiceProject);
        api.setTeachingStyle(this.teachingStyle);
        api.setPriceJson(this.priceJson);
        api.setVideoListJson(this.videoListJson);
        httpRequest.api(api).request(new OnHttpListener<HttpData<ScheduleDataAddApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<ScheduleDataAddApi.Bean> result) {
                dismissWaitDialog();
                finish();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求设置约课管理：资料管理API接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Deletes the video last tapped, using videoFileId and selectedPosition. On success the row at
     * that position is removed and the confirm dialog closed. On failure the confirm dialog stays
     * open, so the user can try again or cancel.
     */
    private void deleteVideo() {
        PostRequest httpRequest = EasyHttp.post(this);
        DelVideoApi api = new DelVideoApi();
        api.setUid(uid);
        api.setToken(token);
        api.setFileId(videoFileId);
        httpRequest.api(api).request(new OnHttpListener<HttpData<DelVideoApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DelVideoApi.Bean> result) {
                dismissWaitDialog();
                getVideoAdapter(ScheduleDataActivity.this).removeItem(getSelectedPosition(ScheduleDataActivity.this));
                if (getDeleteDialogBuilder(ScheduleDataActivity.this) != null) {
                    getDeleteDialogBuilder(ScheduleDataActivity.this).dismiss();
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求删除上传视频API接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Marks as selected only the option whose title equals teachingStyle exactly, and leaves every
     * other option unselected. It then opens the picker with the same list, and the choice is
     * written to the field and its view.
     */
    public void requestTeachingStyles() {
        PostRequest httpRequest = EasyHttp.post(this);
        TeachingStyleApi api = new TeachingStyleApi();
        api.setUid(uid);
        api.setToken(token);
        httpRequest.api(api).request(new OnHttpListener<HttpListData<TeachingStyleApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpListData<TeachingStyleApi.Bean> result) {
                dismissWaitDialog();

                List<TeachingStyleApi.Bean> beanList = result.getData();
                for (TeachingStyleApi.Bean bean : beanList) {
                    if (TextUtils.equals(bean.getTitle(), getTeachingStyle(ScheduleDataActivity.this))) {
                        bean.setIsSelect(true);
                    } else {
                        bean.setIsSelect(false);
                    }
                }

                ProfessionalDialog.Builder builder = new ProfessionalDialog.Builder(ScheduleDataActivity.this);
                builder.setTitle(getString(R.string.schedule_data_teaching_style));
                builder.setList(result.getData());
                builder.setAutoDismiss(true);
                builder.setListener((baseDialog, style) -> {
                    setTeachingStyle(ScheduleDataActivity.this, style);
                    getTeachingStyleView(ScheduleDataActivity.this).setText(style);
                });
                builder.show();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Timber.tag(TAG).d("请求获取授课风格API接口失败原因：%s", throwable.getMessage());
                toast(throwable.getMessage());
                dismissWaitDialog();
            }
        });
    }


    /**
     * Does nothing once the activity is finishing. Because it dismisses any showing dialog before
     * show, calling it twice in a row still leaves one dialog on screen.
     */
    public void showWaitDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**
     * Also does nothing while finishing. Any exception from dismiss is logged and drops the
     * instance, so the next showWaitDialog builds a new dialog.
     */
    public void dismissWaitDialog() {

        if (isFinishing()) {
            return;
        }
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
    }
}
