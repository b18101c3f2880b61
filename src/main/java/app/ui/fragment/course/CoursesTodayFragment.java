/*
 * Lists today's online courses in a pull-to-refresh RecyclerView that also supports paging with
 * load-more, using data from CourseTodayApi. initData creates the adapter, attaches the
 * enter-button listener and calls loadData; later resumes call loadData again. Refresh and
 * load-more each run after a one-second delay, set pageIndex and call requestCourses.
 * requestCourses uses the batch size to decide whether the adapter is on its last page, and
 * onLoadMore reads that flag. Tapping a row's enter button opens NerTcVideoCallActivity with the
 * room, user and teacher ids.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.CourseTodayApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.adapter.online.CourseTodayAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

public class CoursesTodayFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    private static final String TAG = CoursesTodayFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;

    private RecyclerView recyclerView;
    private Intent intent;
    private BaseDialog waitDialog;

    private CourseTodayAdapter adapter;
    private LinearLayout emptyView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Current page. It is reset to 1 by loadData and refreshData, increased by loadMoreData, and
     * decreased again by onHttpFail when a later page fails.
     */
    private int pageIndex = 1;
    private String token;
    /**
     * Filled from MMKVUtils in loadData and used both as the request uid and as the user_id extra
     * in onChildClick.
     */
    private int uid;


    public CoursesTodayFragment() {
    }


    public static CoursesTodayFragment newInstance(String param1, String param2) {
        CoursesTodayFragment fragment = new CoursesTodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courses_today;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.courses_today_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.courses_today_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyView = (LinearLayout) findViewById(R.id.courses_today_ll_empty);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // Skipped on the first resume because initData already loads. Later resumes reload from
        // page 1 and drop any extra pages loaded so far.
        if (!first) {
            // 加载数据
            loadData();
        }

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        adapter = new CourseTodayAdapter(getAttachActivity());
        // Only taps on the enter button inside a row reach onChildClick; taps elsewhere on the row
        // are not routed here.
        adapter.setOnChildClickListener(R.id.item_common_online_course_tv_enter, this);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    /**
     * Re-reads uid and token, then requests page 1. refreshData and loadMoreData keep whatever
     * values this method last stored.
     */
    public void loadData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        pageIndex = 1;
        requestCourses();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // 已是最后一页：结束加载并标记没有更多数据
        if (adapter.isLastPage()) {
            // No request is made on the last page. The footer is closed and further load-more
            // gestures are marked as having no more data.
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            // Otherwise loadMoreData runs after a one-second delay and asks for the next page.
            postDelayed(() -> loadMoreData(), 1000);
        }


    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // refreshData runs after one second. It closes the header and then restarts from page 1
        // behind the wait dialog.
        postDelayed(() -> refreshData(), 1000);


    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        refreshLayout.finishLoadMore();
        // pageIndex is advanced before the request and rolled back in onHttpFail, so after a
        // failed load-more the next attempt asks for the same page again.
        pageIndex++;
        showWaitDialog();
        requestCourses();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        refreshLayout.finishRefresh();
        pageIndex = 1;
        showWaitDialog();
        requestCourses();
    }

    // 请求服务器：今日课程数据
    private void requestCourses() {
        CourseTodayApi api = new CourseTodayApi();
        api.setUid(uid);
        api.setToken(token);
        api.setPage(pageIndex);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CourseTodayApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CourseTodayApi.Bean> result) {
                        // Only page 1 clears the adapter, so later pages are appended after the
                        // rows already loaded.
                        if (pageIndex == 1) {
                            adapter.clearData();
                        }
                        List<CourseTodayApi.Bean> beanList = result.getData();

                        // The batch is passed to addData before the null and empty check, so it is
                        // appended whatever its size.
                        adapter.addData(beanList);
                        if (beanList != null && beanList.size() != 0) {
                            // The last page is inferred from the batch size: with 10 rows, 10 % 10
                            // == 0, so more pages are assumed; with 7 rows, 7 % 10 != 0, so this
                            // is the last page. With 20 rows, paging also continues.
                            adapter.setLastPage(beanList.size() % 10 != 0);
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty or null batch always ends paging. The empty view replaces
                            // the list only when page 1 itself was empty.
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
                        // On a failed page 1 the empty view is shown, but the adapter keeps its
                        // earlier rows.
                        if (pageIndex == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            pageIndex--;
                        }
                        Timber.tag(TAG).d("请求在线课程：今日课程Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }


    /**
     * 显示等待框
     */
    private void showWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }

        if (getAttachActivity().isFinishing()) {
            return;
        }

        // The loading dialog is created once and reused. It is rebuilt only after
        // dismissWaitDialog clears it.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // Dismissing before show makes repeated calls, such as a refresh during a load-more, show
        // the same single dialog.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }

    /**
     * 隐藏等待框
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }

        if (getAttachActivity().isFinishing()) {
            return;
        }

        // Clearing the reference when dismiss throws makes the next showWaitDialog build a new
        // dialog.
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
     * @param recyclerView RecyclerView 对象
     * @param itemView     ItemView 对象
     * @param position     条目对应的索引
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {

        // position comes from the adapter's click callback. The row's id becomes room_id and its
        // uid becomes teacher_id.
        CourseTodayApi.Bean bean = adapter.getItem(position);
        int room_id = bean.getId();
        int teacherId = bean.getUid();

        // All three extras are passed as strings. user_id is the uid stored by the last loadData
        // call, not a value taken from the row.
        Intent intent = new Intent();
        intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
        intent.putExtra("room_id", String.valueOf(room_id));
        intent.putExtra("user_id", String.valueOf(uid));
        intent.putExtra("teacher_id", String.valueOf(teacherId));
        startActivity(intent);

    }
}
