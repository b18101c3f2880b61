/*
 * Lists popular courses in a paged, pull-to-refresh list filtered by a set of selected branch
 * names, and opens the player screen when a course is tapped. The chosen branches live in
 * selectedBranches and are joined into selectedBranchText, which loadPopularCourses sends with
 * every request. Both the chip row at the top and the filter dialog built by loadCourseTypes
 * rewrite that selection and then reload from page 1. The shared page counter decides whether a
 * response replaces or extends the adapter, and the size of each page decides whether load-more
 * may continue. initData uses views found in initView, configures both lists and triggers the
 * first load.
 */
package app.ui.fragment.mastercourses;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.CourseTypesApi;
import app.zenrenia.com.http.api.home.PopularCoursesApi;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.course.SuperPlayerActivity;
import app.zenrenia.com.ui.adapter.course.PopularCoursesAdapter;
import app.zenrenia.com.ui.adapter.course.TypesSelectAdapter;
import app.zenrenia.com.ui.dialog.FilterAllDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.TypesBranchBean;
import app.zenrenia.com.ui.entity.TypesSelectBean;
import app.zenrenia.com.utils.MMKVUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class PopularCoursesFragment extends AppFragment<AppActivity>
        implements OnRefreshLoadMoreListener {
    private static final String TAG = PopularCoursesFragment.class.getSimpleName();
    private LinearLayout enterLayout;
    private SmartRefreshLayout refreshLayout;
    private BaseDialog waitDialog;
    private PopularCoursesAdapter courseAdapter;
    private RecyclerView screenRecyclerView, courseRecyclerView;
    private TypesSelectAdapter typesAdapter;
    private List<TypesSelectBean> typesSelectBeans;
    /**
     * Holds the branch names chosen as filters. A chip toggle edits this list in place, while a
     * dialog confirm replaces it with the list the dialog returns.
     */
    private List<String> selectedBranches;
    /**
     * This is the comma-joined form of selectedBranches, sent as the branch parameter. It stays
     * null until the first selection change and becomes an empty string once every name is
     * cleared.
     */
    private String selectedBranchText;
    /**
     * The page number starts at 1. Load-more raises it, a failed later page lowers it again, and
     * any refresh or filter change resets it to 1.
     */
    private int page = 1;
    /**
     * uid and token are read again before each course request; loadCourseTypes uses whatever
     * values were last cached here.
     */
    private String token;
    private int uid;

    public static PopularCoursesFragment newInstance() {
        return new PopularCoursesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_popular_courses;
    }

    @Override
    public void initData() {
        selectedBranches = new ArrayList<>();
        // 筛选标签使用流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getAttachActivity()) ;
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setAlignItems(4);
        flexboxLayoutManager.setJustifyContent(0);
        screenRecyclerView.setLayoutManager(flexboxLayoutManager);

        typesAdapter = new TypesSelectAdapter(getAttachActivity());
        // A chip tap flips its selected flag and writes the item back so the row redraws. The chip
        // stays in the row whether or not it is selected; only its branch name is added to or
        // removed from the selection.
        typesAdapter.setCallback((itemView, position) -> {
            // 切换选中的状态
            TypesSelectBean item = typesAdapter.getItem(position);
            item.setSelect(!item.isSelect());
            typesAdapter.setItem(position,item);
            if (item.isSelect()) {
                selectedBranches.add(item.getBranchName());
            } else {
                if (selectedBranches == null || selectedBranches.size() == 0) {
                } else {
                    // Every matching entry is removed, so a name that was added more than once is
                    // cleared in one toggle-off.
                    Iterator<String> iterator = selectedBranches.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (TextUtils.equals(next, item.getBranchName())) {
                            iterator.remove();
                        }
                    }
                }
            }
            Gson gson = new Gson();
            LogUtils.i(gson.toJson(selectedBranches));
            // An empty selection sends an empty branch string; otherwise the names are joined by
            // commas, so chips "a" and "b" give "a,b".
            if (selectedBranches == null || selectedBranches.size() == 0) {
                selectedBranchText = "";
            } else {
                selectedBranchText = String.join(",", selectedBranches);
            }
            showWaitDialog();
            // Any filter change restarts at page 1, so the response clears the old rows before
            // adding the filtered ones.
            page = 1;
            loadPopularCourses();
        });
        screenRecyclerView.setAdapter(typesAdapter);

        // 课程列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        courseRecyclerView.setLayoutManager(linearLayoutManager);
        courseAdapter = new PopularCoursesAdapter(getAttachActivity());
        courseAdapter.setCallback((itemView, position) -> {
            // The player screen gets the course id and a status extra. The status is 0 when the
            // course's uid equals the signed-in uid, and otherwise it is the course id itself.
            PopularCoursesApi.Bean item = courseAdapter.getItem(position);
            int courseId = item.getId();
            int ownerId = item.getUid();
            Intent intent = new Intent();
            intent.setClass(getAttachActivity(), SuperPlayerActivity.class);
            intent.putExtra("course_id", courseId);
            if (ownerId != MMKVUtils.getInstance().getUid()) {
                intent.putExtra("status", courseId);
            } else {
                intent.putExtra("status", 0);
            }
            startActivity(intent);
        });
        courseRecyclerView.setAdapter(courseAdapter);

        // page is still at its initial 1 here, so the first response fills the empty adapter.
        refreshData();
    }

    @Override
    public void initView() {
        enterLayout = (LinearLayout) findViewById(R.id.popular_courses_ll_into);
        screenRecyclerView = (RecyclerView) findViewById(R.id.popular_courses_recycler_view_screen);
        courseRecyclerView = (RecyclerView) findViewById(R.id.popular_courses_recycler_view);
        refreshLayout = findViewById(R.id.popular_courses_refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(enterLayout);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // Later resumes reload page 1 without the wait dialog; the first resume is skipped because
        // initData has already loaded.
        if (!first) {
            uid = MMKVUtils.getInstance().getUid();
            token = MMKVUtils.getInstance().getToken();
            page = 1;
            loadPopularCourses();
        }
    }

    public void refreshData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        showWaitDialog();
        loadPopularCourses();
    }

    @Override
    public void onClick(View view) {
        // Only enterLayout is handled: it fetches the course types first, and the filter dialog
        // opens when they arrive.
        if (view == enterLayout) {
            loadCourseTypes();
        }
    }

    private void loadPopularCourses() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        PopularCoursesApi api = new PopularCoursesApi();
        api.setUid(uid);
        api.setToken(token);
        api.setBranch(selectedBranchText);
        api.setPage(page);
        EasyHttp.post(this)
                     .api(api)
                     .request(new OnHttpListener<HttpListData<PopularCoursesApi.Bean>>() {
                         @Override
                         public void onHttpSuccess(HttpListData<PopularCoursesApi.Bean> data) {
                             // A null body or a code other than 200 leaves the list as it was and
                             // only hides the wait dialog.
                             if (data != null && data.getCode() == 200) {
                                 // 刷新数据
                                 if (page == 1) {
                                     courseAdapter.clearData();
                                     // Page 1 also clears the footer's no-more-data flag that
                                     // onLoadMore may have set, so load-more works again after a
                                     // refresh or a filter change.
                                     refreshLayout.setNoMoreData(false);
                                 }
                                 List<PopularCoursesApi.Bean> itemList = data.getData();
                                 courseAdapter.addData(itemList);
                                 if (itemList == null || itemList.size() == 0) {
                                     courseAdapter.setLastPage(true);
                                 } else {
                                     // A page whose size is a multiple of 10 allows another
                                     // load-more. For example, 10 rows give mod 0, while 6 rows
                                     // give mod 6 and mark the last page; an empty page after a
                                     // full one also marks the end.
                                     int mod = itemList.size() % 10;
                                     courseAdapter.setLastPage((mod == 0) ? false : true);
                                 }
                             }
                             hideWaitDialog();
                         }

                         @Override
                         public void onHttpFail(Throwable e) {
                             Timber.tag(TAG).d("请求用户课程列表接口失败原因：%s", e.getMessage());
                             // Only a later page is stepped back, so the next load-more asks for
                             // the same page again; a failed page 1 keeps page at 1.
                             if (page > 1) {
                                 page--;
                             }
                             toast(e.getMessage());
                             hideWaitDialog();
                         }
                     });
    }

    public void loadCourseTypes() {
        CourseTypesApi api = new CourseTypesApi();
        // The request uses the uid and token cached by the last course load and does not read them
        // again.
        api.setUid(uid);
        api.setToken(token);
        EasyHttp.post(this)
                     .api(api)
                     .request(new OnHttpListener<HttpListData<CourseTypesApi.Bean>>() {
                         @Override
                         public void onHttpSuccess(HttpListData<CourseTypesApi.Bean> data) {
                             List<CourseTypesApi.Bean> list = data.getData();
                             // A null list returns without opening the dialog; this request shows
                             // no wait dialog at any point.
                             if (list == null) return;
                             // 数据处理
                             List<TypesBranchBean> dataList = new ArrayList<>();
                             // Each course type becomes one group titled with its title, holding
                             // one unselected entry for each item name.
                             for (CourseTypesApi.Bean bean : list) {
                                 TypesBranchBean branchBean = new TypesBranchBean();
                                 List<TypesBranchBean.DataBean> newList = new ArrayList<>();
                                 branchBean.setTypesName(bean.getTitle());
                                 for (String s : bean.getItems()) {
                                     TypesBranchBean.DataBean dataBean = new TypesBranchBean.DataBean();
                                     dataBean.setSelect(false);
                                     dataBean.setBranchName(s);
                                     newList.add(dataBean);
                                     branchBean.setData(newList);
                                 }
                                 dataList.add(branchBean);
                             }
                             // Entries whose names match a current selection are pre-marked as
                             // selected, so the dialog opens showing the active filters. Every
                             // selected name is compared with every entry of every group.
                             if (!(selectedBranches == null || selectedBranches.size() == 0)) {
                                 for (TypesBranchBean bean : dataList) {
                                     for (String branchName : selectedBranches) {
                                         for (TypesBranchBean.DataBean datum : bean.getData()) {
                                             if (TextUtils.equals(branchName, datum.getBranchName())) {
                                                 datum.setSelect(true);
                                             }
                                         }
                                     }
                                 }
                             }

                             // 弹窗显示
                             FilterAllDialog.Builder itemDialog = new FilterAllDialog.Builder(getAttachActivity());
                             itemDialog.setTypesList(dataList);
                             itemDialog.setSelectList(selectedBranches);
                             itemDialog.setAutoDismiss(true);
                             // On confirm, the returned list replaces selectedBranches, and the
                             // chip row is rebuilt with one selected chip per name. Chips that
                             // were deselected before this are dropped from the row.
                             itemDialog.setListener(new FilterConfirmListener((dialog, branches) -> {
                                 selectedBranches = branches;
                                 typesSelectBeans = new ArrayList<>();
                                 for (String branchName : branches) {
                                     TypesSelectBean selectBean = new TypesSelectBean();
                                     selectBean.setSelect(true);
                                     selectBean.setBranchName(branchName);
                                     typesSelectBeans.add(selectBean);
                                 }
                                 typesAdapter.setData(typesSelectBeans);
                                 Gson gson = new Gson();
                                 LogUtils.i(gson.toJson(selectedBranches));
                                 if (selectedBranches == null || selectedBranches.size() == 0) {
                                     selectedBranchText = "";
                                 } else {
                                     selectedBranchText = String.join(",", selectedBranches);
                                 }
                                 showWaitDialog();
                                 // As with a chip toggle, the list reloads from page 1 using the
                                 // new branch text.
                                 page = 1;
                                 loadPopularCourses();
                             }));
                             itemDialog.show();
                         }

                         @Override
                         public void onHttpFail(Throwable e) {
                             LogUtils.i(TAG, e.getMessage());
                             toast(e.getMessage());
                         }
                     });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isLastPage reflects the size of the most recent page. Once it is true, the footer is
        // closed and flagged as having no more data instead of sending a request.
        if (courseAdapter.isLastPage()) {
            // 没有加载更多的意思
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            // The load is posted after a one-second delay, and loadMore closes the footer spinner
            // when it runs.
            postDelayed(this::loadMore, 1000);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(this::refreshCourses, 1000);
    }

    private void loadMore() {
        refreshLayout.finishLoadMore();
        // page is raised before the request; onHttpFail lowers it back if the load fails.
        page++;
        showWaitDialog();
        loadPopularCourses();
    }

    private void refreshCourses() {
        // Going back to page 1 makes the response clear the old rows and reset the no-more-data
        // flag.
        refreshLayout.finishRefresh();
        page = 1;
        showWaitDialog();
        loadPopularCourses();
    }

    private void showWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        // The dialog is only shown while the activity is not finishing. One instance is built and
        // reused, and it is dismissed and shown again if it is already visible.
        if (!getAttachActivity().isFinishing()) {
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

    private void hideWaitDialog() {
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    /** The filter dialog's confirmed selection (FilterConfirmListener). */
    public interface FilterCallback {
        void onFilterConfirm(BaseDialog dialog, List<String> branches);
    }
}
