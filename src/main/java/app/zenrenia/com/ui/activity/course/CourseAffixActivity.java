/*
 * Lists a course's attachments page by page, deletes one after the user confirms, and opens
 * AddCourseAnnexActivity to add more. The first load, pull-to-refresh, load-more, a 1007 result
 * from the add screen, and a successful add or delete all end in requestAffixList. pageIndex
 * decides whether that request clears the adapter first. The shared fields carry values from one
 * step to a later request: onItemDelete stores affixId and shows the confirm dialog, and
 * requestDeleteAffix later sends that id. Uploading is a chain: requestUploadFile stores the
 * returned URL in fileUrl and then calls requestAddAffix.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.course.CourseAffixConfirmListener;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.AddCourseAnnexApi;
import app.zenrenia.com.http.api.course.CourseAnnexApi;
import app.zenrenia.com.http.api.course.DelCourseAnnexApi;
import app.zenrenia.com.http.api.index.UploadFileApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.CourseAffixAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.widget.SimpleDividerItemDecoration;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.List;

import timber.log.Timber;

/**
 * @describe : 课程附件页面
 */
public class CourseAffixActivity extends AppActivity implements OnRefreshLoadMoreListener {
    private static final String TAG = CourseAffixActivity.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView uploadView;
    private LinearLayout emptyView;
    private CourseAffixAdapter adapter;
    private BaseDialog waitDialog;
    private int uid;
    private int courseId;
    /**
     * Holds only the most recently tapped item's id; requestDeleteAffix reads it after the confirm
     * dialog.
     */
    private int affixId;
    private String token;
    /**
     * The page that requestAffixList asks for; its success and failure callbacks also read it to
     * decide clearing and visibility.
     */
    private int pageIndex;
    /**
     * file is what requestUploadFile sends; fileUrl is filled from that upload's response, and
     * remark is sent as the attachment title by requestAddAffix.
     */
    private File file;
    private String fileUrl;
    private String remark;

    @Override
    public boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_affix;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_affix_refresh_layout);
        recyclerView = findViewById(R.id.course_affix_recycler_view);
        uploadView = findViewById(R.id.course_affix_tv_upload);
        emptyView = findViewById(R.id.course_affix_ll_empty);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(uploadView);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            courseId = bundle.getInt("course_id");
        }

        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), 0, 1));
        adapter = new CourseAffixAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener((recyclerView, position) -> onItemDelete(recyclerView, position));

        // Starting at page 1 means the first successful response clears the adapter before filling
        // it.
        pageIndex = 1;
        showWaitDialog();
        requestAffixList();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, AddCourseAnnexActivity.class);
        intent.putExtra("course_id", courseId);
        // The course id is passed on so the add screen works on the same course; the callback gets
        // the result code it returns.
        startActivityForResult(intent, (resultCode, data) -> handleAddAffixResult(resultCode, data));
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新对象
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloading waits one second after the pull gesture.
        postDelayed(() -> refreshData(), 1000);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout 加载对象
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once a short page has marked the adapter as the last page, no request is sent; the
        // footer stops and shows that there is no more data.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            postDelayed(() -> loadMore(), 1000);
        }
    }

    /**
     * item删除点击事件
     */
    private void onItemDelete(View recyclerView, int position) {
        // Only the id is kept; the position is not needed once the confirm dialog is up.
        affixId = adapter.getItem(position).getId();
        showDeleteDialog();
    }

    /**
     * 处理添加附件返回值
     */
    private void handleAddAffixResult(int resultCode, Intent data) {
        // This reload starts again from page 1, so the list is cleared before the fetched items
        // are added.
        if (resultCode == 1007) {
            pageIndex = 1;
            requestAffixList();
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // The load-more indicator is closed at once; the wait dialog covers the request that
        // follows.
        refreshLayout.finishLoadMore();
        // pageIndex is the page the list request asks for; page 1 also clears the list on success.
        pageIndex = pageIndex + 1;
        showWaitDialog();
        requestAffixList();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The pull indicator is closed at once, and the list restarts at page 1, which clears it
        // on success.
        refreshLayout.finishRefresh();
        pageIndex = 1;
        showWaitDialog();
        requestAffixList();
    }

    /**
     * 删除附件
     */
    public void onDeleteDialogConfirm(BaseDialog dialog) {
        // Deletes the attachment whose id onItemDelete last stored in affixId.
        showWaitDialog();
        requestDeleteAffix();
    }

    /**
     * 请求课程管理-课程附件列表API接口
     */
    public void requestAffixList() {
        // 查询课程管理-课程附件列表API接口
        EasyHttp.post(this)
                .api(new CourseAnnexApi()
                        .setUid(uid)
                        .setToken(token)
                        .setCid(courseId)
                        .setPage(pageIndex))
                .request(new OnHttpListener<HttpListData<CourseAnnexApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<CourseAnnexApi.Bean> bean) {
                        // Page 1 replaces the whole list, and later pages are appended to it.
                        if (pageIndex == 1) {
                            adapter.clearData();
                        }
                        List<CourseAnnexApi.Bean> courseList = bean.getData();
                        adapter.addData(courseList);
                        if (courseList != null && courseList.size() != 0) {
                            // A page is treated as full at 10 items. With 10 or 20 items more
                            // pages may follow; with 7 this is the last page. If the final page
                            // holds exactly 10, the next load-more gets an empty list and the else
                            // branch marks the last page.
                            adapter.setLastPage(courseList.size() % 10 == 0 ? false : true);
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty first page shows the empty view, while an empty later page
                            // keeps the items already loaded on screen.
                            adapter.setLastPage(true);
                            if (pageIndex == 1) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // A failed first page shows the empty view even if the adapter still holds
                        // items from before; a failed later page keeps the list visible.
                        if (pageIndex == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        Timber.tag(TAG).d("请求课程管理-课程附件列表API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 上传文件
     */
    public void requestUploadFile() {
        // 文件上传API接口
        EasyHttp.post(this)
                .api(new UploadFileApi()
                        .setImage(file))
                .request(new OnHttpListener<HttpData<UploadFileApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> bean) {
                        // A delivered response still needs code 200. On success the wait dialog
                        // stays up while requestAddAffix runs, and that request's callbacks
                        // dismiss it.
                        if (bean != null && bean.getCode() == 200) {
                            fileUrl = bean.getData().getUrl();
                            requestAddAffix();
                        } else {
                            dismissWaitDialog();
                            if (bean != null) toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求上传文件API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求添加课程附件API接口
     */
    private void requestAddAffix() {
        // 请求添加课程附件API接口
        EasyHttp.post(this)
                .api(new AddCourseAnnexApi()
                        .setUid(uid)
                        .setToken(token)
                        .setCid(courseId)
                        .setUrl(fileUrl)
                        .setTitle(remark))
                .request(new OnHttpListener<HttpData<AddCourseAnnexApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<AddCourseAnnexApi.Bean> bean) {
                        // The dialog is closed before the reload, so the refreshed list loads
                        // without a wait dialog.
                        dismissWaitDialog();
                        if (bean != null && bean.getCode() == 200) {
                            pageIndex = 1;
                            requestAffixList();
                        } else {
                            if (bean != null) toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求添加课时附件API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求删除课程附件API接口
     */
    private void requestDeleteAffix() {
        // 请求删除课程附件API接口
        EasyHttp.post(this)
                .api(new DelCourseAnnexApi()
                        .setUid(uid)
                        .setToken(token)
                        .setAid(affixId))
                .request(new OnHttpListener<HttpData<DelCourseAnnexApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<DelCourseAnnexApi.Bean> bean) {
                        // On success the wait dialog stays up through the reload, and the list
                        // request's callback dismisses it.
                        if (bean != null && bean.getCode() == 200) {
                            pageIndex = 1;
                            requestAffixList();
                        } else {
                            dismissWaitDialog();
                            if (bean != null) toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求删除课时视频API接口失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 显示删除弹出框
     */
    private void showDeleteDialog() {
        // The confirm and cancel handling is passed to a CourseAffixConfirmListener built with
        // this activity.
        new MessageDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.confirm_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new CourseAffixConfirmListener(this))
                .show();
    }

    /***
     * 显示等待框
     */
    public void showWaitDialog() {
        // Same guard as on dismiss: nothing is shown while the activity is finishing.
        if (isFinishing()) return;

        // The dialog is built once and reused; a showing dialog is dismissed and shown again, so
        // overlapping requests share one dialog.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        if (waitDialog.isShowing()) waitDialog.dismiss();
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (isFinishing()) return;

        try {
            if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
        } catch (Exception e) {
            // Dropping the reference after a failed dismiss makes the next showWaitDialog create a
            // new dialog.
            waitDialog = null;
            e.printStackTrace();
        }
    }
}
