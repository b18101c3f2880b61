/*
 * Runs the interactive whiteboard screen inside the video call activity. It asks the backend for a
 * whiteboard room tied to the room id from the fragment arguments, then joins that room with the
 * returned uuid and token. It also manages a panel of converted documents. An upload runs as a
 * chain of requests: upload the picked file, request its conversion, then query the conversion
 * result, polling once more while the server reports no data yet. One shared wait dialog stays
 * open across the chain and is closed by whichever step ends it. The uid and token read in
 * initData go with every request, and joinRoom relies on the views that setupViews finds.
 */
package app.flat.whiteboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.fastboard.flat.CloudFilesController;
import app.zenrenia.com.fastboard.misc.CloudFile;
import app.zenrenia.com.fastboard.misc.Utils;
import app.zenrenia.com.http.api.board.WriteBoardConvertApi;
import app.zenrenia.com.http.api.board.WriteBoardDelApi;
import app.zenrenia.com.http.api.board.WriteBoardListApi;
import app.zenrenia.com.http.api.board.WriteBoardResultApi;
import app.zenrenia.com.http.api.board.WriteBoardRoomApi;
import app.zenrenia.com.http.api.index.UploadFileApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UriUtils;
import com.herewhite.sdk.RoomParams;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.agora.board.fast.FastRoom;
import io.agora.board.fast.Fastboard;
import io.agora.board.fast.FastboardView;
import io.agora.board.fast.model.FastRegion;
import io.agora.board.fast.model.FastRoomOptions;
import io.agora.board.fast.model.FastStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 互动白板初始化教室页面
 */
public class WhiteboardFragment extends AppFragment<NerTcVideoCallActivity> {


    private static final String logTag = WhiteboardFragment.class.getSimpleName();


    // 互动白板控件
    private FastboardView fastboardView;

    /**
     * Created in joinRoom, so it stays null until createRoom's request returns a non-empty token
     * and uuid; applyFastStyle checks for null before using it.
     */
    public FastRoom fastRoom;

    // 白板凭证相关变量
    private String roomToken;
    /**
     * Filled from the create-room response; joinRoom passes this and roomToken into the room
     * options, and both must be non-empty before joinRoom is called.
     */
    private String roomUuid;
    /**
     * Read once in initData from MMKVUtils and sent with every backend request below, together
     * with token.
     */
    private int uid;
    private String token;

    // 下面是步骤三相关变量
    private CloudFilesController cloudFilesController;
    /**
     * Root controller handed to fastRoom in joinRoom; it hosts cloudFilesController, so both must
     * be built by setupViews before the room is joined.
     */
    private FlatController flatController;

    /**
     * The same list instance is given to cloudFilesController in setupViews. fetchFileList clears
     * and refills it, and fetchConvertResult appends to it, before each passes it to setCloudFiles
     * again so the panel shows the new entries.
     */
    private List<CloudFile> cloudFiles;
    private String fileUrl; // 上传文件的URL
    private String fileName; // 上传的文件名称
    private String fileType; // 上传的文件类型
    private String roomId; // 创建白板房间参数

    /**
     * Set by onFileDelete immediately before deleteFile, which reads this field instead of taking
     * a parameter.
     */
    private int icId; // 要删除的文件ID

    /**
     * Written by convertFile from the conversion response and read by fetchConvertResult,
     * including the delayed query triggered by polling.
     */
    private String convertTaskId; // 互动白板转换文件时，生成的转换任务ID

    /**
     * Set by handleFileUri and read by uploadFile, so a pick must be handled before an upload
     * runs.
     */
    private File uploadFile; // 上传操作的文件

    /**
     * Only the value 1 makes fetchFileList open the panel; 2 and 3 refresh the list while the
     * panel stays as it is.
     */
    private int pendingAction = 1; // 1 手动打开列表，2 转换未返回任务ID后刷新列表，3 删除成功后刷新列表

    /**
     * Built lazily by showWaitDialog and reused for every step. It is reset to null when dismiss
     * throws, so the next show builds a new one.
     */
    private BaseDialog waitDialog;

    /**
     * Holds the most recent polling subscription so a pending delayed result query can be
     * cancelled when the fragment is destroyed.
     */
    private Disposable pollingDisposable;

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops the timer from calling fetchConvertResult after
        // the fragment is gone.
        if (pollingDisposable != null) {
            pollingDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return super.isStatusBarEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flat_room;
    }

    /**
     * These static accessors take the fragment explicitly and are called from the anonymous
     * listeners through WhiteboardFragment.this. Each setter returns the value it stored.
     */
    public static int setIcId(WhiteboardFragment fragment, int icId) {
        fragment.icId = icId;
        return icId;
    }

    /**
     * Reached only from handlePicked, after it has confirmed RESULT_OK and a non-null intent.
     */
    public static void onPickedFile(WhiteboardFragment fragment, Intent data){
        fragment.handleFileUri(data);
    }

    public static String getRoomToken(WhiteboardFragment fragment) {
        return fragment.roomToken;
    }

    public static String setRoomToken(WhiteboardFragment fragment, String roomToken) {
        fragment.roomToken = roomToken;
        return roomToken;
    }

    public static String getRoomUuid(WhiteboardFragment fragment) {
        return fragment.roomUuid;
    }

    public static String setRoomUuid(WhiteboardFragment fragment, String roomUuid) {
        fragment.roomUuid = roomUuid;
        return roomUuid;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static String getFileUrl(WhiteboardFragment fragment) {
        return fragment.fileUrl;
    }

    public static String setFileUrl(WhiteboardFragment fragment, String fileUrl) {
        fragment.fileUrl = fileUrl;
        return fileUrl;
    }

    public static String getTaskUuid(WhiteboardFragment fragment) {
        return fragment.convertTaskId;
    }

    public static String setTaskUuid(WhiteboardFragment fragment, String taskUuid) {
        fragment.convertTaskId = taskUuid;
        return taskUuid;
    }

    public static int getPendingAction(WhiteboardFragment fragment) {
        return fragment.pendingAction;
    }

    public static int setPendingAction(WhiteboardFragment fragment, int pendingAction) {
        fragment.pendingAction = pendingAction;
        return pendingAction;
    }

    /**
     * Returns the raw list shared with the panel, not a copy, so callers that clear or add to it
     * change what the panel shows.
     */
    public static List getCloudFiles(WhiteboardFragment fragment) {
        return fragment.cloudFiles;
    }

    public static CloudFilesController getCloudFilesController(WhiteboardFragment fragment) {
        return fragment.cloudFilesController;
    }



    @Override
    public void initData() {
        // Cached in fields here; every request method reads these fields rather than asking
        // MMKVUtils again.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // Without arguments roomId stays null and createRoom sends it unchanged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("room_id");
        }

        // 创建白板房间
        createRoom();
    }

    @Override
    public void initView() {

        // setupViews must run before joinRoom, because joinRoom reads fastboardView and
        // flatController.
        setupViews();
    }

    /**
     * 处理选中的外部存储文件并上传
     */
    private void handleFileUri(Intent data) {

        // When the picker returns no uri, nothing happens: no dialog is shown and no request is
        // sent.
        Uri uri = data.getData();
        if (uri != null) {
            // When no file can be obtained from the uri, a toast is shown and the upload chain
            // never starts.
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                String realPath = file.getAbsolutePath();
                if (TextUtils.isEmpty(realPath) || realPath == null) {
                    toast("从 URI 获取真实路径为空");
                    return;
                }

                this.uploadFile = new File(realPath);
                String fileNames = this.uploadFile.getName().trim();
                this.fileName = fileNames;
                // The type is the text after the last dot, e.g. "notes.pdf" gives lastIdx 5 and
                // type "pdf". A name with no dot gives lastIdx -1, so the whole name becomes the
                // type.
                int lastIdx = fileNames.lastIndexOf(".");
                this.fileType = fileNames.substring(lastIdx  + 1);

                // 执行上传等操作
                showWaitDialog();
                // The dialog opened just above stays open through upload, conversion and the
                // result query; each step closes it on its own failure path.
                uploadFile();

                LogUtils.e(logTag,"文件真实路径realPathFromURI：" + realPath);
                LogUtils.e(logTag,"Name：" + this.fileName);
                LogUtils.e(logTag, "文件Type：" + this.fileType);
            } else {
                toast("文件不存在");
            }
        }
    }

    /**
     * 轮询的每次回调，第 5 次时重新查询转换结果
     */
    private void onTimerTick(Long mCount) throws Exception {
        LogUtils.d(logTag,String.valueOf(mCount));
        // Compares the string forms, so it acts only when the emitted count equals 5, the last
        // value startPolling's range produces.
        if (TextUtils.equals(String.valueOf(mCount), String.valueOf(5))) {
            fetchConvertResult();
        }
    }

    /**
     * 点击 cloud 按钮时隐藏 cloudFilesController，或加载文件列表后显示
     */
    private void onCloudClick(View view) {
        // Clicks that arrive before setupViews has built the controller are ignored.
        if (cloudFilesController == null) return;
        if (cloudFilesController.isShowing()) {
            cloudFilesController.hide();
        } else {
            // Marks this as a manual open so fetchFileList shows the panel once the list arrives.
            pendingAction = 1;
            this.showWaitDialog();
            fetchFileList();
        }
    }

    public void showWaitDialog() {
        // Does nothing when the fragment has no activity or the activity is finishing, so no
        // dialog is attached to a window that is going away.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null ) {
                waitDialog = new WaitDialog.Builder(getAttachActivity()).setMessage(getString(R.string.common_loading)).create();
            }
            // Dismissing and showing again lets one dialog instance cover overlapping steps
            // without stacking a second dialog.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    public void applyFastStyle() {
        // Called after joinRoom and on every configuration change; before the room exists it
        // returns early.
        FastRoom room = fastRoom;
        if (room == null) return;
        FastStyle config = room.getFastStyle();
        // Dark mode and main colour come from the activity's current theme, so a day/night switch
        // takes effect when onConfigurationChanged calls this method.
        config.setDarkMode(Utils.isDarkMode(getAttachActivity()));
        config.setMainColor(Utils.getThemeColorPrimary(getAttachActivity()));
        fastRoom.setFastStyle(config);
    }

    public void dismissWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference makes showWaitDialog create a new dialog the next time
                // one is needed.
                waitDialog = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
        // Re-applies the theme-dependent style after a change such as rotation or night mode.
        applyFastStyle();
    }

    /**
     * 轮询确保上传转换成功
     */
    @SuppressLint("CheckResult")
    public void startPolling() {
        // Polls with a 5000 ms initial delay and a 2000 ms period, emitting the values 1 through 5
        // (the tick count from the start value). onTimerTick acts only on the value 5, so the
        // result is queried once, roughly 5000 + 4 × 2000 = 13000 ms after polling starts. The
        // subscription is kept so that it is cancelled when the fragment is destroyed.
        pollingDisposable = Observable
                .intervalRange(1, 5, 5000, 2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCount -> {
                    onTimerTick(mCount);
                });
    }

    // 上传文件
    public void uploadFile() {
        UploadFileApi api = new UploadFileApi();
        // Sends the file stored by handleFileUri; this method relies on that field being set
        // first.
        api.setImage(this.uploadFile);
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpData<UploadFileApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        // 关闭等待框
                        dismissWaitDialog();

                        // A transport failure ends the upload chain here, with the dialog closed
                        // and the message shown.
                        toast(e.getMessage());
                        Timber.tag(logTag).d("请求上传文件API接口失败原因：%s",e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> result) {
                        // 如果返回的结果不为空
                        if (result != null) {
                            // 返回的状态码
                            int success = result.getCode();
                            // Only code 200 with a data bean moves on to conversion. Every other
                            // outcome closes the dialog without a message.
                            if (success == 200) {
                                // 获取返回结果bean
                                UploadFileApi.Bean bean = result.getData();
                                if (bean != null) {
                                    // The URL is kept in fileUrl because convertFile reads the
                                    // field, not a parameter.
                                    WhiteboardFragment.setFileUrl(WhiteboardFragment.this, bean.getUrl());
                                    LogUtils.e(logTag, "上传的文件转化的URL：" + WhiteboardFragment.getFileUrl(WhiteboardFragment.this));
                                    // 如果不为空，则接着执行文件转换接口
                                    convertFile();
                                } else {
                                    // 关闭等待框
                                    dismissWaitDialog();
                                }
                            } else {
                                // 关闭等待框
                                dismissWaitDialog();
                            }
                        } else {
                            // 关闭等待框
                            dismissWaitDialog();
                        }
                    }
                });
    }


    // 文件转换
    public void convertFile() {
        // Sends fileUrl from the upload response plus fileName and fileType from handleFileUri, so
        // it must follow a successful upload.
        WriteBoardConvertApi api = new WriteBoardConvertApi();
        api.setToken(token);
        api.setUid(uid);
        api.setUrl(fileUrl);
        api.setName(fileName);
        api.setType(fileType);
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpData<WriteBoardConvertApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // 关闭等待框
                        dismissWaitDialog();
                        toast(throwable.getMessage());
                        Timber.tag(logTag).d("请求文件转换API接口失败原因：%s",throwable.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<WriteBoardConvertApi.Bean> result) {
                        if (result != null) {
                            int success = result.getCode();
                            if (success == 200) {
                                // 获取返回结果bean
                                WriteBoardConvertApi.Bean bean = result.getData();
                                if (bean != null) {
                                    WhiteboardFragment.setTaskUuid(WhiteboardFragment.this, bean.getUuid());
                                    String taskUuid = WhiteboardFragment.getTaskUuid(WhiteboardFragment.this);
                                    // A task id leads straight to a result query. Without one,
                                    // pendingAction 2 makes fetchFileList refresh the panel
                                    // without opening it, and that request closes the dialog.
                                    if (!TextUtils.isEmpty(taskUuid)) {
                                        fetchConvertResult(); // 使用参数发起请求
                                    } else {
                                        WhiteboardFragment.setPendingAction(WhiteboardFragment.this, 2);
                                        fetchFileList();
                                    }
                                } else {
                                    // 关闭等待框
                                    dismissWaitDialog();
                                }
                            } else {
                                // 关闭等待框
                                dismissWaitDialog();
                            }
                        } else {
                            // 关闭等待框
                            dismissWaitDialog();
                        }
                    }
                });
    }

    // 删除文件
    public void deleteFile() {
        // Uses the id stored by onFileDelete; the wait dialog is already showing when this runs.
        WriteBoardDelApi api = new WriteBoardDelApi();
        api.setToken(token);
        api.setUid(uid);
        api.setIcid(icId);
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpData<WriteBoardDelApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        toast(throwable.getMessage());
                        // 关闭等待框
                        dismissWaitDialog();
                        Timber.tag(logTag).d("请求删除文件API接口失败原因：%s",throwable.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<WriteBoardDelApi.Bean> result) {
                        if (result != null) {
                            int success = result.getCode();
                            if (success == 200) {
                                // 刷新文件列表
                                toast("删除成功");
                                // Refreshes the list after a delete without opening the panel. A
                                // non-200 reply below shows the message and closes the wait
                                // dialog.
                                WhiteboardFragment.setPendingAction(WhiteboardFragment.this, 3);
                                fetchFileList();
                            } else {
                                // A non-200 reply shows the server's message, and the list is not
                                // refreshed.
                                toast(result.getMessage());
                                // 关闭等待框
                                dismissWaitDialog();
                            }
                        } else {
                            // 关闭等待框
                            dismissWaitDialog();
                        }
                    }
                });
    }

    // 获取文件列表
    public void fetchFileList() {
        // Rebuilds cloudFiles from the server list. It is used for a manual open (pendingAction
        // 1), after a conversion without a task id (2), and after a delete (3).
        WriteBoardListApi api = new WriteBoardListApi();
        api.setToken(token);
        api.setUid(uid);
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpListData<WriteBoardListApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // 关闭等待框
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                        Timber.tag(logTag).d("请求文件转换结果列表API接口失败原因：%s",throwable.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<WriteBoardListApi.Bean> result) {
                        if (result != null) {
                            int success = result.getCode();
                            if (success == 200) {
                                // 获取返回结果bean
                                List<WriteBoardListApi.Bean> fileList = result.getData();

                                // A null list leaves the existing entries untouched, and the
                                // dialog is still closed after this block.
                                if (fileList != null) {
                                    // 清空历史数据
                                    WhiteboardFragment.getCloudFiles(WhiteboardFragment.this).clear();
                                    // 数据转换为自己用网络结果构建的bean
                                    for (WriteBoardListApi.Bean dictBean : fileList) {
                                        // Each server entry becomes a CloudFile, keeping its id so
                                        // that a delete from the panel can send it back through
                                        // onFileDelete.
                                        CloudFile cloudFile = new CloudFile();
                                        cloudFile.type = dictBean.getType();
                                        cloudFile.name = dictBean.getName();
                                        cloudFile.taskUuid = dictBean.getUuid();
                                        cloudFile.url = dictBean.getUrl();
                                        cloudFile.setIcId(dictBean.getId());

                                        List<WriteBoardListApi.Bean.ListBean> listBeans = dictBean.getList();

                                        List<CloudFile.ListBean> tempListBeans = new ArrayList<>();
                                        // Each page becomes a ListBean whose url serves as both
                                        // the conversion URL and the preview, with the sign field
                                        // used as its name.
                                        for (WriteBoardListApi.Bean.ListBean subListBean : listBeans) {
                                            CloudFile.ListBean tempListBean = new CloudFile.ListBean();
                                            tempListBean.setConversionFileUrl(subListBean.getUrl());
                                            tempListBean.setPreview(subListBean.getUrl());
                                            tempListBean.setName(subListBean.getSign());
                                            tempListBean.setHeight(subListBean.getHeight());
                                            tempListBean.setWidth(subListBean.getWidth());
                                            tempListBeans.add(tempListBean);
                                            // 其实这里会执行多次，使用最后一次即可
                                            cloudFile.width = subListBean.getWidth();
                                            // The file's width and height come from its pages: a
                                            // file with three pages keeps the third page's size,
                                            // and a file with no pages keeps the defaults of
                                            // CloudFile.
                                            cloudFile.height = subListBean.getHeight();
                                        }

                                        cloudFile.setList(tempListBeans);
                                        WhiteboardFragment.getCloudFiles(WhiteboardFragment.this).add(cloudFile);
                                    }
                                    // 通知更新功能列表
                                    WhiteboardFragment.getCloudFilesController(WhiteboardFragment.this).setCloudFiles(WhiteboardFragment.getCloudFiles(WhiteboardFragment.this));

                                    // For example, after a delete the value is 3, so the panel
                                    // keeps whatever visibility it had.
                                    int tempAction = WhiteboardFragment.getPendingAction(WhiteboardFragment.this);

                                    // 仅在手动打开列表时显示
                                    if (tempAction == 1 && !WhiteboardFragment.getCloudFilesController(WhiteboardFragment.this).isShowing()) {
                                        // Shown only when it is not already visible, so a manual
                                        // open never toggles it closed.
                                        WhiteboardFragment.getCloudFilesController(WhiteboardFragment.this).show();
                                    }


                                }

                            }

                        }
                        // 关闭等待框
                        dismissWaitDialog();
                    }
                });
    }


    // 文件转换结果
    public void fetchConvertResult() {
        // Queries the task stored in convertTaskId. It is called right after convertFile and again
        // from onTimerTick when polling reaches its last tick.
        WriteBoardResultApi api = new WriteBoardResultApi();
        api.setToken(token);
        api.setUid(uid);
        api.setUuid(convertTaskId);
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpData<WriteBoardResultApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(logTag).d("请求文件转换结果API接口失败原因：%s",throwable.getMessage());
                        String errorMsg = throwable.getMessage();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            // Only a failure whose message carries the server's no-data-yet text
                            // starts polling, and the dialog stays open. If the next query fails
                            // the same way, another round of polling starts.
                            if (errorMsg.contains("暂时无数据")) {
                                startPolling(); // 保持等待框，启动轮询
                            } else {
                                // 关闭等待框
                                dismissWaitDialog();
                                // Any other non-empty failure message ends the chain with the
                                // dialog closed.
                                toast(throwable.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHttpSuccess(HttpData<WriteBoardResultApi.Bean> result) {
                        if (result != null) {
                            int success = result.getCode();
                            // A successful result is appended to cloudFiles without clearing it,
                            // and the list is handed to the panel again. pendingAction is not
                            // consulted here, so the panel is not opened.
                            if (success == 200) {
                                // 获取返回结果bean
                                WriteBoardResultApi.Bean beans = result.getData();
                                if (beans != null) {
                                    CloudFile cloudFile = new CloudFile();
                                    cloudFile.type = beans.getType();
                                    cloudFile.name = beans.getName();
                                    cloudFile.taskUuid = beans.getUuid();
                                    cloudFile.url = beans.getUrl();
                                    // Unlike fetchFileList, the size comes from the result itself,
                                    // and each page's id is copied as well.
                                    cloudFile.width = beans.getWidth();
                                    cloudFile.height = beans.getHeight();
                                    cloudFile.setIcId(beans.getId());

                                    List<WriteBoardResultApi.Bean.ListBean> listBeans = beans.getList();

                                    List<CloudFile.ListBean> tempListBeans = new ArrayList<>();
                                    for (WriteBoardResultApi.Bean.ListBean subListBean : listBeans) {
                                        CloudFile.ListBean tempListBean = new CloudFile.ListBean();
                                        tempListBean.setConversionFileUrl(subListBean.getUrl());
                                        tempListBean.setPreview(subListBean.getUrl());
                                        tempListBean.setName(subListBean.getSign());
                                        tempListBean.setHeight(subListBean.getHeight());
                                        tempListBean.setWidth(subListBean.getWidth());
                                        tempListBean.setId(subListBean.getId());
                                        tempListBeans.add(tempListBean);
                                    }

                                    cloudFile.setList(tempListBeans);
                                    WhiteboardFragment.getCloudFiles(WhiteboardFragment.this).add(cloudFile);
                                    // 通知更新功能列表
                                    WhiteboardFragment.getCloudFilesController(WhiteboardFragment.this).setCloudFiles(WhiteboardFragment.getCloudFiles(WhiteboardFragment.this));
                                }
                            }
                        }

                        // The dialog is closed whatever the response contained, which ends the
                        // upload chain.
                        dismissWaitDialog();
                    }
                });
    }

    public void createRoom() {
        // No wait dialog is used here. The request carries roomId as the room parameter along with
        // the cached uid and token.
        WriteBoardRoomApi api = new WriteBoardRoomApi();
        api.setToken(token);
        api.setUid(uid);
        api.setTeid(roomId);
        EasyHttp.post(getAttachActivity())
                .api(api)
                .request(new OnHttpListener<HttpData<WriteBoardRoomApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failure is only reported; fastRoom stays null and the board is never
                        // joined.
                        toast(throwable.getMessage());
                        LogUtils.e(logTag,"请求创建互动白板房间API失败原因：%s", throwable.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<WriteBoardRoomApi.Bean> result) {
                        if (result != null) {
                            // 获取返回结果bean
                            WriteBoardRoomApi.Bean bean = result.getData();
                            if (bean != null) {
                                WhiteboardFragment.setRoomToken(WhiteboardFragment.this, bean.getRoomToken());
                                WhiteboardFragment.setRoomUuid(WhiteboardFragment.this, bean.getUuid());

                                // Joins only when both the token and the uuid are non-empty;
                                // otherwise nothing happens and no message is shown.
                                if (!TextUtils.isEmpty(WhiteboardFragment.getRoomToken(WhiteboardFragment.this)) && !TextUtils.isEmpty(WhiteboardFragment.getRoomUuid(WhiteboardFragment.this))) {
                                    // 加入房间
                                    joinRoom();
                                }
                            }
                        }
                    }
                });
    }

    private void setupViews() {
        // All of these views are looked up in the activity_flat_room layout returned by
        // getLayoutId.
        fastboardView = findViewById(R.id.fastboard_view);
        // =============    步骤三：初始化演示文档功能列表    =============
        cloudFilesController = findViewById(R.id.cloud_files_controller);
        // The list is created here and passed to the panel; later requests change this same
        // instance.
        cloudFiles = new ArrayList<>();
        cloudFilesController.setCloudFiles(cloudFiles);
        cloudFilesController.setListener(new CloudFilesController.CloudFilesListener() {
            private void handlePicked(int resultCode, Intent data) {
                // A cancelled pick or an empty result is ignored.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                try {
                    WhiteboardFragment.onPickedFile(WhiteboardFragment.this, data);
                } catch (Exception e) {
                    // Any exception from handling the picked file is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFileDelete(int file) {
                // 删除文件
                WhiteboardFragment.setIcId(WhiteboardFragment.this, file); // 设置删除文件的ID

                // The id is stored just before this, because deleteFile reads it from the field.
                showWaitDialog();

                deleteFile();
            }

            @Override
            public void onAddClick() {
                toast("上传文件");
                // Checks read-storage permission for all media types. Without it, a message is
                // shown and no picker opens.
                if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofAll(), getAttachActivity())) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*"); // 任意类型
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, (resultCode, data) -> handlePicked(resultCode, data));
                } else {
                    toast(getString(R.string.ps_jurisdiction));
                }
            }
        });
        // The panel starts hidden; the cloud button, through onCloudClick, is what opens it.
        cloudFilesController.hide();

        // 将 CloudFilesController 添加到 FlatController
        ViewGroup flatControllerLayout = findViewById(R.id.flat_controller_layout);
        flatController = new FlatController(flatControllerLayout);
        // Adding the panel here makes it part of the root controller that joinRoom attaches to the
        // room.
        flatController.addController(cloudFilesController);

        View cloudView = findViewById(R.id.cloud);
        // The cloud view toggles the panel: it hides an open panel, or loads the list and then
        // shows it.
        cloudView.setOnClickListener(this::onCloudClick);
    }

    public void joinRoom() {
        // Needs fastboardView from setupViews, plus roomUuid and roomToken from createRoom. The
        // cached uid is passed as the user id string, and the region is fixed to CN_HZ.
        Fastboard board = fastboardView.getFastboard();
        FastRoomOptions fastRoomOptions = new FastRoomOptions("YOUR_WHITEBOARD_APP_ID", WhiteboardFragment.getRoomUuid(WhiteboardFragment.this), WhiteboardFragment.getRoomToken(WhiteboardFragment.this), String.valueOf(uid), FastRegion.CN_HZ);

        // 本行代码设置了视窗比例（Container Size Ratio），决定了白板内容的视窗宽高比。
        // 这里将其设置为 9:16 的比例。
        RoomParams roomParams = fastRoomOptions.getRoomParams();
        // The same ratio is set on the room's window params and on the board below, so the content
        // and the view share one shape. Changing only one of them would make them differ.
        roomParams.getWindowParams().setContainerSizeRatio(9f/16f);
        fastRoomOptions.setRoomParams(roomParams);
        board.setWhiteboardRatio(9f/16f);

        // fastRoom must be assigned before applyFastStyle runs at the end, because that method
        // reads the field and returns early while it is null.
        fastRoom = board.createFastRoom(fastRoomOptions);
        // =============    步骤一：加入白板房间 开始    =============
        fastRoom.join();
        // =============    步骤一：加入白板房间 结束    =============

        // =============    步骤三：为 FastRoom 设置 flat controller    =============
        if (flatController != null) {
            // Attached only when setupViews has built the controller; otherwise the room runs
            // without the document panel.
            fastRoom.setRootRoomController(flatController);
        }
        // =============    步骤三：为 FastRoom 设置 flat controller    =============

        applyFastStyle();


    }


}
