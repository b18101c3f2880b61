/*
 * Runs the screen for composing a post of text plus up to nine photos: photos come from the
 * gallery or camera, can be dragged to reorder, and can be dragged onto a delete zone to remove
 * them. The one selectedMedia list is the shared state, handed to the adapter, the drag callback
 * and PictureSelector. Each change to it ends in updateBottomLayoutMargin, which pushes the bottom
 * layout below the text and photo grid. Submitting takes two chained HTTP calls: the files are
 * uploaded, then the returned URLs are joined with commas and posted with the text, uid and token.
 * initData dereferences views that initView looks up, so initView must run first.
 */
package app.zenrenia.com.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.other.ImageEngineFactory;
import app.zenrenia.com.other.PermissionInterceptor;
import app.ui.adapter.drag.PhotoDragCallback;
import app.ui.adapter.drag.PhotoItemListener;
import app.sdk.util.ListUtils;
import app.common.core.util.StringUtils;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.index.UploadMultipleFileApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicAddApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.photo.PhotoPublishAdapter;
import app.zenrenia.com.ui.dialog.SelectImageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.widget.EditTextWithScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import timber.log.Timber;

/**
 * Activity that edits and publishes one post; the result code 1002 is set only when the server
 * accepts the post.
 */
public class ReleaseDynamicsActivity extends AppActivity {
    /**
     * Tag for the Timber debug logs written when either HTTP request fails.
     */
    private static final String TAG = ReleaseDynamicsActivity.class.getSimpleName();
    // ======================== 控件 ===========================================================================
    private NestedScrollView scrollView;
    //发布的动态内容
    private EditTextWithScrollView contentEdit;
    private RecyclerView photoRecyclerView;
    //滚动设置的Layout，添加图片和删除图片的Layout显示与隐藏通过
    private LinearLayout deleteLayout, bottomLayout;
    /**
     * Label inside the delete zone, switched between the drag and release prompts while a photo is
     * dragged.
     */
    private TextView deleteText;

    //等待动画弹框
    private BaseDialog waitDialog;

    // ======================== 相关属性 ========================================================================
    private int uid;
    /**
     * Read once from MMKVUtils in initData together with uid; both are sent with DynamicAddApi on
     * submit.
     */
    private String token;
    //要发布的内容
    private String content;

    // ======================== Adapter 和 Callback ============================================================
    private PhotoPublishAdapter photoAdapter;
    //Item 触摸帮助类
    private ItemTouchHelper itemTouchHelper;
    //Item 拖动效果
    private PhotoDragCallback dragCallback;

    /**
     * The list is final, so it is never replaced, only cleared and refilled. The adapter, drag
     * callback and pickers all hold this same reference.
     */
    private final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Given to the adapter in setupPhotoList; updateSelectedMedia reads the limit back through
     * photoAdapter.getMaxCount().
     */
    private final int maxPhotoCount = 9;

    /**
     * Rebuilt from selectedMedia just before uploading, so it follows the current order and
     * leaves out photos removed by dragging.
     */
    private List<File> uploadFiles;
    /**
     * Comma-joined URLs from the upload response, written in uploadFiles just before submitDynamic
     * reads them.
     */
    private String uploadedImageUrls;


    /**
     * 重新设置LinearLayout的margin值，动态显示带EditText的Layout
     * 当输入内容长度/选中的图片有改变，或者确定对某张图片执行删除操作
     */
    private void updateBottomLayoutMargin() {
        // 获取当前的 RecyclerView 性质为 photoView.getItemCount() / 3 的值
        int i = photoAdapter.getItemCount() / 3;
        // 判断是否应该加上额外的一行
        if (photoAdapter.getItemCount() % 3 != 0) {
            // Ceiling division into rows of three. For example, 4 items give 4 / 3 = 1 with
            // remainder 1, so 2 rows; 6 items give exactly 2 rows.
            i++;  // 如果还有剩余的项，增加一行
        }
        // 获取单个图片的高度（假设图片是1:1比例）
        int itemHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) / 3;
        // 计算 RecyclerView 的高度
        int photoHeight = itemHeight * i;
        // 获取标题和输入框的初始高度（文本高度 + EditText 的高度）
        int titleHeight = SizeUtils.dp2px(14) + SizeUtils.dp2px(44);
        // 如果输入框的高度为0，则使用初始值
        int EditTextHeight = (contentEdit.getHeight() == 0) ? SizeUtils.dp2px(200) : contentEdit.getHeight() + SizeUtils.dp2px(47);
        // 计算新的距离顶部的高度（标题高度 + 输入框高度 + 图片高度）
        int newDp = titleHeight + photoHeight + EditTextHeight;
        // 设置新的边距（单位：像素）
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        // The cast requires bottomLayout's parent to be a RelativeLayout, or it throws
        // ClassCastException. For example, with a 1080 px screen at 3 px per dp: the item height
        // is (1080 − 120) / 3 = 320, so 2 rows give 640. The title adds 42 + 132 = 174. An edit
        // box not yet laid out counts as 600. The top margin is 174 + 640 + 600 = 1414 px.
        layoutParams.setMargins(0, newDp, 0, 0);
        // 应用新的布局参数
        bottomLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamics;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts the base class's answer, so swipe-back is on here exactly when AppActivity would
        // turn it off.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void initData() {
        // Session values are read before any request can be built.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        // Must come before the next two calls, which dereference photoAdapter and dragCallback
        // created here.
        setupPhotoList();
        updateBottomLayoutMargin();
        initListeners();
    }

    @Override
    public void initView() {
        // These lookups must finish before initData, whose margin calculation reads contentEdit
        // and bottomLayout.
        contentEdit = findViewById(R.id.release_dynamics_edt_content);
        photoRecyclerView = findViewById(R.id.release_dynamics_rv_photo);
        scrollView = findViewById(R.id.release_dynamics_scroll_view);
        deleteLayout = findViewById(R.id.release_dynamics_ll_del);
        bottomLayout = findViewById(R.id.release_dynamics_ll_bottom);
        deleteText = findViewById(R.id.release_dynamics_tv_del);
        // 只需要在 TextWatcher 的 afterTextChanged 方法中调用 updateBottomLayoutMargin()
        // 当用户输入内容结束时触发布局调整。
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the bottom layout follows the text box as it grows.
                // getHeight reports the last laid-out height, so the value can lag one layout pass
                // behind the text.
                ReleaseDynamicsActivity.this.updateBottomLayoutMargin();
            }
        });
    }

    /**
     * Wires the adapter, drag callback and touch helper around selectedMedia; the drag callback
     * receives the scroll view and adapter along with the list.
     */
    private void setupPhotoList() {
        // PhotoPublishAdapter 是一个自定义的RecyclerView适配器，用于显示并管理用户选择的照片。
        photoAdapter = new PhotoPublishAdapter(this);
        photoAdapter.setMaxCount(maxPhotoCount); // 设置最大选择照片数为9张
        // ItemTouchHelper用于处理拖拽和滑动删除功能，拖拽行为由 PhotoDragCallback 定义。
        // 这行代码的作用是允许用户在RecyclerView中拖动照片来重新排序或者删除照片。
        dragCallback = new PhotoDragCallback(false, selectedMedia, scrollView, photoAdapter);
        // The helper drives drags with dragCallback's rules; bindItemView later starts drags
        // through it manually.
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        // itemTouchHelper.attachToRecyclerView(photoRecyclerView) 使ItemTouchHelper与RecyclerView关联，这样就可以在RecyclerView上启用拖拽效果。
        itemTouchHelper.attachToRecyclerView(photoRecyclerView);
        // setAdapter 是RecyclerView的方法，用于设置显示数据的适配器。
        // 这里将定制的 photoAdapter 传递给 RecyclerView，使其能够正确显示照片列表。
        photoRecyclerView.setAdapter(photoAdapter);
        // The adapter starts on the shared list; updateSelectedMedia passes the list again after
        // each refill.
        photoAdapter.setData(selectedMedia);
    }

    // ========================================== 初始化一些事件监听 ====================================================
    public void initListeners() {
        // 设置 RecyclerView 的点击事件监听器
        photoAdapter.setPhotoListener(new PhotoItemListener() {
            // Despite its name, this callback removes nothing here; it only opens the
            // camera/gallery choice dialog.
            @Override
            public void onDeleteItem(int position) {
                // 显示选择图片来源的对话框
                openImageSourceDialog();
            }

            @Override
            public void onPhotoAction(@NonNull String path, int position) {
            }

            @Override
            public void onPreview(@NonNull String path, int position) {
                // Paths are collected in selectedMedia order, so the adapter position must index
                // the same list for the preview to open on the tapped photo.
                List<LocalMedia> list = getSelectedMediaList();
                List<String> mPicList = new ArrayList<>();

                for (LocalMedia GroupPersonAuth : list) {
                    mPicList.add(GroupPersonAuth.getPath());
                }

                ImagePreviewActivity.start(ReleaseDynamicsActivity.this, mPicList, position);
            }

            @Override
            public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
                // 加载图片
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(imageView);
            }

            // A drag starts for every position except selectedMedia.size(), the slot right after
            // the last photo. For example, with 3 photos, positions 0–2 start a drag and position
            // 3 does not.
            @Override
            public void bindItemView(RecyclerView.ViewHolder viewHolder, String path, int position) {
                // 判断点击的图片去执行拖拽
                if (viewHolder.getLayoutPosition() != selectedMedia.size()) {
                    //如果点击的图片在范围内就开始执行拖拽
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

        });
        // 实现拖拽删除时的显示和隐藏删除区域的逻辑
        // 显示拖拽删除区域
        dragCallback.setDragListener(new PhotoDragCallback.DragListener() {
            @Override
            public void onRemoveItem() {
            }

            // 将图片拖动到删除区域中时，调用的方法
            @Override
            public void setOverRemoveZone(boolean overRemoveZone) {
                // Raises the zone's opacity to 0.9 and swaps the prompt while a photo hovers over
                // it; moving away restores 0.6 and the drag prompt.
                if (overRemoveZone) {
                    // 当拖动到删除区域时，改变UI反馈
                    deleteLayout.setAlpha((float) 0.9);
                    deleteText.setText(getString(R.string.loosen_delete_pic));
                } else {
                    // 当未拖动到删除区域时，恢复初始的UI状态
                    deleteLayout.setAlpha((float) 0.6);
                    deleteText.setText(R.string.drag_delete_pic);
                }
            }

            // 是否显示拖拽删除区域
            @Override
            public void setDragging(boolean dragging) {
                // The delete zone is visible only for the length of a drag and uses GONE
                // otherwise, so it takes no layout space.
                if (dragging) {
                    // 开始拖拽时显示删除区域
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    // 结束拖拽时隐藏删除区域
                    deleteLayout.setVisibility(View.GONE);
                }

            }

            // 拖拽完成后的回调，刷新底部布局
            @Override
            public void onDragEnd() {
                //刷新底部动态布局
                updateBottomLayoutMargin();
            }
        });
    }

    @SingleClick
    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        // 去除动态内容前后的换行符和空格
        content = contentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            content = StringUtils.normalize(contentEdit.getText().toString());
        } else {
            // The edit box's hint doubles as the error shown for empty or whitespace-only content.
            toast(contentEdit.getHint().toString());
            return;
        }

        // 帖子 图片
        if (photoAdapter.getData().size() > 0) {
            // The dialog stays up across both requests; each completion path of uploadFiles and
            // submitDynamic ends in dismissWaitDialog.
            showWaitDialog();
            uploadFiles();
        } else {
            toast(getResources().getString(R.string.select_photo));
        }
    }

    /**
     * PictureSelector 是一个用于处理图片选择的库，通常被用于应用程序中实现相册选择、拍照或摄像功能。
     * PictureSelector.create(this):
     * 创建一个 PictureSelector 实例，this 表示当前的上下文。
     * openGallery(SelectMimeType.ofImage()):
     * 打开相册，并指定选择的媒体类型为图片（SelectMimeType.ofImage()）。这意味着用户只能选择图片文件。
     * setImageEngine(ImageEngineFactory.create()):
     * 设置图片加载引擎，用于加载和显示相册中的图片。
     * setLanguage(0):
     * 设置界面语言。
     * setPermissionDeniedListener((fragment, permissionNames, call, source) -> ToastUtils.showLong(...)):
     * 设置权限拒绝监听器。当用户拒绝权限时，显示提示信息，提醒用户在应用管理中手动开启读写存储权限。
     * forResult(new OnResultCallbackListener<LocalMedia>() {...}):
     * 设置图片选择的结果回调监听器。
     * onResult(result):
     * 此方法在用户完成选择图片后被调用，result 是一个包含所选图片数据的列表。这里先清空已选图片，再用 result 更新适配器数据，并把每张图片的真实路径转换为待上传的文件。
     * onCancel():
     * 当用户取消图片选择时调用此方法。
     */
    private void openGallery2() {
        // Passing the current selection pre-checks those photos, so the result carries the whole
        // new selection; onResult therefore replaces the list instead of appending to it.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineFactory.create())
                .setLanguage(0)
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选
                .setSelectedData(getSelectedMediaList())// 已选中的数据
                .isGif(true)// 设置是否展示gif资源
                .isDirectReturnSingle(true)// 单选模式下是否直接返回
                .isPreviewImage(true) // 是否可预览图片
                .isDisplayCamera(false)//是否显示图片列表有相机入口
                .isPageStrategy(true)
                .setPermissionDeniedListener((fragment, permissionNames, call, source) -> ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // An empty result returns early and leaves the current photos untouched.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 取消
                        if (result.size() == 0)
                            return;
                        // 在打开相册时，清空所有选中的图片
                        selectedMedia.clear();
                        // 更新已选中的图片
                        updateSelectedMedia(result);
                    }

                    public void onCancel() {
                        // 处理图片选择取消事件
                    }
                });
    }

    /**
     * Unlike the gallery, no image engine or selection mode is set here; the current selection is
     * still passed in, and the result replaces the list through updateSelectedMedia.
     */
    private void openCamera2() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(0)
                .setSelectedData(getSelectedMediaList())
                .setPermissionDeniedListener((fragment, permissionNames, call, source) -> ToastUtils.showLong("请在应用管理中打开“读写存储”访问权限！"))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The camera is handed the current selection and returns it with the new
                        // photo, so updateSelectedMedia's clearing keeps each photo once.
                        if (result.size() == 0)
                            return;
                        // 更新已选中的图片
                        updateSelectedMedia(result);
                    }

                    public void onCancel() {
                        // 处理图片选择取消事件
                    }
                });
    }

    // ========================================== 更新选中照片 ========================================================
    // 注释解释：
    // 这个方法用于更新已选中的照片列表。
    // 它根据当前选择的照片数量与最大允许数量进行比较，动态计算需要添加的照片数量。
    // 如果选择的数量超出最大限制，会截取合适的部分进行添加。这个更新后会通过 photoAdapter 刷新显示，并调用 updateBottomLayoutMargin 方法调整布局。
    @SuppressLint("NotifyDataSetChanged")
    public void updateSelectedMedia(@NonNull List<LocalMedia> mediaList) {
        // Nothing happens before setupPhotoList has created the adapter.
        if (photoAdapter == null)
            return;

        // After this clear, the size is 0, so the check below reduces to min(mediaList.size(),
        // max). For example, 12 results with a max of 9: 0 + 12 > 9, so addCount = 9 and only the
        // first nine are kept.
        selectedMedia.clear(); // 清空之前的选择

        // 添加新的媒体文件
        int addCount; // 计算可以添加的数量
        if (selectedMedia.size() + mediaList.size() > photoAdapter.getMaxCount()) {// 总数已满的情况
            addCount = photoAdapter.getMaxCount() - selectedMedia.size();
        } else {// 总数未满的情况
            addCount = mediaList.size();
        }

        for (int i = 0; i < addCount; i++) {
            selectedMedia.add(mediaList.get(i)); // 添加选择的媒体
        }

        // 更新数据到适配器
        photoAdapter.setData(selectedMedia);
        // A full refresh is used because the whole list may have changed.
        photoAdapter.notifyDataSetChanged(); // 通知适配器更新
        updateBottomLayoutMargin(); // 刷新底部布局
    }

    // 获取当前选中照片列表
    public List<LocalMedia> getSelectedMediaList() {
        // 返回当前选中的照片列表
        return selectedMedia == null ? new ArrayList<>() : selectedMedia;
    }

    // ========================================== 清空选中照片 ========================================================
    @SuppressLint("NotifyDataSetChanged")
    public void clearSelectedMedia() {
        // Returns before the adapter exists, and again when nothing is selected, so an empty list
        // triggers no refresh or relayout.
        if (photoAdapter == null)
            return;

        if (ListUtils.isNullOrEmpty(selectedMedia)) {
            return;
        }
        selectedMedia.clear(); // 清空已选照片
        photoAdapter.notifyDataSetChanged(); // 通知适配器更新
        updateBottomLayoutMargin(); // 刷新底部布局
    }

    // ========================================== 显示等待对话框 =================================================
    public void showWaitDialog() {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            // 如果活动已经结束，不再显示对话框
            return;
        }

        // Built once on first use and then reused; dismissWaitDialog resets it to null only after
        // an exception.
        if (waitDialog == null) {
            // 如果等待对话框还没有创建，则创建一个新的对话框
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading)) // 设置对话框消息
                    .create();
        }

        // A dialog already showing is dismissed and shown again, never stacked.
        if (waitDialog.isShowing()) {
            // 如果对话框当前正在显示，则关闭它
            waitDialog.dismiss();
        }

        // 显示等待对话框
        waitDialog.show();
    }

    // ========================================== 关闭等待对话框 =================================================
    // 注释解释：
    // 这个方法用于关闭等待对话框。当数据加载完成或需要取消显示等待状态时调用。
    // 方法首先检查活动是否已结束，以避免关闭不存在的对话框。
    // 然后检查对话框是否正在显示，如果是，则关闭对话框。同时处理可能出现的异常。
    public void dismissWaitDialog() {
        // While finishing, this returns without dismissing anything.
        if (isFinishing()) {
            // 如果活动已结束，不需要关闭对话框
            return;
        }

        // If dismiss throws, the reference is dropped so the next showWaitDialog builds a fresh
        // dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                // 关闭等待对话框
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // 捕获异常并清空等待对话框的引用
            waitDialog = null;
            e.printStackTrace();
        }
    }

    /**
     * Second request of the chain; it relies on uploadedImageUrls and content set before it runs.
     */
    private void submitDynamic() {
        DynamicAddApi api = new DynamicAddApi();
        api.setUid(uid);
        api.setToken(token);
        api.setPic(uploadedImageUrls);
        api.setTxt(content);
        // 发送异步 HTTP 请求
        EasyHttp.post(this)
                .api(api) // 设置请求的 API
                .request(new OnHttpListener<HttpData<DynamicAddApi.Bean>>() { // 设置回调

                    @Override
                    public void onHttpFail(Throwable e) { // 请求失败回调
                        Timber.tag(TAG).d("请求添加用户动态Api接口失败原因：%s", e.getMessage()); // 打印错误信息
                        toast(e.getMessage()); // 显示错误信息的 Toast
                        dismissWaitDialog(); // 关闭等待对话框
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicAddApi.Bean> data) { // 请求成功回调
                        dismissWaitDialog(); // 关闭等待对话框
                        // Only code 200 counts as success. The screen then returns result 1002 and
                        // closes; any other code shows the server's message and keeps the draft on
                        // screen.
                        if (data != null && data.getCode() == 200) { // 如果返回数据不为空且状态码为 200
                            setResult(1002); // 设置结果码
                            finish(); // 结束当前 Activity
                        } else {
                            toast(data.getMessage()); // 显示返回的消息
                        }
                    }
                });
    }

    // ========================================== 上传多张图片 ==================================================
    private void uploadFiles() {
        // Entries with an empty real path are skipped, so fewer files than photos may be sent.
        uploadFiles = new ArrayList<>();
        for (LocalMedia localMedia : selectedMedia) {
            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                uploadFiles.add(new File(localMedia.getRealPath()));
            }
        }
        UploadMultipleFileApi api = new UploadMultipleFileApi();
        api.setImage(uploadFiles); // 多张图片
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<UploadMultipleFileApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<UploadMultipleFileApi.Bean> result) {
                        // Only code 200 moves on to posting; any other code ends the flow with the
                        // server message.
                        if (result != null && result.getCode() == 200) {
                            List<UploadMultipleFileApi.Bean> data = result.getData();
                            List<String> imgUrlLists = new ArrayList<>();
                            for (UploadMultipleFileApi.Bean bean : data) {
                                imgUrlLists.add(bean.getUrl());
                            }
                            // URLs are joined in response order, for example ["a","b"] gives
                            // "a,b", and sent as the post's pic field.
                            uploadedImageUrls = org.apache.commons.lang3.StringUtils.join(imgUrlLists, ",");

                            // The wait dialog is still showing here; submitDynamic's callbacks
                            // dismiss it.
                            submitDynamic();
                        } else {
                            dismissWaitDialog();
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求上传多个文件API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                });
    }

    // ========================================== 修改图片源对话框 ==========================================================
    private void openImageSourceDialog() {
        // 创建权限请求对象，用于请求必要的权限
        XXPermissions requester = XXPermissions.with(this);

        // 创建一个对话框，以供用户选择图片来源
        new SelectImageDialog.Builder(this).setListener(new SelectImageDialog.OnImageSourceListener() {
                    // Both branches add permissions to the same requester created above before
                    // requesting them.
                    @Override
                    public void onCamera(BaseDialog dialog) {
                        // 点击拍照后的处理逻辑
                        requester.permission(Manifest.permission.CAMERA); // 请求相机权限
                        // The camera branch also asks for image-read access, and the camera opens
                        // only when both are granted.
                        requester.permission(Manifest.permission.READ_MEDIA_IMAGES); // 请求读取存储权限
                        requester.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // Opens the camera only when every requested permission is
                                // granted; a partial grant does nothing here.
                                if (all) {
                                    openCamera2();  // 权限申请成功时调用相机函数
                                }
                            }
                        });
                    }

                    // The gallery branch asks only for image-read access before opening the
                    // picker.
                    @Override
                    public void onGallery(BaseDialog dialog) {
                        // 点击从相册后的处理逻辑
                        requester.permission(Manifest.permission.READ_MEDIA_IMAGES); // 请求读取存储权限
                        requester.interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // As with the camera, a partial grant leaves the picker closed.
                                if (all) {
                                    openGallery2();  // 权限申请成功时调用相册函数
                                }
                            }
                        });
                    }

                })
                .show(); // 显示对话框
    }
}
