/*
 * Shows the signed-in user's collected courses grouped by type, opens a course when it is tapped,
 * and removes a course from the collection when it is long-pressed. initView wires the views and
 * the refresh listener, and initData builds the adapter with its click handlers before starting
 * the first load. Each load goes through loadData, which refreshes uid and token, shows the wait
 * dialog and calls requestCollectCourses. A long press stores the chosen course id in
 * selectedCourseId, shows the dialog and calls cancelCollect. On a 200 reply, cancelCollect chains
 * straight into requestCollectCourses, which redraws the list and closes the dialog.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.display.CancelCollectCourseApi;
import app.zenrenia.com.http.api.mine.CoursesOfCollectApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.course.CollectCoursesAdapter;
import app.zenrenia.com.ui.adapter.course.CollectCoursesCommonAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.CollectCoursesBean;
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
 *    desc   : 收藏列表
 */
public final class CollectCoursesFragment extends AppFragment<AppActivity> implements
        OnRefreshListener{

    /**
     * Assigned in initView and used again by reloadAfterRefresh to close the refresh header.
     */
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    /**
     * Shared by every load and by the cancel flow; it is created lazily in showWaitDialog and set
     * to null in dismissDialog if dismissing fails.
     */
    private BaseDialog waitDialog;

    /**
     * uid and token are read again from MMKVUtils in loadData, and both are sent with the list
     * request and the cancel request.
     */
    private int uid;
    private String token;      // token
    private String courseType;
    /**
     * Written by both click callbacks; cancelCollect reads it, so it must be set before
     * cancelCollect runs, as the long-click handler does.
     */
    private int selectedCourseId;       // 当前选中的课程id

    private static final String TAG = CollectCoursesFragment .class.getSimpleName();
    /**
     * 适配器
     */
    private CollectCoursesAdapter adapter;

    /**
     * show dialog
     */
    private void showWaitDialog() {
        // No attached activity means no window to host the dialog, so the call does nothing.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // If an earlier dialog is still showing, it is dismissed and shown again, so a cancel
            // that follows a load never stacks two dialogs.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }
    /**
     * hide dialog
     */
    private void dismissDialog() {
        // The activity is checked before touching the dialog, because the callbacks that call this
        // can run after the fragment has lost its activity.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Clearing the field forces showWaitDialog to build a new dialog next time.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 下拉刷新后，加载第一页数据
     */
    private void reloadAfterRefresh() {
        // The refresh header is closed before loadData puts up the modal wait dialog.
        refreshLayout.finishRefresh();
        loadData();
    }

    /**
     * 创建一个fragment
     */
    public static CollectCoursesFragment newInstance(int index) {
        CollectCoursesFragment fragment = new CollectCoursesFragment();
        Bundle bundle = new Bundle();
        // Stores the index in the arguments Bundle, which Android restores when it recreates the
        // fragment.
        bundle.putInt("fragment_index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_courses;
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        // Uses recyclerView from initView, so initView must have run first.
        adapter = new CollectCoursesAdapter(getAttachActivity());

        adapter.setOnChildClickListener(new CollectCoursesAdapter.OnChildClickListener() {
            /**
             * 子项被点击时回调
             *
             * @param adapter        RecyclerView 适配器
             * @param parentPosition 父项下标
             * @param childPosition  子项下标
             */
            @Override
            public void onChildClick(CollectCoursesCommonAdapter adapter,int parentPosition, int childPosition) {
                // The callback parameter named adapter hides the field, so the fragment's adapter
                // is reached through CollectCoursesFragment.this.
                CollectCoursesBean bean = CollectCoursesFragment.this.adapter.getItem(parentPosition);
                // parentPosition picks the type group and childPosition picks the course within
                // it; parent 0, child 1 gives the second course of the first group.
                selectedCourseId =  bean.getData().get(childPosition).getId();

                // 去查看选中课程详情
                Intent intent = new Intent();
                intent.setClass(getAttachActivity(), SuperPlayerActivity.class);
                intent.putExtra("course_id",selectedCourseId);
                // A tap always opens the player with status 0, whatever the course.
                intent.putExtra("status",0);
                startActivity(intent);

            }

            @Override
            public void onChildLongClick(CollectCoursesCommonAdapter adapter,int parentPosition, int childPosition) {
                CollectCoursesBean bean = CollectCoursesFragment.this.adapter.getItem(parentPosition);
                // The id is saved before cancelCollect is called, because cancelCollect reads it
                // from this field rather than taking it as an argument.
                selectedCourseId =  bean.getData().get(childPosition).getId();

                // 取消收藏
                showWaitDialog();
                cancelCollect();
            }
        });

        recyclerView.setAdapter(adapter);

        // This is the first load; onFragmentResume skips its first call, which prevents a second
        // request at startup.
        loadData();
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.collect_courses_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.collect_courses_rv);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onFragmentResume(boolean first) {
        // Returning to the fragment later reloads the list, so changes made on other screens
        // appear.
        if (!first) {
            loadData();
        }
    }

    public void loadData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        // courseType is set to "cs" on every load.
        courseType = "cs";

        showWaitDialog();
        requestCollectCourses();
    }

    // 取消收藏
    public void cancelCollect() {
        CancelCollectCourseApi api = new CancelCollectCourseApi();
        api.setUid(uid);
        api.setToken(token);
        // Sends the id chosen by the latest long press; a second long press before the reply
        // arrives replaces it.
        api.setCid(selectedCourseId);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<CancelCollectCourseApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<CancelCollectCourseApi.Bean> result) {

                        // On code 200 the dialog stays open, and the list request below takes over
                        // and closes it when it finishes.
                        if (result != null && result.getCode() == 200) {
                            // 重新请求收藏课程列表
                            requestCollectCourses();
                        } else {
                            dismissDialog();
                            // Any code other than 200 closes the dialog and shows the server's
                            // message.
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求取消收藏课程Api失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissDialog();
                    }
                });
    }

    //请求我收藏的课程
    public void requestCollectCourses() {
        CoursesOfCollectApi api = new CoursesOfCollectApi();
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CoursesOfCollectApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<CoursesOfCollectApi.Bean> result) {
                        // Only code 200 replaces the list; any other code keeps the current rows
                        // and only shows the message.
                        if (result != null && result.getCode() == 200) {
                            List<CoursesOfCollectApi.Bean> listData = result.getData();

                            List<CollectCoursesBean> dataList = new ArrayList<>();
                            // 分类添加数据
                            Map<String, List<CoursesOfCollectApi.Bean>> groupMap = ListUtils.groupByField("type", listData);
                            if (groupMap.size() !=0 ){
                                Set<Map.Entry<String, List<CoursesOfCollectApi.Bean>>> entries = groupMap.entrySet();
                                for (Map.Entry<String, List<CoursesOfCollectApi.Bean>> entry : entries) {
                                    Object objValue = entry.getValue();
                                    String keyName = entry.getKey();

                                    CollectCoursesBean bean = new CollectCoursesBean();
                                    // The value was read into an Object, so it is cast back to the
                                    // bean list type before it is stored.
                                    bean.setData((List<CoursesOfCollectApi.Bean>) objValue);
                                    bean.setType(keyName);
                                    dataList.add(bean);
                                }
                            }

                            adapter.setData(dataList);
                            dismissDialog();
                        } else {
                            toast(result.getMessage());
                        }
                        // Runs on every success path, so the dialog closes whether or not the code
                        // was 200.
                        dismissDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Failure keeps the list already shown; the message is logged, shown as a
                        // toast, and the dialog is closed.
                        Timber.tag(TAG).d("请求我收藏的课程Api失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissDialog();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reload runs 1000 ms later, and the refresh header stays open until
        // reloadAfterRefresh closes it.
        postDelayed(this::reloadAfterRefresh, 1000);
    }
}
