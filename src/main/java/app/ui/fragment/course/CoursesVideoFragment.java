/*
 * Shows the user's video courses in a RecyclerView with pull-to-refresh, using data from
 * CoursesVideoApi. initView binds the views, and initData creates the adapter and triggers the
 * first loadData. After that, onFragmentResume reloads on every non-first resume, and a pull runs
 * refreshData one second later. Both paths set pageIndex to 1, show the wait dialog and call
 * requestCourses. Its success and failure callbacks update the adapter and the visibility of the
 * list and empty view, then close the dialog.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.CoursesVideoApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.CourseVideoAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import timber.log.Timber;

public class CoursesVideoFragment extends AppFragment<AppActivity> implements OnRefreshListener {

    private static final String TAG = CoursesVideoFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;

    private RecyclerView recyclerView;
    private Intent intent;
    private BaseDialog waitDialog;

    private CourseVideoAdapter adapter;
    private LinearLayout emptyView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Sent as the page parameter. Every path in this class sets it to 1, so requests always target
     * the first page.
     */
    private int pageIndex = 1;
    private String token;
    /**
     * Loaded together with token in loadData. refreshData sends the values from the most recent
     * loadData call.
     */
    private int uid;


    public CoursesVideoFragment() {
    }


    public static CoursesVideoFragment newInstance(String param1, String param2) {
        CoursesVideoFragment fragment = new CoursesVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courses_video;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.courses_video_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.courses_video_refresh);
        refreshLayout.setOnRefreshListener(this);
        emptyView = (LinearLayout) findViewById(R.id.courses_video_ll_empty);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // Reloading is skipped on the first resume, since initData has already called loadData
        // just before.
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
        // Requires recyclerView to be bound already, which happens in initView.
        adapter = new CourseVideoAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        loadData();
    }



    /**
     * Unlike refreshData, this re-reads uid and token from MMKVUtils before the page-1 request.
     */
    public void loadData() {

        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        pageIndex = 1;
        requestCourses();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // After one second, refreshData ends the pull animation first and then sends the request
        // under the wait dialog.
        postDelayed(() -> refreshData(), 1000);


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


    // 请求服务器：视频课程数据
    private void requestCourses() {
        CoursesVideoApi api = new CoursesVideoApi();
        api.setUid(uid);
        api.setToken(token);
        api.setPage(pageIndex);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CoursesVideoApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CoursesVideoApi.Bean> result) {
                        // Page 1 replaces the adapter's contents instead of appending to them.
                        if (pageIndex == 1) {
                            adapter.clearData();
                        }
                        List<CoursesVideoApi.Bean> bookBeanList = result.getData();

                        // Non-empty data clears the last-page flag and is appended. Null or empty
                        // data sets the flag, and the empty view appears only when page 1 was
                        // empty.
                        if (bookBeanList != null && bookBeanList.size() != 0) {
                            adapter.setLastPage(false);
                            adapter.addData(result.getData());
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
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
                        // A failure on page 1 swaps the list for the empty view. Earlier rows stay
                        // in the adapter but are hidden.
                        if (pageIndex == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        Timber.tag(TAG).d("请求收入记录：视频课程Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }



    /**
     * 显示等待框
     */
    private void showWaitDialog() {
        // Exits without showing when there is no host activity or it is finishing.
        if (getAttachActivity() == null) {
            return;
        }

        if (getAttachActivity().isFinishing()) {
            return;
        }

        // Built on first use and then reused. It becomes null again only when a dismiss throws.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // A dialog that is already visible is dismissed and then shown again, so there is never
        // more than one.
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

        // Dropping the reference after a failed dismiss forces showWaitDialog to create a new
        // dialog next time.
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
