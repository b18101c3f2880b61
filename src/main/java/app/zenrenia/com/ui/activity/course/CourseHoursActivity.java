/*
 * Manages the lessons of one course. It pages through the course's sections, opens
 * AddCourseHoursActivity to add or edit one, removes a section's video after confirmation, and
 * plays a section's video in EncryptVideoPlayActivity. The course id comes from the launching
 * intent, and the user id and token come from MMKVUtils. page is the shared paging cursor; refresh
 * resets it to 1, and so does an add or edit that returns result code 1000. A delete takes two
 * steps that share state: onChildClick records the row position and section id, and
 * requestDeleteCatalogVideo reads both once the server answers, clearing that row's video URL
 * instead of removing the row.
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

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.course.CourseHoursApi;
import app.zenrenia.com.http.api.course.DelCatalogVideoApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.EncryptVideoPlayActivity;
import app.zenrenia.com.ui.adapter.course.CourseHoursAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ErrorBean;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

/**
 * 课时管理
 */
public class CourseHoursActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {

    private static final String TAG = CourseHoursActivity.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CourseHoursAdapter adapter;
    private LinearLayout emptyLayout;
    /**
     * 1-based; page 1 makes the success handler clear the adapter first, and a failed later page
     * is decremented back.
     */
    private int page; // 页码
    private int uid;
    private String token;
    private int courseId;
    /**
     * Section id of the row whose delete icon was last tapped; requestDeleteCatalogVideo sends it
     * as sid.
     */
    private int catalogId; // 课时目录ID
    /**
     * Adapter index saved by onChildClick; the delete response uses it to find the row to update.
     */
    private int position; // 操作对象位置
    /**
     * Built lazily by showWaitDialog and reused; cleared only if dismiss throws.
     */
    private BaseDialog waitDialog;
    /**
     * Shared by every launch from this screen; each click assigns a new Intent before use.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_hours;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Opposite of the base class value, so swipe-back is off when the base enables it.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_hours_refresh_layout);
        recyclerView = findViewById(R.id.course_hours_recycler_view);
        emptyLayout = findViewById(R.id.course_hours_ll_empty);

        TextView addView = findViewById(R.id.course_hours_tv_add);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The add button is the only view given this listener, so onClick needs no view id check.
        setOnClickListener(addView);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getInt("course_id");
        }
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseHoursAdapter(this);
        // Clicks on the delete, edit and play icons inside a row go to onChildClick with the row
        // position.
        adapter.setOnChildClickListener(R.id.item_course_hours_img_del, this);
        adapter.setOnChildClickListener(R.id.item_course_hours_img_fix, this);
        adapter.setOnChildClickListener(R.id.item_course_hours_img_play, this);
        recyclerView.setAdapter(adapter);

        // The first load shows no wait dialog; dismissWaitDialog in the callbacks does nothing
        // while the dialog has never been created.
        page = 1;

        // 网络请求列表接口
        requestSectionList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isLastPage reflects the size of the last page received; once it is true, the footer
        // stops loading and shows no more data.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            // After 1 s, loadNextPage ends the load-more animation and shows the wait dialog for
            // the request.
            postDelayed(this::loadNextPage, 1000);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(this::refreshList, 1000);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        refreshLayout.finishRefresh();
        page = 1;
        // 网络请求课时接口
        showWaitDialog();
        requestSectionList();
    }

    /**
     * 加载下一页课时
     */
    private void loadNextPage() {
        refreshLayout.finishLoadMore();
        // If this page fails, onHttpFail undoes the increment so the next load-more asks for the
        // same page again.
        page++;
        // 请求课时接口
        showWaitDialog();
        requestSectionList();
    }

    @Override
    public void onClick(View v) {
        intent = new Intent();
        intent.setClass(this, AddCourseHoursActivity.class);
        intent.putExtra("course_id", courseId);
        // status 添加添加信息
        intent.putExtra("status", "add");
        startActivityForResult(intent, (resultCode, data) -> {
            // 1000 is the result code that triggers a reload; only the add path also passes it on
            // to this screen's caller through setResult.
            if (resultCode == 1000) {
                setResult(1000);
                page = 1;

                // 网络请求列表接口
                requestSectionList();
            }
        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Saved for the delete callback, which runs after the confirm dialog and the network round
        // trip.
        this.position = position;
        CourseHoursApi.Bean.SectionBean item = adapter.getItem(position);

        int id = childView.getId();
        if (id == R.id.item_course_hours_img_del) {
            // Nothing is sent yet; the request goes out only if the user confirms in
            // showDeleteConfirm.
            catalogId = item.getId();
            showDeleteConfirm();
        } else if (id == R.id.item_course_hours_img_fix) {
            intent = new Intent();
            intent.setClass(this, AddCourseHoursActivity.class);
            intent.putExtra("bean", item);
            intent.putExtra("course_id", courseId);
            // status 修改操作
            intent.putExtra("status", "fix");
            startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == 1000) {
                    page = 1;

                    // 网络请求列表接口
                    requestSectionList();
                }
            });
        } else if (id == R.id.item_course_hours_img_play) {
            // 视频播放界面
            intent = new Intent(this, EncryptVideoPlayActivity.class);
            // The extras carry the tapped section's cover, URL, file id and title under the keys
            // shown.
            intent.putExtra("video_cover", item.getCover());
            intent.putExtra("video_url", item.getUrl());
            intent.putExtra("filed_id", item.getFileId());
            intent.putExtra("video_title", item.getTitle());
            startActivity(intent);
        }
    }

    /**
     * 请求列表API
     */
    private void requestSectionList() {
        CourseHoursApi api = new CourseHoursApi();
        api.setUid(uid);
        api.setToken(token);
        api.setCourseId(courseId);
        api.setPage(page);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<CourseHoursApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<CourseHoursApi.Bean> result) {
                        // Page 1 replaces the list (first load, refresh, return from add or edit);
                        // later pages append to it.
                        if (page == 1) {
                            adapter.clearData();
                        }

                        // The section list sits inside the response's data object rather than
                        // being the data itself.
                        List<CourseHoursApi.Bean.SectionBean> data = result.getData().getSection();
                        adapter.addData(data);

                        // An empty page ends paging; only on page 1 does it mean the course has no
                        // sections, so the empty layout is shown.
                        if (data == null || data.size() == 0) {
                            adapter.setLastPage(true);

                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Pages are taken to hold 10 sections. A page of 6 is final; a page of
                            // 10 leaves paging open, and if nothing follows, the next request
                            // returns empty and closes it.
                            adapter.setLastPage(data.size() % 10 != 0);

                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        // A failed first page shows the empty layout; a failed later page keeps
                        // the rows already shown and steps page back.
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            page--;
                        }
                        Timber.tag(TAG).d("请求课时管理API接口失败原因：%s", t.getMessage());
                        String message = t.getMessage();
                        // 按错误实体解析失败信息
                        try {
                            ErrorBean bean = new Gson().fromJson(message, ErrorBean.class);
                        } catch (JsonParseException e) {
                            Timber.tag(TAG).d(e);
                        }
                        toast(t.getMessage());

                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求删除课时视频API
     */
    private void requestDeleteCatalogVideo() {
        DelCatalogVideoApi api = new DelCatalogVideoApi();
        api.setUid(uid);
        api.setToken(token);
        api.setSid(catalogId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<DelCatalogVideoApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DelCatalogVideoApi.Bean> result) {
                        // Success needs both a non-null result and code 200; any other code shows
                        // the server's message and leaves the row unchanged.
                        if (result != null && result.getCode() == 200) {
                            CourseHoursApi.Bean.SectionBean item = adapter.getItem(position);
                            // The row stays in the list with an empty URL and is written back
                            // through setItem; the call removes the section's video, not the
                            // section.
                            item.setUrl("");
                            adapter.setItem(position, item);
                        } else {
                            if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        // No wait dialog is shown for a delete, so this path only logs and toasts.
                        Timber.tag(TAG).d("请求删除课时视频接口失败原因：%s", t.getMessage());
                        String message = t.getMessage();
                        // 按错误实体解析失败信息
                        try {
                            ErrorBean bean = new Gson().fromJson(message, ErrorBean.class);
                        } catch (JsonParseException e) {
                            Timber.tag(TAG).d(e);
                        }
                        toast(t.getMessage());
                    }
                });
    }

    /**
     * 显示删除确认框
     */
    private void showDeleteConfirm() {
        new MessageDialog.Builder(getContext())
                .setMessage(getResources().getString(R.string.confirm_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Cancelling does nothing, so catalogId and position simply wait to be
                        // overwritten by the next click.
                        requestDeleteCatalogVideo();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /**
     * Does nothing while the activity is finishing; if dismiss throws, the reference is dropped so
     * the next show builds a new dialog.
     */
    public void dismissWaitDialog() {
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

    /**
     * Creates the dialog once, then shows it again on each call, dismissing it first if a request
     * already put it up.
     */
    public void showWaitDialog() {
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }

            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }

}
