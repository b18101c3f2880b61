/*
 * Shows a paged list of waiting courses from CourseWaitingApi in a RecyclerView inside a
 * SmartRefreshLayout, and shows an empty layout instead when the first page fails or comes back
 * empty. initView must run before initData, because initData attaches the adapter to the
 * recyclerView that initView looks up. The page field is shared by every request path. reloadData
 * and refresh reset it to 1, load-more increments it, and a failed later page rolls it back. The
 * success callback uses page 1 to decide whether to replace the list or append to it. A wait
 * dialog is shown before each request and dismissed in both callbacks.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.CourseWaitingApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.online.CourseWaitingAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

/**
 * 我的课程----未进行课程页面
 */
public class CourseWaitingFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener {

    private static final String TAG = CourseWaitingFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CourseWaitingAdapter adapter;

    /**
     * One-based page sent to the API; the value 1 makes the success handler clear the adapter
     * before adding items.
     */
    private int page = 1;
    /**
     * uid and token are re-read only in reloadData; refresh and load-more reuse the values cached
     * here.
     */
    private int uid;
    private String token;

    /**
     * Built lazily by showWaitDialog and reused for every later request.
     */
    private BaseDialog waitDialog;
    private LinearLayout emptyLayout;

    private Intent intent;

    private String mParam1;
    private String mParam2;



    public CourseWaitingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseWaitingFragment.
     */
    public static CourseWaitingFragment newInstance(String param1, String param2) {
        // Arguments are kept in the fragment's Bundle so the system can restore them when it
        // recreates the fragment.
        CourseWaitingFragment fragment = new CourseWaitingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courses_waiting;
    }

    @Override
    public void initData() {
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        adapter = new CourseWaitingAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);

        reloadData();
    }


    @Override
    public void initView() {
            refreshLayout = findViewById(R.id.courses_waiting_refresh);
            recyclerView = findViewById(R.id.courses_waiting_rv);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            emptyLayout = findViewById(R.id.courses_waiting_ll_empty);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // The first resume is skipped because initData has already loaded; each later resume
        // reloads from page 1 with fresh credentials.
        if (!first){
            reloadData();
        }
    }


    /**
     * 初始化数据
     */
    public void reloadData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // The dialog is shown before the page reset and the request, and a callback dismisses it.
        showWaitDialog();
        page = 1;
        requestCourseWaiting();

    }

    /**
     * 请求未进行课程Api
     */
    private void requestCourseWaiting() {
        EasyHttp.post(this)
                .api(new CourseWaitingApi()
                        .setUid(uid)
                        .setToken(token)
                        .setPage(page))
                .request(new OnHttpListener<HttpListData<CourseWaitingApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CourseWaitingApi.Bean> data) {

                        // Page 1 replaces the whole list; later pages append to what is already
                        // shown.
                        if (page == 1){
                            adapter.clearData();
                        }
                        List<CourseWaitingApi.Bean> list = data.getData();
                        adapter.addData(list);

                        // An empty page marks the end of the list. A page with items is treated as
                        // the last one unless its size is a multiple of 10: 20 items gives 20 % 10
                        // == 0, so loading continues, while 7 items marks the last page. A final
                        // full page of 10 is only caught when the next request returns nothing.
                        if (list == null || list.size() ==  0){
                            adapter.setLastPage(true);

                            if (page == 1){
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // 不足一页（10 条）时视为最后一页
                            adapter.setLastPage(list.size() % 10 != 0);

                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // A failed first page shows the empty layout; a failed later page keeps
                        // the already loaded list visible.
                        if (page == 1){
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // This rolls back the increment from loadNextPage, so the next load-more
                        // asks for the same page again; page 1 never goes below 1.
                        if (page > 1) {
                            page--;
                        }

                        Timber.tag(TAG).d("请求在线课程：未进行课程Api失败原因：%s", e.getMessage());

                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    private void loadNextPage() {
        // The footer animation is ended at once, and the wait dialog shows progress for the real
        // request.
        refreshLayout.finishLoadMore();
        page++;
        showWaitDialog();
        requestCourseWaiting();
    }

    /**
     * Refresh resets only the page; the success handler clears the old items when page 1 arrives.
     */
    private void refreshData() {
        refreshLayout.finishRefresh();
        page = 1;
        showWaitDialog();
        requestCourseWaiting();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The last-page flag is set by the success handler. Once it is set, the footer stops and
        // no request is sent.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
            return;
        }
        // The request starts one second after the pull gesture.
        postDelayed(this::loadNextPage, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(this::refreshData, 1000);
    }



    /**
     * Does nothing when the fragment is detached or the activity is finishing. If dismiss throws,
     * the dialog is dropped so the next showWaitDialog builds a new one.
     */
    private void dismissWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {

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
     * 显示等待框
     */
    private void showWaitDialog() {
        // The same guard applies here. A dialog that is already showing is dismissed and then
        // shown again, so that back-to-back requests reuse one instance.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // 避免当前界面已经 Dialog 情况下再次显示的问题
            if (waitDialog.isShowing()){
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }
}
