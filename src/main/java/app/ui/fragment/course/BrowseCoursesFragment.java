/*
 * Loads the signed-in user's browsed courses from the server and shows them in a RecyclerView,
 * grouped into sections by course type. Setup runs through initView, which finds the views, and
 * then initData, which builds the adapter and starts the first load. Every load, whether first, on
 * resume or on pull-to-refresh, goes through loadData, which re-reads uid and token, shows the
 * shared wait dialog and calls requestCourses. The response is split into one BrowseCoursesBean
 * per type before it reaches the adapter. Tapping a course inside a group opens
 * SuperPlayerActivity with that course's id.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.CoursesOfBrowseApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.course.BrowseCoursesAdapter;
import app.zenrenia.com.ui.adapter.course.BrowseCoursesCommonAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.BrowseCoursesBean;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.sdk.util.ListUtils;

import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *    desc   : 浏览列表界面
 */
public final class BrowseCoursesFragment extends AppFragment<AppActivity> implements
        OnRefreshListener {

    /**
     * Assigned in initView; both pull-to-refresh callbacks go through it, so initView must run
     * before any refresh.
     */
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    /**
     * One wait dialog per fragment, built lazily by showWaitDialog and reused by every load;
     * dismissDialog sets it back to null if dismissing throws.
     */
    private BaseDialog waitDialog;

    /**
     * uid and token are read from MMKVUtils again in each loadData, so every request carries the
     * values stored at that moment rather than those seen when the fragment was created.
     */
    private int uid;
    private String token;      // token

    private static final String TAG = BrowseCoursesFragment.class.getSimpleName();
    /**
     * 适配器
     */
    private BrowseCoursesAdapter adapter;

    /**
     * hide dialog
     */
    private void dismissDialog() {
        // With no attached activity there is no window for the dialog, so nothing is done.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference makes the next showWaitDialog build a fresh dialog
                // instead of reusing one that failed to dismiss.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 下拉刷新后，加载第一页数据
     */
    private void reloadAfterRefresh() {
        // The refresh indicator is closed first, and then loadData shows the modal wait dialog
        // while the request runs.
        refreshLayout.finishRefresh();
        loadData();
    }

    /**
     * 创建一个fragment
     */
    public static BrowseCoursesFragment newInstance(int index) {
        BrowseCoursesFragment fragment = new BrowseCoursesFragment();
        Bundle bundle = new Bundle();
        // Stores the index in the arguments Bundle, which Android keeps when it recreates the
        // fragment.
        bundle.putInt("fragment_index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示等待框
     */
    private void showWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            // The dialog is created only on first use and then kept in the field for later loads.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // If a dialog is still up from an earlier load, it is dismissed and shown again, so at
            // most one instance is ever visible.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browse_courses;
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        // Uses recyclerView, so initView must already have run when this is called.
        adapter = new BrowseCoursesAdapter(getAttachActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnChildClickListener(new BrowseCoursesAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(BrowseCoursesCommonAdapter commonAdapter,int position,int childPosition) {
                // 去查看选中课程详情
                BrowseCoursesBean bean = adapter.getItem(position);
                // position picks the type group and childPosition picks the course inside it; for
                // group 1, child 2, the id comes from the third course of the second group.
                List<CoursesOfBrowseApi.Bean> data = bean.getData();
                CoursesOfBrowseApi.Bean courseDetail= data.get(childPosition);
                int courseId = courseDetail.getId();

                Intent intent = new Intent();
                intent.setClass(getAttachActivity(), SuperPlayerActivity.class);
                intent.putExtra("course_id",courseId);
                intent.putExtra("status",courseId);
                startActivity(intent);
            }
        });

        // This is the first load; onFragmentResume skips its first call so the list is not
        // requested twice at startup.
        loadData();
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.browse_courses_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.browse_courses_rv);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Later resumes reload the list, so courses browsed elsewhere show up when the user comes
        // back.
        if (!first) {
            loadData();
        }
    }

    public void loadData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        requestCourses();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reload is postponed by 1000 ms, and the refresh header stays open until
        // reloadAfterRefresh calls finishRefresh.
        postDelayed(this::reloadAfterRefresh, 1000);
    }

    //浏览列表界面
    public void requestCourses() {
        CoursesOfBrowseApi api = new CoursesOfBrowseApi();
        api.setToken(token);
        api.setUid(uid);
        // The request result goes to one of two callbacks, and both of them call dismissDialog.
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CoursesOfBrowseApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<CoursesOfBrowseApi.Bean> result) {
                        List<CoursesOfBrowseApi.Bean> listData = result.getData();

                        List<BrowseCoursesBean> dataList = new ArrayList<>();
                        // 分类添加数据
                        Map<String, List<CoursesOfBrowseApi.Bean>> groupMap = ListUtils.groupByField("type", listData);
                        // An empty grouping leaves dataList empty, and setData below then shows an
                        // empty list. As an example, courses of types a, b, a give two beans: a
                        // with two courses and b with one.
                        if (groupMap.size() != 0){
                            Set<Map.Entry<String, List<CoursesOfBrowseApi.Bean>>> entries = groupMap.entrySet();
                            for (Map.Entry<String, List<CoursesOfBrowseApi.Bean>> entry : entries) {
                                Object objValue = entry.getValue();
                                String keyName = entry.getKey();

                                BrowseCoursesBean bean = new BrowseCoursesBean();
                                // The value was read into an Object, so it is cast back to the
                                // bean list type before it is stored.
                                bean.setData((List<CoursesOfBrowseApi.Bean>) objValue);
                                bean.setType(keyName);
                                dataList.add(bean);
                            }
                        }

                        // Replaces the adapter's content with the new groups on every successful
                        // load.
                        adapter.setData(dataList);
                        dismissDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Failure leaves the list that was already shown; the message is logged,
                        // shown as a toast, and the dialog is closed.
                        Timber.tag(TAG).d("请求我浏览的课程Api失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissDialog();
                    }
                });
    }
}
