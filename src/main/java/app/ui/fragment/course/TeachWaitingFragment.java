/*
 * Shows a paged list of teaching entries that have not started yet, where the only row action is
 * cancelling. TeachWaitingApi pages flow into TeachWaitingAdapter through the first load in
 * initData, pull-to-refresh, load-more and every later resume. The shared pageIndex decides
 * whether a response replaces or appends rows. A cancel tap stores the row's id and position, asks
 * for confirmation, then calls DelTeachApi and drops the row locally on success. One reusable wait
 * dialog is shown before each request and dismissed in both of its callbacks.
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
import app.zenrenia.com.http.api.mine.online.TeachWaitingApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.online.TeachWaitingAdapter;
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

public class TeachWaitingFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    private static final String TAG = TeachWaitingFragment.class.getSimpleName();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public static TeachWaitingFragment newInstance(String param1, String param2) {
        TeachWaitingFragment fragment = new TeachWaitingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TeachWaitingAdapter adapter;
    private LinearLayout emptyView;

    /**
     * One-based page sent with each list request. Reset to 1 on reload, raised by loadNextPage and
     * lowered when a later page fails; the callbacks compare it with 1.
     */
    private int pageIndex = 1;

    /**
     * Built on first use in showWaitDialog and shared by every request. It is set to null if
     * dismissing throws, so the next show creates a new one.
     */
    private BaseDialog waitDialog;


    /**
     * Filled only in reloadData from MMKVUtils; the list and delete requests both send these
     * copies.
     */
    private int uid;
    private String token;

    /**
     * Written by onChildClick and read by deleteCourse and its success callback once the user
     * confirms.
     */
    private int courseId;
    private int selectedPosition;

    private Intent intent;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_teach_waiting;
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Relies on initView having assigned recyclerView first. Both buttons use this fragment as
        // their listener.
        adapter = new TeachWaitingAdapter(getAttachActivity());
        adapter.setOnChildClickListener(R.id.item_common_online_teaching_tv_cancel, this);
        adapter.setOnChildClickListener(R.id.item_common_online_teaching_tv_enter, this);
        recyclerView.setAdapter(adapter);

        reloadData();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.teach_waiting_refresh);
        recyclerView = findViewById(R.id.teach_waiting_rv);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        emptyView = findViewById(R.id.teach_waiting_ll_empty);
    }

    /**
     * The first pass is skipped because initData() already loaded page 1.
     */
    @Override
    public void onFragmentResume(boolean first) {
        if (!first){
            reloadData();
        }
    }

    /**
     * Fetches the credentials before the first request, so deleteCourse, which can only follow a
     * loaded row, always has them set.
     */
    public void reloadData(){

        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        pageIndex = 1;
        loadWaitingList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Deferred by 1000 ms to reloadFirstPage.
        postDelayed(this::reloadFirstPage, 1000);
    }

    private void reloadFirstPage() {

        // The pull header is closed at once, and the wait dialog covers the request that follows.
        refreshLayout.finishRefresh();
        pageIndex = 1;

        showWaitDialog();

        loadWaitingList();
    }

    /**
     * When adapter.isLastPage() holds, no request is sent. Otherwise the next page is fetched after 1000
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
        // Rolled back in onHttpFail if the request fails.
        pageIndex++;

        showWaitDialog();

        loadWaitingList();
    }

    private void loadWaitingList() {
        EasyHttp.post(this)
                .api(new TeachWaitingApi()
                        .setUid(uid)
                        .setToken(token)
                        .setPage(pageIndex)
                )
                .request(new OnHttpListener<HttpListData<TeachWaitingApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<TeachWaitingApi.Bean> result) {

                        // Page 1 replaces the existing rows; any later page is added after them.
                        if (pageIndex == 1){
                            adapter.clearData();
                        }

                        List<TeachWaitingApi.Bean> list = result.getData();
                        adapter.addData(list);
                        // A null or empty response ends paging. The empty view appears only when
                        // this was page 1; otherwise the earlier rows stay on screen.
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
                            // A multiple of 10 keeps load-more open. For example, 20 rows leave it
                            // open and 13 rows end it; a full page followed by an empty one ends
                            // it through the branch above.
                            adapter.setLastPage(!(list.size() % 10 == 0));

                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // A failed first page shows the empty view without clearing the adapter. A
                        // failed later page keeps the loaded rows visible.
                        if (pageIndex == 1){
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            pageIndex--;
                        }

                        Timber
                                .tag(TAG)
                                .d("请求在线授课：未进行课程Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The row's id and index are kept for the confirm dialog and the delete callback, which
        // run later.
        TeachWaitingApi.Bean bean = adapter.getItem(position);

        courseId = bean.getId();
        selectedPosition = position;

        // Only the cancel button has an effect; a tap on the enter button stores the fields but
        // sends no request.
        if (childView.getId() == R.id.item_common_online_teaching_tv_cancel) {
            showCancelDialog();
        } else if (childView.getId() == R.id.item_common_online_teaching_tv_enter) {
            // 进入按钮不做处理
        }
    }

    /**
     * The row is removed only on server success; a failure shows a toast and keeps it.
     */
    private void deleteCourse() {
        EasyHttp.post(this)
                .api(new DelTeachApi()
                        .setToken(token)
                        .setUid(uid)
                        .setTeid(courseId)
                )
                .request(new OnHttpListener<HttpData<DelTeachApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DelTeachApi.Bean> result) {
                        dismissWaitDialog();

                        // Fetches the row by its stored index and removes that object, without
                        // asking the server for the list again.
                        TeachWaitingApi.Bean bean = adapter.getItem(selectedPosition);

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
                        // Shows the wait dialog before the delete request; the delete's callbacks
                        // dismiss it.
                        showWaitDialog();
                        deleteCourse();
                    }
                })
                .show();
    }

    /**
     * Skipped when getAttachActivity() is null or finishing, so late responses do nothing to a closed screen.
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

        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }

        // A dialog that is already open is reopened rather than stacked, so concurrent requests
        // share it and the first one to finish closes it.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

        waitDialog.show();
    }
}
