/*
 * Lists the signed-in user's courses page by page and lets the user add, edit, delete, shelve or
 * unshelve a course, or open its hours, attachments or player screen. initData reads the uid and
 * token and loads page 1. Pull-to-refresh resets the page to 1, load-more advances it, and child
 * screens that report a change trigger a page-1 reload. A child click on a row stores courseId,
 * shelveCode and a confirm message; showConfirmDialog shows that message, and onDialogConfirmed
 * later reads all three to pick the delete, on-shelf or off-shelf request. Each of those requests
 * ends in a page-1 reload, and that reload is what dismisses the wait dialog on success.
 */
package app.zenrenia.com.ui.activity.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.course.CourseManagementConfirmListener;
import app.zenrenia.com.R;
import app.zenrenia.com.http.api.course.CourseManagementApi;
import app.zenrenia.com.http.api.course.DelCourseApi;
import app.zenrenia.com.http.api.course.OffShelfCourseApi;
import app.zenrenia.com.http.api.course.OnShelfCourseApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.CourseAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

public class CourseManagementActivity extends AppActivity
        implements OnRefreshLoadMoreListener,
        BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {

    private static final String logTag = CourseManagementActivity.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private CourseAdapter adapter;
    /**
     * One-based page number sent with each list request; the value 1 also means the adapter is
     * cleared before the new rows are added.
     */
    private int page;
    /**
     * Text shown in the confirm dialog; onDialogConfirmed also compares it with the delete string
     * to decide which action to run.
     */
    private String confirmMessage;
    private int userId;
    private String token;
    /**
     * Id of the row last clicked through a child view; the delete and shelf requests send this
     * value, so it must be set before the dialog is confirmed.
     */
    private int courseId;

    /**
     * Shelf state of that same row: -1 or 0 lead to the on-shelf request, 2 to the off-shelf one,
     * and any other value to no action.
     */
    private int shelveCode;
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_management;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_management_refresh);
        recyclerView = findViewById(R.id.course_management_rv);
        emptyLayout = findViewById(R.id.course_management_ll_empty);
        TextView addText = findViewById(R.id.course_management_tv_add);
        setOnClickListener(addText);

        adapter = new CourseAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnChildClickListener(R.id.item_course_tv_edit, this);
        adapter.setOnChildClickListener(R.id.item_course_tv_hours, this);
        adapter.setOnChildClickListener(R.id.item_course_tv_affix, this);
        adapter.setOnChildClickListener(R.id.item_course_tv_del, this);
        adapter.setOnChildClickListener(R.id.item_course_tv_out, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        getStatusBarConfig().
                statusBarColor(R.color.transparent).
                statusBarDarkFont(false).
                init();
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        intent.setClass(CourseManagementActivity.this, AddCourseActivity.class);
        intent.putExtra("status", "add");
        // Opens the editor in add mode; the callback reloads only when the editor finishes with
        // result code 1001.
        startActivityForResult(intent, (resultCode, data) -> onAddCourseResult(resultCode, data));
    }

    private void onAddCourseResult(int resultCode, Intent data) {

        // Result code 1001 means the editor changed something; the list restarts from page 1
        // without showing the wait dialog.
        if (resultCode == 1001) {
            page = 1;
            requestCourseList();
        }
    }

    @Override
    public void initData() {
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        page = 1;
        showWaitDialog();
        // The wait dialog shown here is dismissed by both the success and the failure branch of
        // the list callback.
        requestCourseList();
    }

    private void requestCourseList() {

        EasyHttp.post(this)
                .api(new CourseManagementApi()
                        .setUid(userId)
                        .setToken(token)
                        .setPage(page))
                .request(new OnHttpListener<HttpListData<CourseManagementApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<CourseManagementApi.Bean> result) {

                        // A page-1 response replaces the whole list, so refreshes and reloads
                        // after edits do not append duplicates.
                        if (page == 1) {
                            adapter.clearData();
                        }

                        List<CourseManagementApi.Bean> beanList = result.getData();
                        adapter.addData(beanList);
                        if (beanList != null && beanList.size() != 0) {
                            // Pages are taken to hold up to 10 rows. With 7 rows the remainder is
                            // 7, so this is the last page. With 10 rows the remainder is 0, so
                            // another load-more is allowed; if that next page comes back empty,
                            // the else branch marks the end.
                            adapter.setLastPage(beanList.size() % 10 != 0);
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setLastPage(true);
                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                        // When the first page fails, the empty layout is shown even if older rows
                        // are still held by the adapter.
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Undoes the increment made by load-more: if page 3 fails, the page
                            // goes back to 2, so the next load-more asks for page 3 again.
                            page--;
                        }

                        Timber.tag(logTag).d("我的课程列表失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }
                });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Once a short or empty page has marked the end, load-more sends no request and the footer
        // switches to its no-more-data state.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            // The actual request runs one second later through the private overload, which closes
            // the footer first.
            postDelayed(this::onLoadMore, 1000);
        }
    }

    private void onLoadMore() {

        refreshLayout.finishLoadMore();
        // page is advanced before the request and is rolled back if that request fails.
        page++;
        showWaitDialog();
        requestCourseList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Page 1 is requested after a one-second delay, and the refresh header is closed just
        // before the request starts.
        postDelayed(this::onRefreshData, 1000);
    }

    private void onRefreshData() {

        refreshLayout.finishRefresh();
        page = 1;
        showWaitDialog();
        requestCourseList();
    }

    /**
     * Every child click first records the row's id and shelf code in fields, because the dialog
     * and request methods read them later instead of taking parameters.
     */
    @Override
    public void onChildClick(RecyclerView rv, View v, int p) {

        CourseManagementApi.Bean bean = adapter.getItem(p);
        courseId = bean.getId();
        shelveCode = bean.getShelve_code();

        int viewId = v.getId();
        if (viewId == R.id.item_course_tv_edit) {
            Intent intent = new Intent();
            intent.setClass(CourseManagementActivity.this, AddCourseActivity.class);
            intent.putExtra("status", "fix");
            intent.putExtra("bean", adapter.getItem(p));
            // Edit mode passes the whole row bean to the editor; as with add, only result code
            // 1001 triggers a page-1 reload.
            startActivityForResult(intent, (resultCode, data) -> onFixCourseResult(resultCode, data));
        } else if (viewId == R.id.item_course_tv_hours) {
            Intent intent = new Intent();
            intent.setClass(CourseManagementActivity.this, CourseHoursActivity.class);
            intent.putExtra("course_id", courseId);
            // The hours screen reports a change with result code 1000, which onCourseHoursResult
            // handles.
            startActivityForResult(intent, (resultCode, data) -> onCourseHoursResult(resultCode, data));
        } else if (viewId == R.id.item_course_tv_affix) {
            Intent intent = new Intent();
            intent.setClass(CourseManagementActivity.this, CourseAffixActivity.class);
            intent.putExtra("course_id", courseId);
            // The attachment screen is opened without a result callback, so the list is not
            // reloaded when it returns.
            startActivity(intent);
        } else if (viewId == R.id.item_course_tv_del) {
            confirmMessage = getResources().getString(R.string.confirm_delete);
            showConfirmDialog();
        } else if (viewId == R.id.item_course_tv_out) {
            // -1、0 时可上架，2 时可下架
            if (shelveCode == -1 || shelveCode == 0) {
                confirmMessage = getResources().getString(R.string.confirm_on_shelf);
            } else if (shelveCode == 2) {
                confirmMessage = getResources().getString(R.string.confirm_off_shelf);
            } else {
                // Any other shelf code leaves the row without a dialog.
                return;
            }
            showConfirmDialog();
        }
    }

    private void onCourseHoursResult(int resultCode, Intent data) {

        // Result code 1000 reloads page 1 without the wait dialog.
        if (resultCode == 1000) {
            page = 1;
            requestCourseList();
        }
    }

    private void onFixCourseResult(int resultCode, Intent data) {

        if (resultCode == 1001) {
            page = 1;
            requestCourseList();
        }
    }

    /**
     * Builds a new dialog on every call, using whatever confirmMessage the caller has just set.
     */
    private void showConfirmDialog() {

        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                .setMessage(confirmMessage)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new CourseManagementConfirmListener(this));
        builder.show();
    }

    /**
     * Runs the action that matches the last dialog: the delete string is checked first, then the
     * stored shelveCode chooses on-shelf or off-shelf, and any other code sends nothing. Public,
     * and the activity is handed to CourseManagementConfirmListener.
     */
    public void onDialogConfirmed(BaseDialog dialog) {

        if (TextUtils.equals(confirmMessage, getResources().getString(R.string.confirm_delete))) {
            showWaitDialog();
            requestDeleteCourse();
        } else if (shelveCode == -1 || shelveCode == 0) {
            confirmMessage = getResources().getString(R.string.confirm_on_shelf);
            showWaitDialog();
            requestOnShelfCourse();
        } else if (shelveCode == 2) {
            confirmMessage = getResources().getString(R.string.confirm_off_shelf);
            showWaitDialog();
            requestOffShelfCourse();
        }
    }

    private void requestDeleteCourse() {

        (EasyHttp.post(this).
                api(new DelCourseApi()
                        .setUid(userId)
                        .setToken(token)
                        .setCid(courseId))
        ).request(new OnHttpListener<HttpData<DelCourseApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<DelCourseApi.Bean> result) {

                // Success does not dismiss the wait dialog here; the page-1 reload that follows
                // dismisses it when it finishes.
                page = 1;
                requestCourseList();
            }

            @Override
            public void onHttpFail(Throwable e) {

                Timber.tag(logTag).d("请求删除课程API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    private void requestOffShelfCourse() {

        (EasyHttp.post(this).
                api(new OffShelfCourseApi()
                        .setUid(userId)
                        .setToken(token)
                        .setCid(courseId))
        ).request(new OnHttpListener<HttpData<OffShelfCourseApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<OffShelfCourseApi.Bean> result) {

                // As with delete, the following reload shows the new shelf state and closes the
                // wait dialog.
                page = 1;
                requestCourseList();
            }

            @Override
            public void onHttpFail(Throwable e) {

                Timber.tag(logTag).d("请求下架课程API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    private void requestOnShelfCourse() {

        (EasyHttp.post(this).api(
                new OnShelfCourseApi()
                        .setUid(userId)
                        .setToken(token)
                        .setCid(courseId))
        ).request(new OnHttpListener<HttpData<OffShelfCourseApi.Bean>>() {

            @Override
            public void onHttpSuccess(HttpData<OffShelfCourseApi.Bean> result) {

                // The reload shows the course with its new shelf state and closes the wait dialog.
                page = 1;
                requestCourseList();
            }

            @Override
            public void onHttpFail(Throwable e) {

                Timber.tag(logTag).d("请求下架课程API接口失败原因：%s", e.getMessage());
                toast(e.getMessage());
                dismissWaitDialog();
            }
        });
    }

    /**
     * Creates the dialog once and reuses it; if it is already showing, it is dismissed and shown
     * again, so back-to-back requests share one dialog. Does nothing while the activity is
     * finishing.
     */
    private void showWaitDialog() {

        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }

            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }

    private void dismissWaitDialog() {

        // Nothing is dismissed once the activity is finishing, and a dialog that is not showing is
        // left alone.
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // 出错时丢弃该对话框，下次显示时重新创建
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Flips the base class's choice for status bar text colour to suit the transparent status
        // bar set in initView.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        // A tap on the row itself, rather than on a child view, opens the player for that course
        // id and changes no fields.
        int id = adapter.getItem(position).getId();
        Intent intent = new Intent();
        intent.setClass(this, SuperPlayerActivity.class);
        intent.putExtra("course_id", id);
        startActivity(intent);
    }

}
