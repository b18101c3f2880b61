/*
 * Shows a paged list of today's teaching entries and lets the user cancel an entry or try to enter
 * its room. Pages come from TeachTodayApi into TeachTodayAdapter, driven by the first load in
 * initData, by pull-to-refresh, by load-more and by every later resume. The shared pageIndex tells
 * each response whether to replace or append rows. A tap on an item row stores its id and
 * position, then either asks for confirmation and calls DelTeachApi, or calls IsEnterRoomApi and
 * opens NerTcVideoCallActivity when allowed. Every request shares one wait dialog, shown before
 * the call and dismissed in both its success and failure callbacks.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.DelTeachApi;
import app.zenrenia.com.http.api.mine.online.IsEnterRoomApi;
import app.zenrenia.com.http.api.mine.online.TeachTodayApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.classroom.NerTcVideoCallActivity;
import app.zenrenia.com.ui.adapter.online.TeachTodayAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

public class TeachTodayFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    private static final String TAG = TeachTodayFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static TeachTodayFragment newInstance(String param1, String param2) {
        TeachTodayFragment fragment = new TeachTodayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TeachTodayAdapter adapter;
    private LinearLayout emptyView;

    /**
     * One-based page number sent with each list request. Both reload paths reset it to 1,
     * loadNextPage raises it, and a failed later page lowers it again. The response callbacks test
     * for 1 to decide whether to clear rows and whether to show the empty view.
     */
    private int pageIndex = 1;

    /**
     * A single dialog reused by every request. It is created lazily in showWaitDialog and set back
     * to null if a dismiss throws, so the next show builds a fresh one.
     */
    private BaseDialog waitDialog;


    /**
     * Copied from MMKVUtils only in reloadData. Every request in this class reads these copies, so
     * stored credentials that change take effect only at the next reload.
     */
    private int uid;
    private String token;

    /**
     * Set in onChildClick and read later in the asynchronous room-check and delete callbacks,
     * after the user has confirmed or the request has returned.
     */
    private int roomId;
    private int lessonId;
    private int selectedPosition;

    private Intent intent;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_teach_today;
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // recyclerView must already have been found by initView, or setAdapter fails on null. Both
        // button ids route to the same onChildClick, which tells them apart by view id.
        adapter = new TeachTodayAdapter(getAttachActivity());
        adapter.setOnChildClickListener(R.id.item_common_online_teaching_tv_cancel, this);
        adapter.setOnChildClickListener(R.id.item_common_online_teaching_tv_enter, this);
        recyclerView.setAdapter(adapter);

        reloadData();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.teach_today_refresh);
        recyclerView = findViewById(R.id.teach_today_rv);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        emptyView = findViewById(R.id.teach_today_ll_empty);
    }

    /**
     * The first pass is skipped because initData() already loaded page 1. Later passes reload so the list
     * picks up changes made elsewhere.
     */
    @Override
    public void onFragmentResume(boolean first) {
        if (!first){
            reloadData();
        }
    }

    /**
     * Reads the credentials before the wait dialog and the request, so this first page, and every
     * later click action, uses the current uid and token.
     */
    public void reloadData(){

        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        pageIndex = 1;
        loadTeachList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The real reload runs 1000 ms later through reloadFirstPage.
        postDelayed(this::reloadFirstPage, 1000);
    }

    private void reloadFirstPage() {

        // Closes the pull header before the request starts; from then on the wait dialog shows
        // progress.
        refreshLayout.finishRefresh();
        pageIndex = 1;

        showWaitDialog();

        loadTeachList();
    }

    /**
     * When adapter.isLastPage() holds, no request is made. Otherwise the next page is fetched after 1000
     * ms.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            postDelayed(this::loadNextPage, 1000);
        }
    }

    private void loadNextPage() {

        refreshLayout.finishLoadMore();
        // The page number is rolled back if this request fails, so the next load-more asks for
        // the same page again.
        pageIndex++;

        showWaitDialog();

        loadTeachList();
    }

    private void loadTeachList() {
        EasyHttp.post(this)
                .api(new TeachTodayApi()
                        .setUid(uid)
                        .setToken(token)
                        .setPage(pageIndex)
                )
                .request(new OnHttpListener<HttpListData<TeachTodayApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<TeachTodayApi.Bean> result) {
                        // Clearing only on page 1 makes a refresh replace the rows, while later
                        // pages append to them.
                        if (pageIndex == 1){
                            adapter.clearData();
                        }

                        List<TeachTodayApi.Bean> list = result.getData();
                        adapter.addData(list);
                        // A null or empty page ends paging. On page 1 the empty view replaces the
                        // list; on a later page the rows already loaded stay visible.
                        if (list == null || list.size() == 0) {
                            adapter.setLastPage(true);

                            if (pageIndex == 1){
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A page whose size is a multiple of 10 leaves paging open. For
                            // example, 7 rows mark the last page, while 10 rows allow another
                            // load-more; if that next page comes back empty, the branch above ends
                            // paging.
                            adapter.setLastPage(!(list.size() % 10 == 0));

                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // A failed first page hides the list behind the empty view but does not
                        // clear the adapter, so any earlier rows are still held.
                        if (pageIndex == 1){
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            pageIndex--;
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        Timber
                                .tag(TAG)
                                .d("请求在线授课：今日课程Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Throws if position is outside the adapter's data. The bean's fields are saved so the
        // later callbacks use this row.
        TeachTodayApi.Bean bean = adapter.getItem(position);

        roomId = bean.getId();
        lessonId = bean.getUid();

        selectedPosition = position;

        if (childView.getId() == R.id.item_common_online_teaching_tv_cancel) {
            showCancelDialog();
        } else if(childView.getId() == R.id.item_common_online_teaching_tv_enter){
            showWaitDialog();
            checkEnterRoom();
        }

    }

    private void checkEnterRoom() {
        EasyHttp.post(this)
                .api(new IsEnterRoomApi()
                        .setUid(uid)
                        .setToken(token)
                        .setTeid(roomId))
                .request(new OnHttpListener<HttpData<IsEnterRoomApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<IsEnterRoomApi.Bean> result) {

                        dismissWaitDialog();

                        // When ifX is 1, the room opens with the room id and user id passed as
                        // strings. Any other value shows the server's txt as a toast and opens
                        // nothing.
                        IsEnterRoomApi.Bean bean = result.getData();
                        int ifX = bean.getIfX();
                        String txt = bean.getTxt();
                        if (ifX == 1) {
                            Intent intent = new Intent();
                            intent.setClass(getAttachActivity(), NerTcVideoCallActivity.class);
                            intent.putExtra("room_id", String.valueOf(roomId));
                            intent.putExtra("user_id", String.valueOf(uid));
                            intent.putExtra("whereFrom", "3");
                            startActivity(intent);
                        } else {
                            toast(txt);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber
                                .tag(TAG)
                                .d("请求是否可以进入房间API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Removes the row only after the server reports success; a failure leaves the list unchanged.
     */
    private void deleteCourse() {
        EasyHttp.post(this)
                .api(new DelTeachApi()
                        .setToken(token)
                        .setUid(uid)
                        .setTeid(roomId)
                )
                .request(new OnHttpListener<HttpData<DelTeachApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DelTeachApi.Bean> result) {
                        dismissWaitDialog();

                        // Looks the row up again by the stored position rather than by roomId, and
                        // removes it locally without reloading the list.
                        TeachTodayApi.Bean bean = adapter.getItem(selectedPosition);

                        adapter.removeItem(bean);
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber
                                .tag(TAG)
                                .d("请求删除授课Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    private void showCancelDialog() {
        new MessageDialog.Builder(getAttachActivity())
                .setMessage(getResources().getString(R.string.confirm_cancel_course))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The delete runs only from this confirm callback, after the wait dialog
                        // has been shown.
                        showWaitDialog();
                        deleteCourse();
                    }
                })
                .show();
    }

    /**
     * Does nothing when getAttachActivity() is null or finishing, so a response that arrives after the screen is
     * gone does not touch the dialog.
     */
    private void dismissWaitDialog() {

        if (getAttachActivity() == null) {
            return;
        }

        if (getAttachActivity().isFinishing()) {
            return;
        }

        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            waitDialog = null;
            e.printStackTrace();
        }
    }

    private void showWaitDialog() {

        if (getAttachActivity() == null) {
            return;
        }

        if (getAttachActivity().isFinishing()) {
            return;
        }

        // The builder needs a live activity, which the guard checks above.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // A dialog that is already showing is closed and reopened, so overlapping requests share
        // one dialog; the first response to arrive closes it for all of them.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }

}
