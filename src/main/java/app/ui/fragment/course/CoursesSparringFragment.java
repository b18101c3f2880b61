/*
 * Shows the signed-in user's sparring courses in a RecyclerView inside a pull-to-refresh layout,
 * using data from CoursesSparringApi. initView binds the views, and initData creates the adapter
 * and makes the first loadData call; onFragmentResume calls loadData again on later resumes. A
 * pull gesture runs refreshData one second later. loadData and refreshData both reset pageIndex to
 * 1, show the shared wait dialog and call requestCourses. The HTTP callbacks of requestCourses
 * fill the adapter, switch between the list and the empty view, and dismiss the dialog.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.CoursesSparringApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.CourseSparringAdapter;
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

public class CoursesSparringFragment extends AppFragment<AppActivity> implements OnRefreshListener {

    private static final String TAG = CoursesSparringFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;

    private RecyclerView recyclerView;
    private Intent intent;
    private BaseDialog waitDialog;

    private CourseSparringAdapter adapter;
    private LinearLayout emptyView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Page number sent with each request. Every path in this class sets it back to 1 before
     * requesting, so only the first page is ever fetched from here.
     */
    private int pageIndex = 1;
    /**
     * uid and token are read from MMKVUtils only in loadData, so a pull-to-refresh reuses the
     * values stored by the last loadData call.
     */
    private String token;
    private int uid;


    public CoursesSparringFragment() {
    }


    public static CoursesSparringFragment newInstance(String param1, String param2) {
        CoursesSparringFragment fragment = new CoursesSparringFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courses_sparring;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.courses_sparring_rv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.courses_sparring_refresh);
        refreshLayout.setOnRefreshListener(this);
        emptyView = (LinearLayout) findViewById(R.id.courses_sparring_ll_empty);
    }




    @Override
    public void onFragmentResume(boolean first) {
        // The first resume is skipped because initData already calls loadData. Each later resume
        // reloads page 1.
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
        // Relies on initView having already run, because recyclerView is assigned there.
        adapter = new CourseSparringAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);


        loadData();

    }



    /**
     * Re-reads the stored uid and token before asking for page 1, unlike refreshData, which keeps
     * the previous values.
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

        // refreshData runs after a one-second delay. It ends the pull animation before sending the
        // request, so the wait dialog, not the refresh header, covers the network call.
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


    // 请求服务器：陪练课程数据
    private void requestCourses() {
        CoursesSparringApi api = new CoursesSparringApi();
        api.setUid(uid);
        api.setToken(token);
        api.setPage(pageIndex);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CoursesSparringApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CoursesSparringApi.Bean> result) {
                        // The adapter is cleared only for page 1, so a reload replaces the rows
                        // instead of appending them.
                        if (pageIndex == 1) {
                            adapter.clearData();
                        }
                        List<CoursesSparringApi.Bean> lessonsBeanList = result.getData();

                        // A null or empty list marks the adapter as being on its last page. The
                        // empty view appears only when page 1 came back empty; otherwise the rows
                        // already shown stay visible.
                        if (lessonsBeanList != null && lessonsBeanList.size() != 0) {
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
                        // A failed page-1 request hides the list and shows the empty view. The
                        // adapter's rows are not cleared here, only hidden.
                        if (pageIndex == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        Timber.tag(TAG).d("请求收入记录：陪练课程API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }




    /**
     * 显示等待框
     */
    private void showWaitDialog() {
        // No dialog is shown when the fragment has no host activity or the activity is finishing.
        if (getAttachActivity() == null) {
            return;
        }

        if (getAttachActivity().isFinishing()) {
            return;
        }

        // The dialog is built lazily and reused. It is rebuilt here only after dismissWaitDialog
        // has dropped the reference.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // If the dialog is already showing, it is dismissed and shown again, so overlapping
        // requests still leave a single dialog.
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

        // If dismiss throws, the reference is cleared so the next showWaitDialog builds a new
        // dialog instead of reusing this one.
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
