/*
 * Shows a paged feed of posts fetched with the uid and token read from MMKVUtils, and lets the
 * user follow or unfollow authors, like or unlike posts, comment, delete posts and inline replies,
 * and open a post's detail screen. Every tap first stores the target row in shared fields
 * (position, dynamicId, userId and, for replies, childPosition and replyAdapter), then sends an
 * EasyHttp request whose success handler reads those fields when the response arrives to patch the
 * list. Single-post changes end in refreshDynamic, which re-fetches one post and rewrites the row
 * at position. Follow changes reload the feed or prune it by author instead. Each request path
 * closes the shared wait dialog in both its success and failure handlers.
 */
package app.ui.dialog.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.mine.dynamic.DynamicCommentApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDelApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDelCommentApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicFollowApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicLikesApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicNoFollowApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicNoLikesApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicRefreshApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsInterestApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.ImagePreviewActivity;
import app.zenrenia.com.ui.activity.mine.DynamicDetailsActivity;
import app.zenrenia.com.ui.adapter.dynamics.DynamicsInterestReplyAdapter;
import app.zenrenia.com.ui.adapter.dynamics.ImageShowAdapter;
import app.zenrenia.com.ui.adapter.dynamics.InterestDynamicsAdapter;
import app.zenrenia.com.ui.dialog.InputDialog;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as its own child-click listener for row views and as the refresh and load-more listener of
 * the SmartRefreshLayout, so the swipe gestures and the row buttons all end in methods of this
 * class.
 */
public final class InterestDynamicsFragment extends AppFragment<AppActivity> implements
        BaseAdapter.OnChildClickListener,
        OnRefreshLoadMoreListener {

    /**
     * Tag passed to Timber on every failure log in this class.
     */
    private static final String TAG = InterestDynamicsFragment.class.getSimpleName();
    /**
     * Used for both pull-to-refresh and load-more; the callbacks stop the header and footer
     * animations through this field rather than through their parameter.
     */
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Holds the feed rows; every position field in this class is an index into this adapter.
     */
    private InterestDynamicsAdapter adapter;
    /**
     * Inner reply list of the row whose reply was tapped, kept so deleteComment can remove the
     * reply at childPosition from it.
     */
    private DynamicsInterestReplyAdapter replyAdapter;
    /**
     * Created once on first use and reused by every request path.
     */
    private BaseDialog waitDialog;

    /**
     * Read from MMKVUtils in loadInitialData and sent with every request; it stays zero until that
     * method runs.
     */
    private int uid;
    private String token;
    /**
     * Post id of the last tapped row; like, unlike, comment, delete and refresh requests all send
     * it.
     */
    private int dynamicId;
    /**
     * Author id of the last tapped row; it is both the follow target and the filter used when
     * removing all of an author's posts.
     */
    private int userId;
    /**
     * Copied from the tapped row: 0 sends a follow request and 1 sends an unfollow request.
     * refreshDynamic overwrites it with the server value.
     */
    private int followState;
    /**
     * Copied from the tapped row: 0 sends a like and 1 sends an unlike. refreshDynamic overwrites
     * it so the next tap toggles from the server state.
     */
    private int likeState;
    /**
     * Id of the reply chosen for deletion, taken from the outer row's reply list in
     * onCommentReply.
     */
    private int replyId;

    /**
     * Page number sent to the feed API. It starts at 1, and page 1 tells loadDynamics to clear the
     * adapter before adding rows.
     */
    private int page = 1;
    /**
     * Prefills the comment dialog. Cancel clears it, confirm stores the typed text, and
     * submitComment clears it after either result.
     */
    private String commentContent = "";
    private Intent detailIntent;
    /**
     * Adapter index of the row a pending request or detail screen acts on; the handlers read it at
     * response time.
     */
    private int position;
    /**
     * Index inside the inner reply list of the reply chosen for deletion.
     */
    private int childPosition;
    /**
     * Set to "1" for deleting a post or "2" for deleting a reply just before the confirmation
     * dialog opens; confirmDialog branches on it.
     */
    private String actionType;

    public static InterestDynamicsFragment newInstance() {
        return new InterestDynamicsFragment();
    }

    /**
     * When the adapter says the last page was already loaded, stops the footer and marks no more
     * data so the layout stops asking; otherwise waits 1000 ms and calls loadMore.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (adapter.isLastPage()) {
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
            return;
        }
        postDelayed(() -> loadMore(), 1000L);
    }

    private void loadMore() {
        // Stops the footer animation at once; from here the wait dialog shows progress, and
        // because page is now above 1, loadDynamics appends the rows instead of clearing the list.
        refreshLayout.finishLoadMore();
        // The page number rises before the request and is rolled back when the request fails,
        // so the next load asks for that page again.
        page = page + 1;
        showWaitDialog();
        loadDynamics();
    }

    /**
     * Builds the adapter, routes every listed row view id to onChildClick, installs the per-row
     * action listener, then loads page 1. It calls setAdapter on recyclerView, so initView must
     * have run first.
     */
    @Override
    public void initData() {
        adapter = new InterestDynamicsAdapter(getAttachActivity());
        adapter.setOnChildClickListener(R.id.item_dynamics_tv_del, this); // 删除动态
        adapter.setOnChildClickListener(R.id.item_dynamics_img_follow, this); // 关注
        adapter.setOnChildClickListener(R.id.item_dynamics_ll_follow, this); // 关注
        adapter.setOnChildClickListener(R.id.item_dynamics_img_zan, this); // 赞
        adapter.setOnChildClickListener(R.id.item_dynamics_ll_zan, this); // 赞
        adapter.setOnChildClickListener(R.id.item_dynamics_ll_comment, this); // 评论
        adapter.setOnChildClickListener(R.id.item_dynamics_tv_comment, this); // 评论
        adapter.setOnChildClickListener(R.id.item_dynamics_tv_comment_colon, this); // 评论
        adapter.setOnChildClickListener(R.id.item_dynamics_ll_content, this); // 详情
        recyclerView.setAdapter(adapter);

        // 增加事件监听
        adapter.setListener(new InterestDynamicsAdapter.OnDynamicsActionListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                // Stores the row before opening the detail screen so handleDynamicResult later
                // acts on this row and its author.
                position = adapterPosition;
                userId = adapter.getItem(adapterPosition).getUid();
                dynamicId = adapter.getItem(adapterPosition).getId();
                detailIntent = new Intent();
                detailIntent.setClass(getAttachActivity(), DynamicDetailsActivity.class);
                detailIntent.putExtra("dynamic_id", dynamicId);
                startActivityForResult(detailIntent, (resultCode, data) -> handleItemResult(resultCode, data));

            }

            @Override
            public void onMoreClick(View itemView, int adapterPosition) {
                position = adapterPosition;
                userId = adapter.getItem(adapterPosition).getUid();
                dynamicId = adapter.getItem(adapterPosition).getId();
                detailIntent = new Intent();
                detailIntent.setClass(getAttachActivity(), DynamicDetailsActivity.class);
                detailIntent.putExtra("dynamic_id", dynamicId);
                startActivityForResult(detailIntent, (resultCode, data) -> handleMoreResult(resultCode, data));
            }

            @Override
            public void onPhotoClick(ImageShowAdapter adapter, int itemPosition, int position) {
                // The adapter parameter hides the field: it is the row's image grid, and the
                // preview opens on its full image list at the tapped index.
                List<String> mDatas = adapter.getData();
                ImagePreviewActivity.start(getAttachActivity(), mDatas, position);
            }

            @Override
            public void onCommentReply(DynamicsInterestReplyAdapter adapter, int itemPosition, int position) {
                // The qualified this is needed because the parameters hide the fields of the same
                // name. The reply id is read from the outer row's reply list at the tapped index,
                // and the inner adapter is kept so the reply can be removed locally after the
                // server confirms.
                InterestDynamicsFragment.this.position = itemPosition;
                childPosition = position;
                replyAdapter = adapter;
                replyId = InterestDynamicsFragment.this.adapter.getItem(itemPosition).getReply().get(position).getId();
                actionType = "2";
                showDeleteConfirm();
            }
        });

        // Runs last so the adapter exists before any response arrives.
        loadInitialData();
    }

    @Override
    public void initView() {
        // Binds the views and registers this fragment for both refresh and load-more; initData
        // depends on recyclerView being set here.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.interest_dynamics_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.interest_dynamics_rv);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onFragmentResume(boolean first) {
        // The first resume is skipped because initData already loads page 1; later resumes reload
        // from page 1, dropping pages loaded by load-more.
        if (!first) {
            loadInitialData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before reloading.
        postDelayed(() -> refreshList(), 1000L);
    }

    private void refreshList() {
        refreshLayout.finishRefresh();
        // Resetting to page 1 makes loadDynamics clear the list before adding the fresh rows.
        page = 1;
        showWaitDialog();
        loadDynamics();
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {

        // Copies the tapped row's ids and states into the shared fields before branching, so each
        // action below and its response handler work on this row.
        DynamicsInterestApi.Bean bean = adapter.getItem(position);
        dynamicId = bean.getId();
        userId = bean.getUid();
        followState = bean.getMyfollow();
        likeState = bean.getMylike();
        this.position = position;

        // 删除动态
        if (childView.getId() == R.id.item_dynamics_tv_del) {
            // Only records the action; nothing is sent until the confirmation dialog is accepted.
            actionType = "1";
            showDeleteConfirm();
            return;
        }

        // 关注
        if (childView.getId() == R.id.item_dynamics_img_follow
                || childView.getId() == R.id.item_dynamics_ll_follow) {
            // The wait dialog is shown before either request; each request's handlers dismiss it.
            showWaitDialog();
            if (followState == 0) {
                followUser();
                return;
            }

            if (followState == 1) {
                unfollowUser();
            }
        }

        // 点赞
        if (childView.getId() == R.id.item_dynamics_img_zan
                || childView.getId() == R.id.item_dynamics_ll_zan) {
            // The like path shows no wait dialog; the dismiss calls in its handlers only act if
            // the dialog is already showing.
            if (likeState == 0) {
                likeDynamic();
                return;
            }

            if (likeState == 1) {
                unlikeDynamic();
            }
        }

        // 评论
        if (childView.getId() == R.id.item_dynamics_tv_comment
                || childView.getId() == R.id.item_dynamics_ll_comment
                || childView.getId() == R.id.item_dynamics_tv_comment_colon) {
            // Only opens the input dialog; the comment is sent from its confirm callback.
            showCommentInput();
        }

        // 动态详情
        if (childView.getId() == R.id.item_dynamics_ll_content) {
            detailIntent = new Intent();
            detailIntent.setClass(getAttachActivity(), DynamicDetailsActivity.class);
            detailIntent.putExtra("dynamic_id", dynamicId);
            // Only the result code 1010 with its data is acted on, in handleDetailResult.
            startActivityForResult(detailIntent, (resultCode, data) -> handleDetailResult(resultCode, data));
        }

    }

    /**
     * 加载用户初始数据
     */
    public void loadInitialData() {
        // Re-reads uid and token on each call, so a later resume uses the currently stored login
        // values.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();

        showWaitDialog();
        page = 1;
        loadDynamics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interest_dynamics;
    }

    /**
     * 关注用户
     */
    private void followUser() {
        // Asks to follow userId on behalf of uid.
        EasyHttp.post(getAttachActivity())
                .api(new DynamicFollowApi()
                        .setToken(token)
                        .setUid(uid)
                        .setFid(userId)
                )
                .request(new OnHttpListener<HttpData<DynamicFollowApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicFollowApi.Bean> result) {
                        // A null result or any code other than 200 is dropped with no message;
                        // only the dialog is closed.
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        // After following, the list is reloaded from the first page rather than one row,
                        // because the follow state changes on every post by that user.
                        page = 1;
                        loadDynamics();
                        // The dialog is closed right after the reload is sent, so the list may
                        // update after the dialog has gone.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // Logs and toasts the exception message; the list is left unchanged.
                        Timber.tag(TAG).d("请求关注动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 取消关注用户
     */
    private void unfollowUser() {
        // Asks to stop following userId; on success the unfollowed author's posts are removed
        // locally instead of reloading.
        EasyHttp.post(getAttachActivity())
                .api(new DynamicNoFollowApi()
                        .setToken(token)
                        .setUid(uid)
                        .setFid(userId)
                )
                .request(new OnHttpListener<HttpData<DynamicNoFollowApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicNoFollowApi.Bean> result) {
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }

                        // 移除所有匹配用户ID的项
                        List<DynamicsInterestApi.Bean> data = adapter.getData();
                        if (data != null && data.size() != 0) {
                            Iterator<DynamicsInterestApi.Bean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                DynamicsInterestApi.Bean bean = iterator.next();
                                if (userId == bean.getUid()) {
                                    // 移除当前元素
                                    iterator.remove();
                                }
                            }
                        }
                        // Passes the pruned list back to setData so the adapter redraws.
                        adapter.setData(adapter.getData());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求取消关注动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 点赞动态
     */
    private void likeDynamic() {
        // Sends a like for dynamicId; on success the post is re-fetched so its counts and like
        // list match the server.
        EasyHttp.post(getAttachActivity())
                .api(new DynamicLikesApi()
                        .setToken(token)
                        .setUid(uid)
                        .setBid(dynamicId)
                )
                .request(new OnHttpListener<HttpData<DynamicLikesApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicLikesApi.Bean> result) {
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        refreshDynamic();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求点赞动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 取消点赞动态
     */
    private void unlikeDynamic() {
        // Sends an unlike for dynamicId; on success the post is re-fetched the same way as after a
        // like.
        EasyHttp.post(getAttachActivity())
                .api(new DynamicNoLikesApi()
                        .setToken(token)
                        .setUid(uid)
                        .setBid(dynamicId)
                )
                .request(new OnHttpListener<HttpData<DynamicNoLikesApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicNoLikesApi.Bean> result) {
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        refreshDynamic();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求取消点赞动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Opens the comment dialog prefilled with commentContent; confirming stores the text, shows
     * the wait dialog and submits it for dynamicId.
     */
    private void showCommentInput() {
        new InputDialog.Builder(getAttachActivity())
                .setTitle(getResources().getString(R.string.common_comment))
                .setContent(commentContent)
                .setHint(getResources().getString(R.string.hint_enter_dynamic_comment))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        commentContent = "";
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        commentContent = content;
                        showWaitDialog();
                        submitComment();
                    }
                })
                .show();
    }

    /**
     * 弹窗确定事件
     */
    public void confirmDialog(BaseDialog dialog) {
        showWaitDialog();
        if (TextUtils.equals(actionType, "1")) {
            deleteDynamic();
            return;
        }
        if (TextUtils.equals(actionType, "2")) {
            deleteComment();
        }
    }

    /**
     * 删除评论
     */
    private void deleteComment() {
        EasyHttp.post(this)
                .api(new DynamicDelCommentApi()
                        .setToken(token)
                        .setUid(uid)
                        .setRid(replyId)
                )
                .request(new OnHttpListener<HttpData<DynamicDelCommentApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicDelCommentApi.Bean> bean) {
                        if (bean == null || bean.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        // The reply count never drops below zero: 3 becomes 2, and 0 stays 0.
                        DynamicsInterestApi.Bean notifyBean = adapter.getItem(position);
                        if (notifyBean.getReplyC() > 0) {
                            notifyBean.setReplyC(notifyBean.getReplyC() - 1);
                        }

                        // 内部列表回复
                        if (replyAdapter != null) {
                            replyAdapter.removeItem(childPosition);
                            notifyBean.setReply(replyAdapter.getData());
                        }
                        // Re-setting the row at position redraws it with the new count and
                        // replies.
                        adapter.setItem(position, notifyBean);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求删除动态评论Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 删除动态
     */
    private void deleteDynamic() {
        // Deletes post dynamicId; on success only the row at position is removed, and later rows
        // move up one index.
        EasyHttp.post(getAttachActivity())
                .api(new DynamicDelApi()
                        .setToken(token)
                        .setUid(uid)
                        .setDid(dynamicId)
                )
                .request(new OnHttpListener<HttpData<DynamicDelApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicDelApi.Bean> result) {
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }

                        adapter.removeItem(position);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求删除用户动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Sends commentContent as the text of a new comment on dynamicId.
        EasyHttp.post(getAttachActivity())
                .api(new DynamicCommentApi()
                        .setToken(token)
                        .setUid(uid)
                        .setBid(dynamicId)
                        .setTxt(commentContent)
                )
                .request(new OnHttpListener<HttpData<DynamicCommentApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicCommentApi.Bean> result) {
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        // On success the text is cleared and the post is re-fetched to pick up the
                        // new reply and reply count.
                        commentContent = "";
                        refreshDynamic();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        // Failure also clears the text, so the next dialog opens empty.
                        commentContent = "";
                        Timber.tag(TAG).d("请求添加动态评论Api失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 加载动态内容
     */
    private void loadDynamics() {
        // Fetches one page of the feed for uid; page 1 replaces the list and later pages are
        // appended.
        EasyHttp.post(this)
                .api(new DynamicsInterestApi()
                        .setUid(uid)
                        .setToken(token)
                        .setPage(page)
                )
                .request(new OnHttpListener<HttpListData<DynamicsInterestApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpListData<DynamicsInterestApi.Bean> result) {
                        if (result == null || result.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        // Only page 1 clears the list, so refresh and first load replace the rows
                        // while load-more appends them.
                        if (page == 1) {
                            adapter.clearData();
                        }
                        List<DynamicsInterestApi.Bean> list = result.getData();
                        adapter.addData(list);
                        // The last page is an empty result or one that is not a multiple of 10
                        // rows: 7 rows means last, while 10 or 20 rows means another request is
                        // allowed, which may then return empty.
                        if (list == null || list.size() == 0) {
                            adapter.setLastPage(true);
                        } else {
                            // 不足整页（10 条）时视为最后一页
                            adapter.setLastPage(list.size() % 10 != 0);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求用户动态Api失败原因：%s", e.getMessage());
                        // A failed load-more steps page back so the next load asks for the same
                        // page again; page 1 never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 刷新单个动态
     */
    private void refreshDynamic() {
        // Re-fetches post dynamicId and copies every field into the existing row at position, so
        // the row object keeps its place in the list.
        EasyHttp.post(this)
                .api(new DynamicRefreshApi()
                        .setUid(uid)
                        .setToken(token)
                        .setBid(dynamicId)
                )
                .request(new OnHttpListener<HttpData<DynamicRefreshApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<DynamicRefreshApi.Bean> data) {
                        if (data == null || data.getCode() != 200) {
                            dismissWaitDialog();
                            return;
                        }
                        // Reads the row at the current position when the response arrives, not
                        // when the request was sent.
                        DynamicsInterestApi.Bean bean = adapter.getItem(position);
                        DynamicRefreshApi.Bean updateBean = data.getData();
                        // A missing body leaves the row unchanged.
                        if (updateBean == null) {
                            dismissWaitDialog();
                            return;
                        }
                        bean.setUid(updateBean.getUid());
                        bean.setId(updateBean.getId());
                        bean.setUhead(updateBean.getUhead());
                        // Also updates the shared states so the next tap on this row toggles from
                        // the server value.
                        likeState = updateBean.getMylike();
                        bean.setMylike(likeState);
                        followState = updateBean.getMyfollow();
                        bean.setMyfollow(followState);
                        bean.setLike(updateBean.getLike());
                        bean.setFollow(updateBean.getFollow());
                        bean.setReplyC(updateBean.getReplyC());
                        bean.setUname(updateBean.getUname());
                        bean.setUgender(updateBean.getUgender());
                        bean.setDynamicTime(updateBean.getDynamicTime());
                        bean.setTxt(updateBean.getTxt());
                        bean.setPic(updateBean.getPic());
                        List<DynamicRefreshApi.Bean.ReplyBean> replyBeanList = updateBean.getReply();
                        // The reply type differs between the two APIs, so each reply is rebuilt
                        // copying only its id, nickname and text.
                        List<DynamicsInterestApi.Bean.ReplyBean> replyList = new ArrayList<>();
                        for (DynamicRefreshApi.Bean.ReplyBean replyBean : replyBeanList) {
                            DynamicsInterestApi.Bean.ReplyBean reply = new DynamicsInterestApi.Bean.ReplyBean();
                            reply.setId(replyBean.getId());
                            reply.setNickname(replyBean.getNickname());
                            reply.setTxt(replyBean.getTxt());
                            replyList.add(reply);
                        }
                        bean.setReply(replyList);
                        List<DynamicRefreshApi.Bean.LikelistBean> likelistBeanList = updateBean.getLikelist();
                        // Like entries are rebuilt the same way, copying uid, id, nickname and
                        // bid.
                        List<DynamicsInterestApi.Bean.LikelistBean> likelistList = new ArrayList<>();
                        for (DynamicRefreshApi.Bean.LikelistBean likelistBean : likelistBeanList) {
                            DynamicsInterestApi.Bean.LikelistBean likelist = new DynamicsInterestApi.Bean.LikelistBean();
                            likelist.setUid(likelistBean.getUid());
                            likelist.setId(likelistBean.getId());
                            likelist.setNickname(likelistBean.getNickname());
                            likelist.setBid(likelistBean.getBid());
                            likelistList.add(likelist);
                        }
                        bean.setLikelist(likelistList);

                        // Setting the row again makes the adapter redraw it.
                        adapter.setItem(position, bean);
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求刷新用户动态API失败原因：%s", e.getMessage());
                        toast(e.getMessage()); // 提示错误信息
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 处理详情跳转回调事件
     */
    private void handleItemResult(int resultCode, @Nullable Intent data) {
        // Only result code 1010 is acted on; any other code leaves the list as it is.
        if (resultCode == 1010) {
            handleDynamicResult(data);
        }
    }

    /**
     * 处理详情跳转回调事件
     */
    private void handleMoreResult(int resultCode, @Nullable Intent data) {
        // Same rule as handleItemResult, for the more-button path.
        if (resultCode == 1010) {
            handleDynamicResult(data);
        }
    }

    /**
     * 处理详情页跳转回调事件
     */
    private void handleDetailResult(int resultCode, @Nullable Intent data) {
        // Same rule as handleItemResult, for the content-tap path.
        if (resultCode == 1010) {
            handleDynamicResult(data);
        }
    }

    /**
     * 更新/删除动态
     */
    private void handleDynamicResult(@Nullable Intent data) {
        // With data, status "2" removes every post by userId, status "1" removes only the row at
        // position, and any other status does nothing. Without data the post is re-fetched. For
        // example, status "2" with userId 5 clears all of user 5's rows.
        if (data != null) {
            String status = data.getStringExtra("status");
            if (TextUtils.equals(status, "2")) {
                // 移除所有匹配用户ID的项
                List<DynamicsInterestApi.Bean> dataAdapter = adapter.getData();
                if (dataAdapter != null && dataAdapter.size() != 0) {
                    Iterator<DynamicsInterestApi.Bean> iterator = dataAdapter.iterator();
                    while (iterator.hasNext()) {
                        DynamicsInterestApi.Bean bean = iterator.next();
                        if (userId == bean.getUid()) {
                            // 移除当前元素
                            iterator.remove();
                        }
                    }
                }
                adapter.setData(adapter.getData());
            } else if (TextUtils.equals(status, "1")) {
                adapter.removeItem(position);
            }
        } else {
            refreshDynamic();
        }
    }

    private void showDeleteConfirm() {
        // The dialog gets the fragment through ExitDialogListener; the action that follows depends
        // on the actionType set just before this call.
        new MessageDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.confirm_delete))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new ExitDialogListener(this)).show();
    }

    /**
     * 展示等待弹窗
     */
    private void showWaitDialog() {
        // Skipped when the fragment is not attached or the activity is finishing, because a dialog
        // cannot be shown there.
        if (getAttachActivity() == null) {
            return;
        }
        if (getAttachActivity().isFinishing()) {
            return;
        }
        // Built once and reused on every later call.
        if (waitDialog == null) {
            waitDialog = new WaitDialog.Builder(getAttachActivity())
                    .setMessage(getString(R.string.common_loading)).create();
        }
        // A dialog that is already showing is dismissed and shown again, so one dialog stays on
        // screen when requests overlap.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog.show();
    }

    /**
     * 关闭等待弹窗
     */
    private void dismissWaitDialog() {
        // Uses the same attach and finishing guards as showWaitDialog.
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
            // If dismiss throws, the dialog is dropped so the next showWaitDialog builds a new
            // one.
            waitDialog = null;
            e.printStackTrace();
        }
    }
}
