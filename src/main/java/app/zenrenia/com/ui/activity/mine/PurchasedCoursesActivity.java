package app.zenrenia.com.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.CoursesOfBuyApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.course.CourseCommentsActivity;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.course.PurchasedCoursesAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import timber.log.Timber;

/**
 * 名称：PurchasedCoursesActivity
 * 描述： 我购买的课程
 */
public class PurchasedCoursesActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshListener {
    private static final String TAG = PurchasedCoursesActivity.class.getSimpleName();
    public static String getTag() {
        return TAG;
    } // End of getTag method

    private LinearLayout emptyView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PurchasedCoursesAdapter adapter;
    private BaseDialog waitDialog;

    // 登录口令
    private String token;

    // 用户 Id
    private int uid;

    /**
     * 进入课程播放页
     * @param recyclerView  recyclerView
     * @param itemView      itemView
     * @param position      position 索引
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        CoursesOfBuyApi.Bean item = adapter.getItem(position);
        int courseId = item.getId();
        Intent intent = new Intent();
        intent.setClass(PurchasedCoursesActivity.this,
                SuperPlayerActivity.class);
        // 课程 ID
        intent.putExtra("course_id", courseId);
        intent.putExtra("status", courseId);
        startActivity(intent);
    } // End of onChildClick method

    /**
     * 显示等待对话框
     */
    private void showWaitDialog() {
        if (isFinishing()) {
            return;
        } // End of if
        // The wait dialog is built once and reused across refreshes.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        } // End of if
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        } // End of if
        waitDialog.show();
    } // End of showWaitDialog method

    /**
     * 隐藏等待对话框
     */
    private void dismissWaitDialog() {
        // Skipped while finishing so no dialog call runs on a closing activity.
        if (isFinishing()) {
            return;
        } // End of if
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            } // End of if
        } catch (Exception e) {
            // A dismiss failure clears the reference so a fresh dialog is created next time.
            waitDialog = null;
            e.printStackTrace();
        } // End of try ~ catch
    } // End of dismissWaitDialog method

    /**
     * 进入课程评论
     * @param itemView
     * @param position
     */
    private void openCourseComments(View itemView, int position) {
        CoursesOfBuyApi.Bean coursesOfBuyBean = adapter.getItem(position);
        int courseId = coursesOfBuyBean.getId();
        Intent intent = new Intent();
        intent.setClass(PurchasedCoursesActivity.this, CourseCommentsActivity.class);
        intent.putExtra("course_id", courseId);
        this.startActivity(intent);
    } // End of openCourseComments method

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchased_courses;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.purchased_courses_refresh);
        recyclerView = findViewById(R.id.purchased_courses_rv);
        emptyView = findViewById(R.id.purchased_courses_ll_empty);
        // Registers this activity as the refresh listener; onRefresh is called on pull-down.
        refreshLayout.setOnRefreshListener(PurchasedCoursesActivity.this);
    } // End of initView method

    @Override
    public void initData() {
        // 登录 uid
        uid = MMKVUtils.getInstance().getUid();
        // 登录口令
        token = MMKVUtils.getInstance().getToken();
        adapter = new PurchasedCoursesAdapter(PurchasedCoursesActivity.this);

        // 课程点评
        adapter.setCallback((itemView, position) -> {
            openCourseComments(itemView, position);
        });

        // Both the enter icon and the row body route to onChildClick, so either opens the player.
        adapter.setOnChildClickListener(R.id.item_purchased_courses_img_enter, PurchasedCoursesActivity.this);
        adapter.setOnChildClickListener(R.id.item_purchased_courses_ll_main, PurchasedCoursesActivity.this);
        recyclerView.setAdapter(adapter);
        // 显示等待对话框
        showWaitDialog();
        // 请求我购买的课程
        requestPurchasedCourses();
    } // End of initData method

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits one second before refreshing, then refreshData ends the pull animation and shows
        // the wait dialog instead.
        postDelayed(() -> {
            // 刷新数据
            refreshData();
        }, 1000);
    } // End of onRefresh method

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        refreshLayout.finishRefresh();
        // 显示等待对话框
        showWaitDialog();
        requestPurchasedCourses();
    } // End of refreshData method

    /**
     * 请求我购买的课程数据
     */
    private void requestPurchasedCourses() {
        CoursesOfBuyApi api = new CoursesOfBuyApi();
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(PurchasedCoursesActivity.this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CoursesOfBuyApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求我购买的课程Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    } // End of onHttpFail method

                    @Override
                    public void onHttpSuccess(HttpListData<CoursesOfBuyApi.Bean> result) {
                        // Only code 200 updates the list; a null or empty list shows the empty
                        // view and still clears the adapter.
                        if (result != null && result.getCode() == 200) {
                            List<CoursesOfBuyApi.Bean> beans = result.getData();
                            if (beans == null || beans.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            } // End of if
                            adapter.setData(beans);
                        } else {
                            // Reached also when result is null, in which case getMessage would
                            // throw before the dialog is dismissed.
                            toast(result.getMessage());
                        } // End of if
                        dismissWaitDialog();
                    } // End of onHttpSuccess method
                }); // End of e_2
    } // End of requestPurchasedCourses method

    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    } // End of isSwipeBackEnabled method
} // End of PurchasedCoursesActivity class
