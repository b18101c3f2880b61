/*
 * Shows the signed-in user's posts screen. On start it reads the cached uid and token, shows a
 * loading dialog and posts them through MyPostsApi. Both the failure and the success callback go
 * through onRequestFinished to close that dialog, and a failed or non-200 reply shows its message
 * as a toast. showWaitDialog and dismissWaitDialog share one lazily built BaseDialog, which is
 * reused for every show.
 */
package app.zenrenia.com.ui.activity.mine;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.MyPostsApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.CourseHoursAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import timber.log.Timber;

public class MyPostsActivity extends AppActivity implements OnRefreshLoadMoreListener {
    // 日志
    private static final String TAG = MyPostsActivity.class.getSimpleName();
    // 刷新布局
    private SmartRefreshLayout refreshLayout;
    // 我的提问
    private WrapRecyclerView recyclerView;
    // 课时Adapter
    private CourseHoursAdapter adapter;
    // 用户id
    private int uid;
    // 用户token
    private String token;

    // 加载动画弹窗
    private BaseDialog waitDialog;

    /**
     * 显示加载动画
     */
    private void showWaitDialog() {
        // Nothing is shown once the activity is finishing, so a late call made while the screen
        // closes leaves no dialog behind.
        if (this.isFinishing()) {
            return;
        }
        // The dialog is built only on first use. If dismissWaitDialog clears the field after a
        // failed dismiss, the next call here builds a fresh one.
        if (this.waitDialog == null) {
            WaitDialog.Builder builder = new WaitDialog.Builder(this);
            builder.setMessage(this.getString(R.string.common_loading));
            this.waitDialog = builder.create();
        }
        // A dialog that is already visible is dismissed first and shown again, so repeated calls
        // restart the same single dialog.
        if (this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
        this.waitDialog.show();
    }

    /**
     * 请求任务完成
     */
    public static void onRequestFinished(MyPostsActivity activity) {
        // 隐藏等待弹窗
        activity.dismissWaitDialog();
    }

    /**
     * 返回日志标签
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * 隐藏加载动画
     */
    private void dismissWaitDialog() {
        if (this.isFinishing()) {
            return;
        }
        // A dismiss failure is caught and the field is set to null, so the next showWaitDialog
        // builds a new dialog instead of reusing this one.
        try {
            if (this.waitDialog != null && this.waitDialog.isShowing()) {
                this.waitDialog.dismiss();
            }
        } catch (Exception e) {
            this.waitDialog = null;
            e.printStackTrace();
        }

    }

    /**
     * 请求我的提问Api
     */
    private void requestMyPosts() {
        // The request is built with this activity passed in. uid and token come from the fields
        // that initData fills just before it calls this method.
        PostRequest httpRequest =  EasyHttp.post(this);
        MyPostsApi mapi = new MyPostsApi();
        mapi.setUid(uid);
        mapi.setToken(token);

        httpRequest.api(mapi).request(new OnHttpListener<HttpListData<MyPostsApi.Bean>>() {

            @Override
            public void onHttpFail(Throwable e) {
                Timber.tag(TAG).d("请求我的提问Api失败原因：%s", e.getMessage());
                // 提示
                toast(e.getMessage());
                // 隐藏等待弹窗
                onRequestFinished(MyPostsActivity.this);
            }

            @Override
            public void onHttpSuccess(HttpListData<MyPostsApi.Bean> result) {
                // A null result, or any code other than 200, counts as an error. A toast appears
                // only when a result exists to carry a message, and the dialog is closed on every
                // path.
                if (result == null || result.getCode() != 200) {
                    // 提示错误
                    if (result != null) {
                        toast(result.getMessage());
                    }
                }

                // 隐藏等待弹窗
                onRequestFinished(MyPostsActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_posts;
    }

    @Override
    public void initData() {
        // 获取缓存信息
        uid = MMKVUtils.getInstance().getUid();
        // Both values must be loaded before requestMyPosts runs, because the request copies them
        // from these fields.
        token = MMKVUtils.getInstance().getToken();
        // 显示等待弹窗
        showWaitDialog();
        // 请求数据
        requestMyPosts();

    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.activity_my_posts_refresh);
        recyclerView = findViewById(R.id.activity_my_posts_rv);

        // The adapter is attached to the list while it is still empty.
        adapter = new CourseHoursAdapter(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting, so this screen inverts whatever the
        // parent enables.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
