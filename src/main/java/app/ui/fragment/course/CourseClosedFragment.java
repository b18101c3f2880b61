/*
 * Shows the signed-in user's closed online courses in a paged list, with pull-to-refresh and
 * load-more. pageIndex is the state shared by every path: loadData and reloadFirstPage set it to
 * 1, and loadNextPage increments it before calling requestClosedCourses. The success callback then
 * clears the adapter only for page 1 and appends the rows it received. It also marks the last page
 * so onLoadMore can stop requesting, and it switches between the list and the empty view. A failed
 * request rolls pageIndex back or shows the empty view, and then closes the wait dialog.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.CourseClosedApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.online.CourseClosedAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

import java.util.List;

/**
 *    desc   : 已结束课程
 */
public class CourseClosedFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener {

    /**
     * Registered for both refresh and load-more in initView; onLoadMore, loadNextPage and
     * reloadFirstPage close its header and footer.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Shown in place of the list when page 1 comes back empty or fails.
     */
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;

    /**
     * uid and token are set only in loadData, which initData calls before the first request, so
     * every page request sends the values read by the latest loadData.
     */
    private int uid;
    private String token;      // token

    /**
     * 当前页码
     */
    private int pageIndex = 1 ;
    /**
     * One dialog reused by every page request; dismissDialog sets it to null if dismissing throws.
     */
    private BaseDialog waitDialog;

    private static final String TAG = CourseClosedFragment.class.getSimpleName();
    /**
     * 适配器
     */
    private CourseClosedAdapter adapter;
    /**
     * 意图
     */
    private Intent intent;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the adapter reports the last page, finishLoadMore() and setNoMoreData(true) are
        // called on the layout instead of requesting another page.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            postDelayed(this::loadNextPage, 1000);
        }
    }

    /**
     * show dialog
     */
    private void showWaitDialog() {
        // Unlike dismissDialog, this uses getAttachActivity without first checking for null, so it
        // relies on the fragment still being attached.
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // An earlier dialog that is still showing is dismissed and shown again, so only one
            // stays on screen.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    private void dismissDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Clearing the field makes the next showWaitDialog build a new dialog.
                waitDialog = null;
                e.printStackTrace();
            }

        }
    }
    
    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Closes the load-more footer before the request, so the wait dialog is what shows
        // progress.
        refreshLayout.finishLoadMore();
        // pageIndex is incremented before the request, and the success callback uses it to decide
        // whether to clear the list. A failed page is rolled back in onHttpFail, so the next
        // load-more requests it again.
        pageIndex += 1;
        showWaitDialog();
        requestClosedCourses();
    }

    /**
     * 下拉刷新后，加载第一页数据
     */
    private void reloadFirstPage() {
        refreshLayout.finishRefresh();
        // Resetting to 1 makes the success callback clear the adapter before it adds rows, so a
        // refresh replaces the list instead of appending to it.
        pageIndex = 1;
        showWaitDialog();
        requestClosedCourses();
    }
    
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public CourseClosedFragment() {
    }


    public static CourseClosedFragment newInstance(String param1, String param2) {
        // Puts both strings into the arguments Bundle, and initData reads them back into mParam1
        // and mParam2.
        CourseClosedFragment fragment = new CourseClosedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    private void requestClosedCourses() {
        CourseClosedApi api = new CourseClosedApi();
        api.setUid(uid);
        api.setToken(token);
        // Sends the current pageIndex; the callbacks below read the same field to tell the first
        // page from later ones.
        api.setPage(pageIndex);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CourseClosedApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<CourseClosedApi.Bean> result) {
                        if (pageIndex == 1) {
                            // Only the first page clears old rows; later pages are appended after
                            // the rows already shown.
                            adapter.clearData();
                        }

                        List<CourseClosedApi.Bean> listData = result.getData();
                        // The rows are added before the empty check, so the adapter receives the
                        // list even when it is null or empty.
                        adapter.addData(listData);

                        // 数据为空
                        if (listData == null || listData.size() == 0) {
                            // An empty page passes true to setLastPage. The empty view is
                            // shown only when page 1 is empty; an empty later page keeps the rows
                            // already loaded.
                            adapter.setLastPage(true);
                            if (pageIndex == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Passes true to setLastPage only when the page size is not a
                            // multiple of 10. With 10 per page, 7 rows gives true and 10 rows
                            // gives false.
                            adapter.setLastPage(listData.size() % 10 != 0);
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A first page that fails shows the empty view, while a later page that
                        // fails keeps the rows already loaded.
                        if (pageIndex == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Rolls back the increment from loadNextPage: if page 3 fails,
                            // pageIndex returns to 2, and the next load-more asks for page 3
                            // again.
                            pageIndex -= 1;
                        }

                        Timber.tag(TAG).d("请求在线课程：已结束课程Api失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissDialog();
                    }
                });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Uses recyclerView, which initView assigns, so initView must have run first.
        adapter = new CourseClosedAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);

        // This is the first load; onFragmentResume skips its first call so page 1 is not requested
        // twice.
        loadData();
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.courses_closed_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.courses_closed_rv);

        // This registers the fragment for both refresh and load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.courses_closed_ll_empty);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // Later resumes reload from page 1, and the adapter is cleared and refilled.
        if (!first) {
            loadData();
        }
    }

    public void loadData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        // pageIndex is reset before the request, so a reload on resume starts again from page 1
        // and clears the old rows.
        pageIndex = 1;
        requestClosedCourses();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reload runs 1000 ms later, and the refresh header stays open until reloadFirstPage
        // closes it.
        postDelayed(this::reloadFirstPage, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courses_closed;
    }
}
