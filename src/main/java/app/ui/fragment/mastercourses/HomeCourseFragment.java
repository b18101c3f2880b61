/*
 * Shows a paged list of home courses with pull-to-refresh and load-more, loading page 1 during
 * data setup and again each later time the fragment becomes visible. Every load goes through
 * requestCourseList, which reads the shared page counter, and its callbacks switch between the
 * list and an empty layout. The enter button asks the server whether the room can be entered and,
 * if so, opens the video call activity; the cancel button opens a confirm dialog whose confirm
 * action does nothing. One reusable wait dialog is shown before each request and dismissed in its
 * callbacks.
 */
package app.ui.fragment.mastercourses;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.home.HomeCourseApi;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.adapter.HomeCourseAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

public class HomeCourseFragment extends AppFragment<AppActivity> implements BaseAdapter.OnChildClickListener, OnRefreshLoadMoreListener {
    private static final String TAG = HomeCourseFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    private HomeCourseAdapter adapter;
    private BaseDialog waitDialog;

    /**
     * The page number sent to HomeCourseApi starts at 1. loadData and refresh reset it, loadMore
     * raises it, and a failed later-page request lowers it.
     */
    private int page = 1;
    private int uid;
    private String token;
    /**
     * roomId and teacherId hold the item last tapped in onChildClick; checkEnterRoom and the
     * launched intent read them later.
     */
    private int roomId;
    private int teacherId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_course;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.home_course_refresh_layout);
        recyclerView = findViewById(R.id.home_course_recycler_view);
        emptyLayout = findViewById(R.id.home_course_ll_empty);
        LinearLayout mLlBottom = findViewById(R.id.home_course_ll_bottom);
        // The bottom bar is always hidden here, while the add button is still registered through
        // setOnClickListener.
        mLlBottom.setVisibility(View.GONE);
        setOnClickListener(findViewById(R.id.home_course_tv_add));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {

        adapter = new HomeCourseAdapter(getAttachActivity());
        adapter.setOnChildClickListener(R.id.item_home_course_tv_enter, this);
        recyclerView.setAdapter(adapter);

        // This is the first load; onFragmentVisible skips its first call so the load is not
        // repeated.
        loadData();
    }

    @Override
    public void onFragmentVisible(boolean first) {
        // The first visibility comes with initData's load, so only later returns to this fragment
        // reload page 1.
        if (!first) {
            loadData();
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The tapped item's room and teacher ids are stored before the switch, so the room check
        // and the intent extras both use that item.
        roomId = adapter.getItem(position).getRoomId();
        teacherId = adapter.getItem(position).getTeacherId();

        switch (childView.getId()) {
            case R.id.item_home_course_tv_cancel:
                showDeleteDialog();
                break;
            case R.id.item_home_course_tv_enter:
                showLoading();
                checkEnterRoom();
                break;
            default:
                break;
        }

    }

    public void loadData() {
        // Re-reads uid and token on each load, so values changed in MMKVUtils reach the next
        // request.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showLoading();
        page = 1;
        requestCourseList();

    }


    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the last response marked the end, the load-more spinner stops and the footer
        // switches to no-more-data without sending a request.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
            return;
        }
        // loadMore runs after a 1000 ms delay.
        postDelayed(() -> loadMore(), 1000);
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(() -> refresh(), 1000);
    }

    private void refresh() {
        // The pull indicator closes at once, and the wait dialog covers the reload of page 1.
        refreshLayout.finishRefresh();
        page = 1;
        showLoading();
        requestCourseList();
    }

    private void loadMore() {
        refreshLayout.finishLoadMore();
        // The page number rises before the request; a failed request lowers it again.
        page++;
        showLoading();

        requestCourseList();

    }

    private void requestCourseList() {
        EasyHttp.post(this).api(new HomeCourseApi().setUid(uid).setToken(token).setPage(page)).request(new OnHttpListener<HttpListData<HomeCourseApi.Bean>>() {

            @Override
            public void onHttpFail(Throwable e) {
                // A failed first page leaves nothing to show, so the empty layout replaces the
                // list. A failed later page steps page back and keeps the existing items visible:
                // for example, page 3 failing returns page to 2, so the next load-more asks for 3
                // again.
                if (page == 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    page--;
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Timber.tag(TAG).d("请求首页：在线课程-课程API失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissLoading();
            }

            @Override
            public void onHttpSuccess(HttpListData<HomeCourseApi.Bean> result) {
                if (page == 1) {
                    // Only a first-page result replaces the list; later pages append to it.
                    adapter.clearData();
                }
                List<HomeCourseApi.Bean> list = result.getData();
                adapter.addData(list);
                //添加完数据后判断，list.size() % 10 != 0,
                // 就以为这是最后一页了。setLastPage(true)自动完成，停止加载
                if (list == null || list.size() == 0) {
                    // A null or empty result ends paging. On page 1 it means there are no courses,
                    // so the empty layout shows; on later pages the items already loaded stay
                    // visible.
                    adapter.setLastPage(true);
                    if (page == 1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only full pages of 10 keep paging open: 10 items leave the last-page flag
                    // false, 7 items set it true, and 20 would also count as not last.
                    adapter.setLastPage(list.size() % 10 == 0 ? false : true);
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                dismissLoading();
            }


        });
    }

    private void checkEnterRoom() {
        EasyHttp.post(this)
                .api(new IsEnterRoomApi().setUid(uid).setToken(token).setTeid(roomId))
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求是否可以进入房间API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissLoading();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {
                        // The wait dialog closes before the branch, so it is dismissed whether the
                        // room is entered or refused.
                        dismissLoading();
                        IsEnterRoomApi.Bean data = result.getData();
                        int ifX = data.getIfX();
                        String txt = data.getTxt();
                        // An ifX value of 1 allows entry; any other value shows the server's txt
                        // as a toast instead.
                        if (ifX == 1) {
                            //是,可以进入
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            // All three ids are passed as strings.
                            intent.putExtra("room_id", String.valueOf(roomId));
                            intent.putExtra("user_id", String.valueOf(uid));
                            intent.putExtra("teacher_id", String.valueOf(teacherId));
                            startActivityForResult(intent,(requestCode, data1)->{
                                // Only a result reported with request code 1018 reloads page 1
                                // after returning from the call.
                                if (requestCode == 1018) {
                                    loadData();
                                }
                            });

                        } else {
                            toast(txt);
                        }
                    }
                });
    }

    /**
     * Confirm and cancel both go to the shared NoOpDialogListener, whose confirm calls the empty
     * ignoreDialog.
     */
    private void showDeleteDialog() {
        new MessageDialog.Builder(getAttachActivity())
                .setTitle(getResources().getString(R.string.confirm_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(NoOpDialogListener.INSTANCE)
                .show();
    }


    private void showLoading() {
        // Nothing is shown when no activity is attached or the activity is finishing.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            // The dialog is built once and reused; one that is already showing is dismissed and
            // shown again.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }


    private void dismissLoading() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If dismissing throws, the reference is dropped so the next showLoading builds a
                // fresh dialog.
                waitDialog = null;
            }

        }
    }

    // Confirming the delete dialog does nothing
    public static void ignoreDialog(BaseDialog dialog) {}
}
