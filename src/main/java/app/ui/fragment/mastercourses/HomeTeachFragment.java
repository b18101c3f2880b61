/*
 * Shows the current user's teaching sessions as a paged list with pull-to-refresh and load-more,
 * and lets the user cancel a session, enter its room or add a new one. loadUserInfo reads uid and
 * token from MMKV storage and starts at page 1. loadHomeTeachList is the single list loader, and
 * refresh, load-more, deletion and results from child screens all lead back to it. The fields
 * page, roomId and teacherId are shared state: a row click sets roomId and teacherId before the
 * delete or room-entry request reads them, and page must be set before each list request. Each
 * request shows the wait dialog first and closes it in its callbacks.
 */
package app.ui.fragment.mastercourses;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.home.DelHomeTeachApi;
import app.zenrenia.com.http.api.home.HomeTeachApi;
import app.zenrenia.com.http.api.index.IsTeacherApi;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.activity.mine.AddOnlineCourseActivity;
import app.zenrenia.com.ui.adapter.HomeTeachAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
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

/**
 * 首页：在线课程-授课
 */
public class HomeTeachFragment extends AppFragment<AppActivity>
        implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {
    /**
     * Tag for the Timber debug lines logged when a request fails.
     */
    private static final String TAG = HomeTeachFragment.class.getSimpleName();

    /**
     * 等待框
     */
    private BaseDialog waitDialog;

    private HomeTeachAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;

    /**
     * One-based page sent with each list request. Refresh, credential reload and deletion reset it
     * to 1, loadNextPage raises it, and a failed later-page load lowers it again.
     */
    private int page = 1;
    private int userId;
    private String token;
    /**
     * Room of the row last clicked. deleteHomeTeach and checkRoomEntry read it, so onChildClick
     * must set it before either runs.
     */
    private int roomId;
    /**
     * Teacher of the last clicked row, passed on to the video call screen.
     */
    private int teacherId;

    // 显示等待框
    private void showWaitDialog() {
        // Without an attached, live activity the dialog cannot be built or shown, so the call does
        // nothing.
        if (getAttachActivity() == null){
            return;
        }
        if (getAttachActivity().isFinishing()) {
            return;
        }
        // The dialog is built lazily once and then reused. dismissWaitDialog clears it after a
        // dismiss error, so the next call builds a new one.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        // A dialog that is already showing is dismissed and shown again, so overlapping requests
        // share one dialog.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    // 关闭等待框
    private void dismissWaitDialog() {
        if (getAttachActivity() == null){
            return;
        }
        if (getAttachActivity().isFinishing()) {
            return;
        }
        try {
            if (waitDialog != null && waitDialog.isShowing()){
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // Dropping the reference after a failed dismiss makes showWaitDialog build a fresh
            // dialog next time.
            waitDialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_teach;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.home_teach_refresh_layout);
        recyclerView = findViewById(R.id.home_teach_recycler_view);
        emptyLayout = findViewById(R.id.home_teach_ll_empty);
        LinearLayout bottomLayout = findViewById(R.id.home_teach_ll_bottom);
        // The bottom bar is hidden, but the add text inside the layout is still wired to onClick.
        bottomLayout.setVisibility(View.GONE);
        TextView addTx = findViewById(R.id.home_teach_tv_add);
        setOnClickListener(addTx);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        adapter = new HomeTeachAdapter(getAttachActivity());
        adapter.setOnChildClickListener(R.id.item_home_teach_tv_cancel,this);
        adapter.setOnChildClickListener(R.id.item_home_teach_tv_enter,this);
        recyclerView.setAdapter(adapter);
        // The first load happens here. onFragmentVisible skips the first visibility so the list is
        // not fetched twice.
        loadUserInfo();
    }

    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        if (isFirstVisible){
            return;
        }
        // Each later return to this fragment re-reads credentials and reloads page 1, so changes
        // made elsewhere appear.
        loadUserInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh runs after a 1000 ms delay. refreshHomeTeach then closes the header and
        // restarts at page 1.
        postDelayed(this::refreshHomeTeach, 1000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // loadHomeTeachList sets the adapter's last-page flag. When it is set, the footer closes
        // at once and load-more stays off until a page-1 load turns it back on.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        }else {
            postDelayed(this::loadNextPage, 1000);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The add text is the only view given this listener in initView, so every click here
        // starts the teacher check.
        showWaitDialog();
        checkTeacher();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        HomeTeachApi.Bean item = adapter.getItem(position);
        // The row's ids are stored before branching, because the delete confirmation and the
        // room-entry request read these fields later, asynchronously.
        roomId = item.getRoomId();
        teacherId = item.getTeacherId();
        int viewId = childView.getId();
        if (viewId == R.id.item_home_teach_tv_cancel) {
            showDeleteConfirm();
        } else if (viewId == R.id.item_home_teach_tv_enter){
            showWaitDialog();
            checkRoomEntry();
        }
    }

    // 加载下一页
    private void loadNextPage() {
        refreshLayout.finishLoadMore();
        // page is raised before the request. On failure, loadHomeTeachList lowers it again so the
        // next load-more asks for the same page.
        page++;
        showWaitDialog();
        loadHomeTeachList();
    }

    // 刷新首页
    private void refreshHomeTeach() {
        refreshLayout.finishRefresh();
        page = 1;
        showWaitDialog();
        loadHomeTeachList();
    }

    void onDeleteConfirmed(BaseDialog dialog) {
        // The wait dialog opened here stays up through the deletion and the list reload that
        // follows it.
        showWaitDialog();
        deleteHomeTeach();
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo(){
        // Credentials are re-read on every call, so later requests use whatever uid and token are
        // stored now.
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        page = 1;
        loadHomeTeachList();
    }

    // 取消首页在线课程-授课 API
    private void deleteHomeTeach(){
        EasyHttp.post(getAttachActivity())
                .api(new DelHomeTeachApi().setToken(token).setUid(userId).setRoomId(roomId))
                .request(new OnHttpListener<HttpData<DelHomeTeachApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DelHomeTeachApi.Bean> result) {
                        // After a successful delete the list reloads from page 1. That load's
                        // callbacks close the wait dialog opened before deletion.
                        page = 1;
                        loadHomeTeachList();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("\u8bf7\u6c42\u53d6\u6d88\u9996\u9875\uff1a\u5728\u7ebf\u8bfe\u7a0b-\u6388\u8bfeAPI\u5931\u8d25\u539f\u56e0\uff1a%s", e.getMessage());
                        toast(e.getMessage());
                        // No reload follows a failure, so the dialog is closed here.
                        dismissWaitDialog();
                    }
                });
    }

    // 在线课程-授课 API
    private void loadHomeTeachList(){
        EasyHttp.post(this)
                .api(new HomeTeachApi()
                .setUid(userId)
                .setToken(token)
                .setPage(page))
                .request(new OnHttpListener<HttpListData<HomeTeachApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<HomeTeachApi.Bean> result) {
                        // Page 1 replaces the whole list and turns load-more back on after
                        // onLoadMore may have disabled it.
                        if (page == 1) {
                            adapter.clearData();
                            refreshLayout.setNoMoreData(false);
                        }
                        List<HomeTeachApi.Bean> teachList = result.getData();
                        adapter.addData(teachList);
                        // An empty result marks the last page, and the empty view shows only if
                        // page 1 itself is empty, so earlier rows stay visible. For a non-empty
                        // result, size % 10 != 0 marks the last page. For example, 7 rows gives 7,
                        // which stops load-more, while exactly 10 rows gives 0 and allows one more
                        // request.
                        if (teachList == null || teachList.size() == 0) {
                            adapter.setLastPage(true);
                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 不足一页（10 条）即为最后一页
                            adapter.setLastPage(teachList.size() % 10 != 0);
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // A failure on page 1 shows the empty view. On later pages, page is
                        // lowered to undo loadNextPage's increment and the loaded rows stay
                        // visible.
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            page--;
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        Timber.tag(TAG).d("\u8bf7\u6c42\u9996\u9875\uff1a\u5728\u7ebf\u8bfe\u7a0b-\u6388\u8bfeAPI\u5931\u8d25\u539f\u56e0\uff1a%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    // 判断是否可以进入房间 API
    private void checkRoomEntry(){
        EasyHttp.post(this)
                .api(new IsEnterRoomApi()
                .setUid(userId).setToken(token).setRoomId(roomId))
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {
                        // The dialog is closed before branching, because both outcomes need no
                        // further waiting.
                        dismissWaitDialog();
                        IsEnterRoomApi.Bean bean = result.getData();
                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        // An ifX of 1 allows entry. Any other value shows the server's txt as a
                        // toast instead.
                        if (ifX == 1) {
                            // 可以进入房间，跳转到视频通话页面
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            // room_id: 房间id
                            intent.putExtra("room_id", String.valueOf(roomId));
                            // user_id: 登录的用户id
                            intent.putExtra("user_id", String.valueOf(userId));
                            // teacher_id: 直播老师id
                            intent.putExtra("teacher_id", String.valueOf(teacherId));
                            // The list reloads through loadUserInfo only when the result callback
                            // reports 1018. Other codes leave it as it is.
                            startActivityForResult(intent, (requestCode, data) -> {
                                /* 解析处理结果 */
                                if (requestCode == 1018){
                                    loadUserInfo();
                                }
                            });
                        } else {
                            toast(txt);
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("\u8bf7\u6c42\u662f\u5426\u53ef\u4ee5\u8fdb\u5165\u623f\u95f4API\u5931\u8d25\u539f\u56e0\uff1a%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    // 判断是否老师 API
    private void checkTeacher(){
        EasyHttp.post(this)
                .api(new IsTeacherApi()
                .setUid(userId).setToken(token).setTeacherId(userId))
                .request(new OnHttpListener<HttpData<IsTeacherApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<IsTeacherApi.Bean> result) {
                        dismissWaitDialog();
                        // A value of 1 opens the add-course screen and 0 shows a prompt to apply.
                        // Any other value only closes the dialog.
                        if (result.getData().getIfTeacher() == 1){
                            // 要加入授课，跳转到添加在线课程页面
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), AddOnlineCourseActivity.class);
                            startActivityForResult(intent, (requestCode, data) -> {
                                /* 解析处理结果 */
                                if (requestCode == 1011){
                                    // The list reloads only when the add-course screen returns
                                    // 1011.
                                    loadUserInfo();
                                }
                            });
                        } else if (result.getData().getIfTeacher() == 0){
                            toast(getAttachActivity().getResources().getString(R.string.please_apply_to_be_a_teacher));
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("\u8bf7\u6c42\u662f\u5426\u662f\u8001\u5e08API\u5931\u8d25\u539f\u56e0\uff1a%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    // 确认删除对话框
    private void showDeleteConfirm() {
        // The dialog only asks. Any deletion goes through the listener built around this fragment,
        // using the roomId stored by onChildClick.
        new MessageDialog.Builder(getAttachActivity())
                .setMessage(getResources().getString(R.string.confirm_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ActionDialogListener(this))
                .show();
    }
}
