/*
 * Shows a paged list of comments for one course and lets the user post a new one. The course id
 * comes from the launching intent, and the user id and token come from MMKVUtils. page is the
 * shared cursor: refresh resets it to 1, load-more increments it, and a failed later page
 * decrements it again. Every request first shows the shared wait dialog, and requestCommentList's
 * callbacks dismiss it, so a successful post that triggers a reload keeps the dialog up until the
 * reload ends. The write button opens EvaluateDialog, and onEvaluateCommit stores the score and
 * content before addComment sends them.
 */
package app.zenrenia.com.ui.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.course.CourseCommentsEvaluateListener;
import app.zenrenia.com.R;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.display.AddCourseCommentApi;
import app.zenrenia.com.http.api.display.CourseCommentsApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.course.CourseCommentsAdapter;
import app.zenrenia.com.ui.dialog.EvaluateDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

/**
 * 课程评论列表
 */
public class CourseCommentsActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private static final String TAG = CourseCommentsActivity.class.getSimpleName();

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView writeView;
    private LinearLayout emptyLayout;
    private CourseCommentsAdapter adapter;
    /**
     * Created once by showWaitDialog on first use and then reused; set back to null only when
     * dismissing it throws.
     */
    private BaseDialog waitDialog;
    private String token;
    private int uid;
    private int courseId;
    /**
     * 1-based page sent with each list request; page 1 tells the success handler to clear the
     * adapter before adding results.
     */
    private int page; // 页码
    /**
     * score and content are held between onEvaluateCommit and addComment, which sends the score as
     * a string.
     */
    private int score; // 评分
    private String content; // 评价内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_comments;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the base class setting, so swipe-back is off here whenever the
        // base enables it.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.course_comments_refresh);
        recyclerView = findViewById(R.id.course_comments_rv);
        writeView = findViewById(R.id.course_comments_tv_write);
        emptyLayout = findViewById(R.id.course_comments_ll_empty); // 初始化空布局

        // writeView is the only view given this listener, so onClick needs no view id check.
        setOnClickListener(writeView);
        adapter = new CourseCommentsAdapter(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getInt("course_id");
        }
        // The first load uses page 1, so the success handler clears the adapter and can show the
        // empty layout.
        page = 1;

        showWaitDialog();
        requestCommentList();
    }

    @Override
    public void onClick(View v) {
        EvaluateDialog.Builder builder = new EvaluateDialog.Builder(this);
        builder.setAutoDismiss(true);
        // 提交评论-评价
        builder.setListener(new CourseCommentsEvaluateListener(this));
        builder.show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isLastPage is set by requestCommentList from the size of the latest page; once it is
        // true, load-more stops at once and the footer shows no more data.
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            // After the 1 s delay, loadNextPage ends the load-more animation and shows the wait
            // dialog in its place.
            postDelayed(this::loadNextPage, 1000);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        postDelayed(this::refreshComments, 1000);
    }

    /**
     * 刷新评论列表
     */
    private void refreshComments() {
        refreshLayout.finishRefresh();
        page = 1;
        // 网络请求评论列表接口
        showWaitDialog();
        requestCommentList();
    }

    /**
     * 加载下一页评论列表
     */
    private void loadNextPage() {
        refreshLayout.finishLoadMore();
        // If this page fails, onHttpFail undoes the increment so the next load-more asks for the
        // same page again.
        page++;
        // 请求评论列表接口
        showWaitDialog();
        requestCommentList();
    }

    /**
     * 提交评论-评价
     *
     * @param dialog  BaseDialog
     * @param content 评论内容
     * @param score   评分
     */
    public void onEvaluateCommit(BaseDialog dialog, String content, int score) {
        this.score = score;
        this.content = content;

        // addComment does not dismiss this on success; the list request it starts does.
        showWaitDialog();
        addComment();
    }

    private void dismissWaitDialog() {
        // Skipped while the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // Dropping the reference makes showWaitDialog build a fresh dialog next time.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    private void showWaitDialog() {
        if (!isFinishing()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
            }

            // A dialog already showing is dismissed and shown again, so overlapping requests share
            // one dialog.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }

            waitDialog.show();
        }
    }

    /**
     * 请求评论列表API
     */
    private void requestCommentList() {
        CourseCommentsApi api = new CourseCommentsApi();
        api.setUid(uid);
        api.setToken(token);
        api.setCid(courseId);
        api.setPage(page);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CourseCommentsApi.Bean>>() {

                    @Override
                    public void onHttpSuccess(HttpListData<CourseCommentsApi.Bean> result) {
                        // Page 1 replaces the list (first load, refresh, after posting); later
                        // pages append to it.
                        if (page == 1) {
                            // 清空适配器
                            adapter.clearData();
                        }

                        List<CourseCommentsApi.Bean> data = result.getData();
                        adapter.addData(data);

                        // An empty page ends paging; on page 1 it also means the course has no
                        // comments, so the empty layout replaces the list.
                        if (data == null || data.size() == 0) {
                            adapter.setLastPage(true);

                            if (page == 1) {
                                // 展示空布局
                                emptyLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Pages are taken to hold 10 items. A page of 7 is short and final; a
                            // page of 10 leaves paging open, and if nothing follows, the next
                            // request comes back empty and ends paging there.
                            adapter.setLastPage(data.size() % 10 != 0);

                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        // A failed first page leaves nothing to show. A failed later page keeps
                        // the loaded rows and steps page back, so a retry asks for the same page.
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            page--;
                        }
                        Timber.tag(TAG).d("请求评论列表Api失败原因：%s", t.getMessage());
                        toast(t.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 添加评论API
     */
    public void addComment() {
        AddCourseCommentApi api = new AddCourseCommentApi();
        api.setUid(uid);
        api.setToken(token);
        api.setCid(courseId);
        api.setCore(String.valueOf(score));
        api.setEvaluate(content);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpData<AddCourseCommentApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<AddCourseCommentApi.Bean> result) {
                        // Reloads from page 1 so the new comment appears; that request's callbacks
                        // dismiss the wait dialog shown by onEvaluateCommit.
                        page = 1;
                        requestCommentList();
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        Timber.tag(TAG).d("请求添加评论Api失败原因：%s", t.getMessage());
                        toast(t.getMessage());
                        dismissWaitDialog();
                    }
                });
    }

}
