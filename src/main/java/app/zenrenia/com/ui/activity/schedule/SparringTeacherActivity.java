/*
 * Shows the sparring teacher list and lets the user mark a teacher as collected, unmark it, or
 * open its details. initData reads the token and user id once from the MMKV store, wires three
 * child-click ids on the adapter, shows the wait dialog and posts the list request;
 * pull-to-refresh waits one second and repeats that request. onChildClick records the tapped
 * position and teacher id in fields, and the collect and cancel requests and their success
 * callbacks read those fields. A successful collect or cancel changes only the cached item's flag
 * instead of reloading the list.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.display.AddCollectTeacherApi;
import app.zenrenia.com.http.api.display.CancelCollectTeacherApi;
import app.zenrenia.com.http.api.schedule.SparringTeacherApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.schedule.SparringTeacherAdapter;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

public class SparringTeacherActivity extends AppActivity implements OnRefreshLoadMoreListener,
        BaseAdapter.OnChildClickListener {
    private final String TAG = SparringTeacherActivity.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SparringTeacherAdapter adapter;
    private BaseDialog waitDialog;
    /**
     * Read once in initData and sent with every request; a token or id changed elsewhere after
     * this screen opens is not picked up here.
     */
    private String token;
    private int userId;
    /**
     * Adapter index of the last tapped row; the collect and cancel callbacks look the item up
     * again at this index when the response arrives.
     */
    private int selectedPosition;
    /**
     * Tid of the last tapped row, sent as the teacher id by both collect requests and passed on to
     * the details screen.
     */
    private int teacherId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sparring_teacher;
    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sparring_teacher_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.sparring_teacher_rv);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        token = MMKVUtils.getInstance().getToken();
        userId = MMKVUtils.getInstance().getUid();
        adapter = new SparringTeacherAdapter(this);
        // Only these three child ids reach onChildClick, and each maps to one branch there.
        adapter.setOnChildClickListener(R.id.item_sparring_teacher_tv_collect, this);
        adapter.setOnChildClickListener(R.id.item_sparring_teacher_tv_favorite, this);
        adapter.setOnChildClickListener(R.id.item_sparring_teacher_ll_teacher_details, this);
        recyclerView.setAdapter(adapter);
        // The dialog opened here is closed by either callback of loadTeacherList.
        showWaitDialog();
        loadTeacherList();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before reloading, so the refresh header stays up for about a second before
        // reloadData finishes it.
        postDelayed(() ->
                reloadData(), 1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The item is read before the id check, so the position and teacher id are saved for every
        // branch, including the details tap.
        SparringTeacherApi.Bean bean = adapter.getItem(position);
        selectedPosition = position;
        teacherId = bean.getTid();
        if (childView.getId() == R.id.item_sparring_teacher_tv_collect) {
            showWaitDialog();
            addCollectTeacher();
        } else if (childView.getId() == R.id.item_sparring_teacher_tv_favorite) {
            showWaitDialog();
            cancelCollectTeacher();
        } else if (childView.getId() == R.id.item_sparring_teacher_ll_teacher_details) {
            Intent intent = new Intent(this, SparringTeacherDetailsActivity.class);
            // Passes the teacher id as an int extra under the key teacher_id; the details screen
            // has to read it with that key and type.
            intent.putExtra("teacher_id", teacherId);
            startActivity(intent);
        }
    }

    private void reloadData() {
        // Closes the pull-to-refresh header first; the wait dialog then covers the time until the
        // new list arrives.
        refreshLayout.finishRefresh();
        showWaitDialog();
        loadTeacherList();
    }

    /**
     * 加载陪练老师列表
     **/
    public void loadTeacherList() {
        SparringTeacherApi api = new SparringTeacherApi();
        api.setToken(token);
        api.setUid(userId);
        // The request completes asynchronously; both callbacks close the wait dialog, so it does
        // not stay open after success or failure.
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpListData<SparringTeacherApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求获取陪练老师API接口失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<SparringTeacherApi.Bean> data) {
                        // Dismissed before the null check so the dialog closes on both branches.
                        dismissWaitDialog();
                        if (data != null) {
                            List<SparringTeacherApi.Bean> list = data.getData();
                            // Replaces the whole adapter list with the server's, so a refresh
                            // drops rows no longer returned; a null response leaves the current
                            // list untouched.
                            adapter.setData(list);
                        } else {
                            Timber.tag(TAG).d("请求获取陪练老师API接口返回数据为空");
                        }
                    }
                });
    }

    /**
     * 添加收藏老师
     **/
    public void addCollectTeacher() {
        AddCollectTeacherApi api = new AddCollectTeacherApi();
        api.setUid(userId);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpData<AddCollectTeacherApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求添加收藏老师API失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<AddCollectTeacherApi.Bean> data) {
                        // The item is fetched by selectedPosition when the response arrives, not
                        // captured at tap time.
                        SparringTeacherApi.Bean bean = adapter.getItem(selectedPosition);
                        // The collect flag is kept as a string: 1 marks a collected teacher, while
                        // the cancel path sets 0.
                        bean.setCollect("1");
                        // Writing the item back at the same index updates that one row without
                        // refetching the list.
                        adapter.setItem(selectedPosition, bean);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 取消收藏老师
     **/
    public void cancelCollectTeacher() {
        CancelCollectTeacherApi api = new CancelCollectTeacherApi();
        api.setUid(userId);
        api.setToken(token);
        api.setTid(teacherId);
        EasyHttp.post(this).api(api)
                .request(new OnHttpListener<HttpData<CancelCollectTeacherApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        Timber.tag(TAG).d("请求取消收藏老师API失败原因：%s", throwable.getMessage());
                        toast(throwable.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<CancelCollectTeacherApi.Bean> data) {
                        SparringTeacherApi.Bean bean = adapter.getItem(selectedPosition);
                        // Mirrors the collect path with flag 0, updating only the cached row.
                        bean.setCollect("0");
                        adapter.setItem(selectedPosition, bean);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 显示等待对话框
     */
    public void showWaitDialog() {
        if (!isFinishing()) {
            // Built once on first use and then reused by every later call.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this)
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // A dialog already up is dismissed and shown again, so overlapping requests end with
            // it visible once.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * 销毁等待对话框
     **/
    public void dismissWaitDialog() {
        // Request callbacks may arrive while the screen is closing; this check skips dismissal
        // then.
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // After a failed dismiss the reference is cleared so the next showWaitDialog
                // builds a new dialog.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }
}
