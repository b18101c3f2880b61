/*
 * Shows the signed-in user's closed teaching courses in a paged, pull-to-refresh list, and lets a
 * row's cancel button delete a course on the server after the user confirms. initData uses
 * recyclerView, so initView must have run before it; initData then builds the adapter, registers
 * both child-click ids and starts the first load. loadData, refreshCourses and loadMoreCourses
 * each set the shared page counter and show the wait dialog before loadClosedCourses posts the
 * request. The request's callback reads that same counter to decide whether to replace or append
 * rows. Deletion goes through showDeleteConfirm and deleteCourse, using the uid and token cached
 * by the last loadData call.
 */
package app.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.online.DelTeachApi;
import app.zenrenia.com.http.api.mine.online.TeachClosedApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.online.TeachClosedAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import timber.log.Timber;

/**
 * The fragment is its own refresh/load-more listener and the adapter's child-click listener, so
 * every callback below shares this instance's page, courseId and dialog state.
 */
public class TeachClosedFragment extends AppFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    private static final String TAG = TeachClosedFragment.class.getSimpleName();
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TeachClosedAdapter teachClosedAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private BaseDialog waitDialog;

    private Intent intent;
    // TODO: Rename and change types of parameters
    private String argParam1;
    private String argParam2;
    /**
     * The page number starts at 1 and is sent with each list request. A full load resets it to 1
     * and loadMoreCourses raises it; when a later page fails, it points back at the last page that
     * loaded.
     */
    private int page = 1;
    /**
     * token and uid are read from MMKVUtils only in loadData, and both the list request and the
     * delete request reuse these cached values.
     */
    private String token;
    private int uid;
    /**
     * courseId and clickedPosition are set on each child click. deleteCourse reads courseId when the
     * request is sent.
     */
    private int courseId;  // 所操作的课程的id
    private int clickedPosition;

    public TeachClosedFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TeachClosedFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static TeachClosedFragment newInstance(String param1, String param2) {
        // Both strings are kept in the argument Bundle so they survive fragment recreation;
        // initData reads them back.
        TeachClosedFragment fragment = new TeachClosedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_teach_closed;
    }

    @Override
    public void initData() {
        // getArguments() is null when the fragment was made with the empty constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The adapter must exist and be attached before loadData, because the callback in
        // loadClosedCourses writes rows into it.
        teachClosedAdapter = new TeachClosedAdapter(getAttachActivity());
        // Both buttons go to onChildClick, which tells them apart by view id.
        teachClosedAdapter.setOnChildClickListener(R.id.item_common_online_teaching_tv_cancel,this);
        teachClosedAdapter.setOnChildClickListener(R.id.item_common_online_teaching_tv_enter,this);
        recyclerView.setAdapter(teachClosedAdapter);

        loadData();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.teach_closed_refresh);
        recyclerView = findViewById(R.id.teach_closed_rv);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout = findViewById(R.id.teach_closed_ll_empty);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // The first resume is skipped because initData has already started the first load; every
        // later resume reloads from page 1.
        if (!first) {
            loadData();
        }
    }

    public void loadData() {
        // uid and token are read again on each full load, so a change to the stored login reaches
        // the next list and delete requests.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        page = 1;
        loadClosedCourses();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isLastPage is set by loadClosedCourses from the size of the last page received. Once it
        // is true, the footer is closed and marked as having no more data instead of sending a
        // request.
        if (teachClosedAdapter.isLastPage()) {
            // 没有加载更多的意思
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            // The request is posted after a one-second delay, and loadMoreCourses closes the
            // footer spinner when it runs.
            postDelayed(this::loadMoreCourses, 1000);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(this::refreshCourses, 1000);
    }

    private void loadMoreCourses() {
        refreshLayout.finishLoadMore();
        // page is raised before the request; onHttpFail in loadClosedCourses lowers it again if
        // this page fails.
        page++;
        showWaitDialog();
        loadClosedCourses();
    }

    private void refreshCourses() {
        refreshLayout.finishRefresh();
        page = 1;
        showWaitDialog();
        loadClosedCourses();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View itemView, int position) {
        courseId = teachClosedAdapter.getItem(position).getId();
        this.clickedPosition = position;
        switch (itemView.getId()) {
            case R.id.item_common_online_teaching_tv_cancel:
                // 删除课程提示
                showDeleteConfirm();
                break;

            case R.id.item_common_online_teaching_tv_enter:
                // The enter button still records the row's course id and position, but it starts
                // nothing.
                break;
        }
    }

    private void showDeleteConfirm() {
        new MessageDialog.Builder(getAttachActivity())
                .setMessage(getResources().getString(R.string.confirm_cancel_course))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Deletion starts only from the confirm callback; cancelling leaves
                        // courseId set but sends no request.
                        showWaitDialog();
                        deleteCourse();
                    }
                })
                .show();
    }

    private void deleteCourse() {
        // courseId is copied into a local now because another child click before the response
        // would overwrite the field.
        final int deletedId = courseId;
        DelTeachApi api = new DelTeachApi();
        api.setToken(token);
        api.setUid(uid);
        api.setTeid(deletedId);
        EasyHttp.post(this)
                     .api(api)
                     .request(new OnHttpListener<HttpData<DelTeachApi.Bean>>() {
                         @Override
                         public void onHttpSuccess(HttpData<DelTeachApi.Bean> data) {
                             hideWaitDialog();
                             // A response whose code is not 200 is shown as a toast and leaves the
                             // list unchanged; the wait dialog is already hidden in both cases.
                             if (data.getCode() != 200) {
                                 toast(data.getMessage());
                                 return;
                             }
                             // The row is looked up by the course id saved when the request was
                             // sent, so a reloaded or changed list removes the matching row only.
                             for (int i = 0; i < teachClosedAdapter.getItemCount(); i++) {
                                 TeachClosedApi.Bean item = teachClosedAdapter.getItem(i);
                                 if (item.getId() == deletedId) {
                                     teachClosedAdapter.removeItem(item);
                                     break;
                                 }
                             }
                         }

                         @Override
                         public void onHttpFail(Throwable e) {
                             Timber.tag(TAG).d("请求删除授课Api失败原因：%s", e.getMessage());
                             toast(e.getMessage());
                             hideWaitDialog();
                         }
                     });
    }


    private void loadClosedCourses() {
        TeachClosedApi api = new TeachClosedApi();
        api.setUid(uid);
        api.setToken(token);
        api.setPage(page);
        EasyHttp.post(this)
                     .api(api)
                     .request(new OnHttpListener<HttpListData<TeachClosedApi.Bean>>() {
                         @Override
                         public void onHttpSuccess(HttpListData<TeachClosedApi.Bean> data) {
                             // 数据处理
                             if (page == 1) {
                                 teachClosedAdapter.clearData(); // 清空原来的旧数据
                             }
                             // Page 1 has just cleared the adapter, so a refresh replaces the
                             // rows, while later pages append to them.
                             List<TeachClosedApi.Bean> itemList = data.getData();
                             teachClosedAdapter.addData(itemList);
                             // A null or empty page marks the end. On page 1 this shows the empty
                             // layout; on a later page the rows already loaded stay visible.
                             if (itemList == null || itemList.size() == 0) {
                                 teachClosedAdapter.setLastPage(true);
                                 if (page == 1) {
                                     emptyLayout.setVisibility(View.VISIBLE);
                                     recyclerView.setVisibility(View.GONE);
                                 } else {
                                     emptyLayout.setVisibility(View.GONE);
                                     recyclerView.setVisibility(View.VISIBLE);
                                 }
                             } else {
                                 // A page whose size is a multiple of 10, e.g. 10, gives mod 0 and
                                 // lets load-more ask for the next page. A size such as 7 gives
                                 // mod 7 and marks the last page. When the data ends exactly on a
                                 // full page, the next request comes back empty and the branch
                                 // above sets the last page.
                                 int mod = itemList.size() % 10;
                                 teachClosedAdapter.setLastPage((mod == 0) ? false : true);
                                 emptyLayout.setVisibility(View.GONE);
                                 recyclerView.setVisibility(View.VISIBLE);
                             }
                             hideWaitDialog();
                         }

                         @Override
                         public void onHttpFail(Throwable e) {
                             // A failed page 1 shows the empty layout. A failed later page keeps
                             // the list and steps page back, so the next load-more asks for the
                             // same page again.
                             if (page == 1) {
                                 emptyLayout.setVisibility(View.VISIBLE);
                                 recyclerView.setVisibility(View.GONE);
                             } else {
                                 emptyLayout.setVisibility(View.GONE);
                                 recyclerView.setVisibility(View.VISIBLE);
                                 page--;
                             }
                             Timber.tag(TAG).d("请求在线授课：已结束课程Api失败原因：%s", e.getMessage());
                             toast(e.getMessage());
                             hideWaitDialog();
                         }
                     });
    }

    private void showWaitDialog() {
        // Both dialog helpers return quietly when the fragment is detached or the activity is
        // finishing, so no dialog is shown on, or dismissed from, an activity that is closing.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            // The dialog is built once and reused for every load.
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                                     .setMessage(getString(R.string.common_loading))
                                     .create();
            }
            // A dialog that is already showing is dismissed and shown again, so overlapping loads
            // keep using the one instance.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    private void hideWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                // If dismiss throws, the reference is dropped so the next showWaitDialog builds a
                // fresh dialog.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }
}
