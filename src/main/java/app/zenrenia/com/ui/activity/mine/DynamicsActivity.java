/*
 * Shows a paged, pull-to-refresh list of posts fetched for the stored uid and lets the user follow
 * or unfollow authors, like, comment, delete posts or replies, open a post's details and publish
 * new posts. Every action is an EasyHttp POST that carries the uid and token. Success handlers
 * then do one of three things: patch adapter rows in place, re-fetch a single post through the
 * refresh API, or reload the whole list from page 1. Row clicks and dialog confirmations first
 * copy the target row's index, ids and flags into fields, and the later response handlers read
 * those same fields. One reused wait dialog covers most requests and is hidden when their
 * responses arrive.
 */
package app.zenrenia.com.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.mine.DynamicsConfirmListener;
import app.listener.mine.DynamicsInputListener;
import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.http.api.mine.dynamic.DynamicCommentApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDelApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDelCommentApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicFollowApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicLikesApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicNoFollowApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicNoLikesApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicRefreshApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsMyApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.ImagePreviewActivity;
import app.zenrenia.com.ui.activity.ReleaseDynamicsActivity;
import app.zenrenia.com.ui.adapter.dynamics.DynamicsMyReplyAdapter;
import app.zenrenia.com.ui.adapter.dynamics.ImageShowAdapter;
import app.zenrenia.com.ui.adapter.dynamics.MyDynamicsAdapter;
import app.zenrenia.com.ui.dialog.InputDialog;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 *    desc   : 动态页面
 */
public class DynamicsActivity extends AppActivity
    implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    /**
     * Tag passed to Timber in every failure log below.
     */
    private static final String TAG = DynamicsActivity.class.getSimpleName();

    private TextView releaseView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView  recyclerView;
    private LinearLayout emptyLayout;

    /**
     * Reused by each path that opens the details screen; each path builds a fresh Intent before
     * starting it.
     */
    private Intent detailsIntent;
    /**
     * Index of the row the current action targets. Response handlers read it only when the reply
     * arrives, so it must still point at the triggering row by then.
     */
    private int position;
    /**
     * Index inside the reply list of the row at position. It is set only by onReplyClick and
     * consumed by requestDeleteComment.
     */
    private int replyPosition;

    /**
     * Reply adapter of the row whose reply was tapped, kept so the deleted reply can be removed
     * from that nested list directly.
     */
    private DynamicsMyReplyAdapter replyAdapter;
    private MyDynamicsAdapter dynamicsAdapter;

    /**
     * One-based page index sent to the list API. When the server returns page 1, the adapter is
     * cleared; any other page is appended.
     */
    private int page = 1;

    /**
     * Copied from the tapped row's myfollow flag: 0 sends a follow request, 1 sends an unfollow
     * request.
     */
    private int followType;
    /**
     * Copied from the tapped row's mylike flag: 0 sends a like, 1 removes it.
     */
    private int likeType;
    /**
     * Decides what onDeleteConfirm removes: "1" means the whole post, set by the delete child
     * click; "2" means a single reply, set by onReplyClick.
     */
    private String operationType;
    private int commentId;
    private int dynamicId;
    /**
     * Author uid of the tapped row, sent as the fid of follow and unfollow requests and not the
     * same value as uid.
     */
    private int userId;
    private String token;
    private int uid;
    /**
     * Text shown in the comment dialog and sent by requestAddComment. It is cleared after a
     * successful post or a network failure, but kept when the server answers with a non-200 code,
     * so the next dialog opens with that text.
     */
    private String commentContent = "";

    /**
     * Created lazily by showWaitDialog and reused, except after a failed dismiss, which discards
     * it.
     */
    private BaseDialog waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamics;
    }

    @Override
    public void initView() {
        // Views are bound here, before initData sets the adapter on recyclerView.
        refreshLayout = findViewById(R.id.dynamics_refresh);
        recyclerView = findViewById(R.id.dynamics_rv);
        // This activity receives both pull-down refresh and pull-up load-more events.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout = findViewById(R.id.dynamics_ll_empty);
        releaseView = findViewById(R.id.dynamics_tv_release);
        // The release view is the only view wired to onClick.
        setOnClickListener(releaseView);
    }

    @Override
    public void initData() {
        // Uid and token are read once here and sent with every request this screen makes.
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        dynamicsAdapter = new MyDynamicsAdapter(this);
        // Each id registered here is routed to onChildClick. Image and layout ids for follow, like
        // and comment are registered in pairs, so tapping either view of a pair does the same
        // thing.
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_tv_del, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_img_follow, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_ll_follow, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_img_zan, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_ll_zan, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_ll_comment, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_tv_comment, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_tv_comment_colon, this);
        dynamicsAdapter.setOnChildClickListener(R.id.item_dynamics_ll_content, this);
        recyclerView.setAdapter(dynamicsAdapter);
        // Extra click events from the adapter that the child-id mechanism does not cover.
        dynamicsAdapter.setCallback(new MyDynamicsAdapter.MyDynamicsClickListener() {

            @Override
            public void onMoreClick(View view, int position) {
                // The parameter shadows the field, so the field is set through the outer instance.
                DynamicsActivity.this.position = position;
                dynamicId = dynamicsAdapter.getItem(position).getId();
                detailsIntent = new Intent();
                detailsIntent.setClass(DynamicsActivity.this, DynamicDetailsActivity.class);
                detailsIntent.putExtra("dynamic_id", dynamicId);
                // Only a callback whose first argument is 1010 applies the returned status to the
                // list.
                startActivityForResult(detailsIntent, (requestCode, data) -> {
                    if (requestCode == 1010) {
                        updateDynamicStatus(data);
                    }
                });
            }

            @Override
            public void onItemClick(View view, int position) {
                DynamicsActivity.this.position = position;
                dynamicId = dynamicsAdapter.getItem(position).getId();
                detailsIntent = new Intent();
                detailsIntent.setClass(DynamicsActivity.this, DynamicDetailsActivity.class);
                detailsIntent.putExtra("dynamic_id", dynamicId);
                startActivityForResult(detailsIntent, (requestCode, data) -> {
                    // Unlike onMoreClick and the content click, this callback applies the result
                    // without checking the first argument.
                    updateDynamicStatus(data);
                });
            }

            @Override
            public void onImageClick(ImageShowAdapter mAdapter, int position, int childPosition) {
                List<String> images = mAdapter.getData();
                // Opens the preview with every image of the tapped post, starting at the tapped
                // image.
                ImagePreviewActivity.start(DynamicsActivity.this, images, childPosition);
            }

            @Override
            public void onReplyClick(DynamicsMyReplyAdapter mReplyAdapter, int parentPosition, int childPosition) {
                // Must come before the next lookup: there, position names the field, not a
                // parameter. For example, parentPosition 3 and childPosition 1 read the id of
                // reply 1 of row 3.
                DynamicsActivity.this.position = parentPosition;
                DynamicsActivity.this.replyPosition = childPosition;
                replyAdapter = mReplyAdapter;
                commentId = dynamicsAdapter.getItem(position).getReply().get(childPosition).getId();
                operationType  = "2";
                // The comment is deleted only after the user confirms in the dialog, through
                // onDeleteConfirm.
                showDeleteDialog();
            }
        });
        // Starts the first page load as soon as the adapter and callbacks are in place.
        page = 1;
        showWaitDialog();
        requestDynamicsList();
    }

    /**
     * SingleClick is an aspect annotation that presumably filters rapid repeat taps on the release
     * view.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(DynamicsActivity.this, ReleaseDynamicsActivity.class);
        // A result code of 1002 from the release screen means the list is reloaded from page 1;
        // any other result leaves it unchanged.
        startActivityForResult(intent, (resultCode, data) -> {
            // 刷新用户动态列表
            if (resultCode == 1002) {
                page = 1;
                requestDynamicsList();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Runs after a one-second delay. If the last response had no rows, the adapter is marked
        // as on its last page, so the footer is closed and no further page is requested.
        postDelayed(() -> {
            if (dynamicsAdapter.isLastPage()) {
                this.refreshLayout.finishLoadMore();
                this.refreshLayout.setNoMoreData(true);
                return;
            }
            // The footer is closed before the request, so the wait dialog is the only loading
            // indicator while the next page is fetched.
            this.refreshLayout.finishLoadMore();
            // The page is advanced before the request. A failed request rolls it back in
            // onHttpFail.
            page++;
            showWaitDialog();
            requestDynamicsList();
        }, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh closes the header after the same one-second delay, then reloads page 1. The
        // adapter is cleared only once the new data arrives.
        postDelayed(() -> {
            this.refreshLayout.finishRefresh();
            page = 1;
            showWaitDialog();
            requestDynamicsList();
        }, 1000);
    }

    //请求用户动态
    private void requestDynamicsList() {
        EasyHttp.post(this)
            .api(new DynamicsMyApi().setUid(uid).setToken(token).setPage(page))
            .request(new OnHttpListener<HttpListData<DynamicsMyApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpListData<DynamicsMyApi.Bean> msgListDataHttpListData) {
                    // The adapter is cleared here, inside the response, rather than when page is
                    // reset. That keeps the old rows on screen until the new page is ready.
                    if (page == 1) {
                        dynamicsAdapter.clearData();
                    }
                    List<DynamicsMyApi.Bean> beans = msgListDataHttpListData.getData();
                    // A non-empty page clears the last-page flag. An empty or null page sets it,
                    // which makes the next load-more stop.
                    if (null != beans && beans.size() != 0) {
                        dynamicsAdapter.setLastPage(false);
                        dynamicsAdapter.addData(msgListDataHttpListData.getData());
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        dynamicsAdapter.setLastPage(true);
                        // An empty first page shows the empty layout. An empty later page keeps
                        // the rows already loaded visible.
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    hideWaitDialog();
                }

                @Override
                public void onHttpFail(Throwable t) {
                    // On failure, the empty view is shown only for page 1; a failed later page
                    // keeps the loaded rows visible. page is rolled back, so the next
                    // load-more asks for the page that failed again.
                    if (page == 1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        page--;
                    }
                    Timber.tag(TAG).d("请求用户动态Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The tapped row's id, author uid and follow and like flags are copied into fields first,
        // because each request below reads these fields rather than taking arguments.
        DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(position);
        dynamicId = bean.getId();
        userId = bean.getUid();
        followType = bean.getMyfollow();
        likeType = bean.getMylike();
        DynamicsActivity.this.position = position;
         // Post deletion is not sent straight away; it waits for the confirm dialog.
         if (childView.getId() == R.id.item_dynamics_tv_del) {
            operationType  = "1";
            showDeleteDialog();
        } else if (childView.getId() == R.id.item_dynamics_img_follow || childView.getId() == R.id.item_dynamics_ll_follow) {
             showWaitDialog();
            // Flag values other than 0 and 1 send no request.
            if (followType == 0) {
                requestFollow();
            } else if (followType == 1){
                requestUnfollow();
            }
        }  else if (childView.getId() == R.id.item_dynamics_img_zan || childView.getId() == R.id.item_dynamics_ll_zan) {
             // Like requests run without first showing the wait dialog.
             if (likeType == 0) {
                 requestLike();
             } else if (likeType == 1) {
                 requestUnlike();
             }
         } else if (childView.getId() == R.id.item_dynamics_tv_comment || childView.getId() == R.id.item_dynamics_ll_comment
         || childView.getId() == R.id.item_dynamics_tv_comment_colon) {
            // Opens the comment input. The comment is sent through onCommentConfirm, targeting
            // dynamicId.
            showCommentDialog();
        } else if (childView.getId() == R.id.item_dynamics_ll_content) {
            // Opens the details screen for the tapped post; a callback whose first argument is
            // 1010 applies the returned status.
            detailsIntent = new Intent();
            detailsIntent.setClass(DynamicsActivity.this, DynamicDetailsActivity.class);
            detailsIntent.putExtra("dynamic_id", dynamicId);
            startActivityForResult(detailsIntent, (requestCode, data) -> {
                if (requestCode == 1010) {
                    updateDynamicStatus(data);
                }
            });
        }
    }

    /**
     * Applies the "status" extra returned by the details screen to the row at position. Status "3"
     * and "2" update the follow state of every row by the same author, and "1" removes the row.
     * With no result Intent, the row is re-fetched from the server instead.
     */
    private void updateDynamicStatus(@Nullable Intent data){
        if (null != data) {
            // 获取新的状态
            String status = data.getExtras().getString("status");
            // Follow state belongs to the author, so all rows with the same author uid are
            // updated. For example, two such rows with follow 5 both become myfollow 1 and follow
            // 6.
            if (TextUtils.equals(status, "3")) {     // 关注用户动态
                // 获取当前动态列表
                DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(position);
                List<DynamicsMyApi.Bean> beans = dynamicsAdapter.getData();
                if (null != beans && beans.size() != 0) {
                    for (DynamicsMyApi.Bean bean1 : beans) {
                        if (bean.getUid() == bean1.getUid()) {
                            bean1.setMyfollow(1);
                            bean1.setFollow(bean1.getFollow() + 1);
                        }
                    }
                }
                // The mutated list is set back on the adapter so the changed rows are redrawn.
                dynamicsAdapter.setData(beans);
            } else if (TextUtils.equals(status, "2")) { // 取消关注用户动态
                // 获取当前动态列表
                DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(position);
                List<DynamicsMyApi.Bean> beans = dynamicsAdapter.getData();
                if (null != beans && beans.size() != 0) {
                    for (DynamicsMyApi.Bean bean1 : beans) {
                        if (bean.getUid() == bean1.getUid()) {
                            bean1.setMyfollow(0);
                            // The count never goes below zero: a row at 0 stays at 0 and only its
                            // myfollow flag changes.
                            if (bean1.getFollow() > 0) {
                                bean1.setFollow(bean1.getFollow() - 1);
                            }
                        }
                    }
                }
                dynamicsAdapter.setData(beans);
            } else if (TextUtils.equals(status, "1")) { // 删除用户动态
                // Deletion removes only this row and leaves page unchanged.
                dynamicsAdapter.removeItem(position);
            }
        } else {
            // 重新加载当前位置的用户动态数据
            requestRefreshDynamic();
        }
    }

    //关注动态
    private void requestFollow() {
        EasyHttp.post(this)
            .api(new DynamicFollowApi().setToken(token).setUid(uid)
                .setFid(userId))
            .request(new OnHttpListener<HttpData<DynamicFollowApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicFollowApi.Bean> data) {
                    // Success is a non-null response with code 200. Any other code shows the
                    // server's message and leaves the rows unchanged.
                    if (data != null && data.getCode() == 200) {
                        // 获取当前动态列表
                        DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(position);
                        List<DynamicsMyApi.Bean> beans = dynamicsAdapter.getData();
                        if (null != beans && beans.size() != 0) {
                            for (DynamicsMyApi.Bean bean1 : beans) {
                                if (bean.getUid() == bean1.getUid()) {
                                    bean1.setMyfollow(1);
                                    bean1.setFollow(bean1.getFollow() + 1);
                                }
                            }
                        }
                        dynamicsAdapter.setData(beans);
                    } else {
                        if (null != data) {
                            toast(data.getMessage());
                        }
                    }
                    hideWaitDialog();
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求关注动态Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    //取消关注动态
    private void requestUnfollow() {
        EasyHttp.post(this)
            .api(new DynamicNoFollowApi().setToken(token).setUid(uid)
                .setFid(userId))
            .request(new OnHttpListener<HttpData<DynamicNoFollowApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicNoFollowApi.Bean> data) {
                    // Mirror of the follow handler. The flag is cleared on every row by the
                    // author, and each count drops by one but stays at zero or above.
                    if (data != null && data.getCode() == 200) {
                        // 获取当前动态列表
                        DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(position);
                        List<DynamicsMyApi.Bean> beans = dynamicsAdapter.getData();
                        if (null != beans && beans.size() != 0) {
                            for (DynamicsMyApi.Bean bean1 : beans) {
                                if (bean.getUid() == bean1.getUid()) {
                                    bean1.setMyfollow(0);
                                    if (bean1.getFollow() > 0) {
                                        bean1.setFollow(bean1.getFollow() - 1);
                                    }
                                }
                            }
                        }
                        dynamicsAdapter.setData(beans);
                    } else {
                        if (null != data) {
                            toast(data.getMessage());
                        }
                    }
                    hideWaitDialog();
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求取消关注动态Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    //点赞动态
    private void requestLike() {
        EasyHttp.post(this)
            .api(new DynamicLikesApi().setToken(token).setUid(uid)
                .setBid(dynamicId))
            .request(new OnHttpListener<HttpData<DynamicLikesApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicLikesApi.Bean> data) {
                    // After a successful like, the row is not patched locally. It is re-fetched
                    // through requestRefreshDynamic, which updates the like count, like list and
                    // flag together and hides the wait dialog.
                    if (data != null && data.getCode() == 200) {
                       requestRefreshDynamic();
                    } else {
                        // On a non-200 response no refresh follows, so the dialog is hidden here.
                        hideWaitDialog();
                        if (null != data) {
                            toast(data.getMessage());
                        }
                    }
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求点赞动态Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    //取消点赞动态
    private void requestUnlike() {
        EasyHttp.post(this)
            .api(new DynamicNoLikesApi().setToken(token).setUid(uid)
                .setBid(dynamicId))
            .request(new OnHttpListener<HttpData<DynamicNoLikesApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicNoLikesApi.Bean> data) {
                    // Same flow as requestLike: a successful unlike re-fetches the row instead of
                    // editing it.
                    if (data != null && data.getCode() == 200) {
                        requestRefreshDynamic();
                    } else {
                        hideWaitDialog();
                        if (null != data) {
                            toast(data.getMessage());
                        }
                    }
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求取消点赞动态Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    //添加动态评论
    private void requestAddComment() {
        EasyHttp.post(this)
            .api(new DynamicCommentApi().setToken(token).setUid(uid)
                .setBid(dynamicId).setTxt(commentContent))
            .request(new OnHttpListener<HttpData<DynamicCommentApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicCommentApi.Bean> data) {
                    if (data != null && data.getCode() == 200) {
                        // The draft is cleared only on code 200, then the row is re-fetched so the
                        // new comment and comment count appear.
                        commentContent = "";
                        requestRefreshDynamic();
                    } else {
                        hideWaitDialog();
                        if (null != data) {
                            toast(data.getMessage());
                        }
                    }

                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求添加动态评论Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    // A network failure also discards the typed text.
                    commentContent = "";
                    hideWaitDialog();
                }
            });
    }

    //删除用户动态
    private void requestDeleteDynamic() {
        EasyHttp.post(this)
            .api(new DynamicDelApi().setToken(token).setUid(uid)
                .setDid(dynamicId))
            .request(new OnHttpListener<HttpData<DynamicDelApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicDelApi.Bean> data) {
                    // The list is reloaded from page 1 whatever the server answered, so the
                    // adapter is cleared before the new rows are added.
                    page = 1;
                    // requestDynamicsList shows no dialog of its own, so hiding here closes the
                    // dialog opened by onDeleteConfirm.
                    requestDynamicsList();
                    hideWaitDialog();
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求删除用户动态Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    //删除动态评论
    private void requestDeleteComment() {
        EasyHttp.post(this)
            .api(new DynamicDelCommentApi().setToken(token).setUid(uid)
                .setRid(commentId))
            .request(new OnHttpListener<HttpData<DynamicDelCommentApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicDelCommentApi.Bean> data) {
                    if (data != null && data.getCode() == 200) {
                        // 获取当前点击动态
                        DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(DynamicsActivity.this.position);
                        // The reply count is lowered by one but never below zero.
                        if (bean.getReplyC() > 0) {
                            bean.setReplyC(bean.getReplyC() - 1);
                        }
                        // 删除评论
                        if (replyAdapter != null) {
                            // The reply is removed from the nested adapter first. Its remaining
                            // data is then written back to the row so the outer list and the bean
                            // agree.
                            replyAdapter.removeItem(replyPosition);;
                        }
                        // 更新评论数据
                        if (replyAdapter != null) {
                            bean.setReply(replyAdapter.getData());
                        }
                        // Replaces the row so it is redrawn with the new count and replies.
                        dynamicsAdapter.setItem(DynamicsActivity.this.position, bean);
                    } else {
                        if (null != data) {
                            toast(data.getMessage());
                        }
                    }
                    hideWaitDialog();
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求删除动态评论Api失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    // 刷新动态数据
    private void requestRefreshDynamic() {
        EasyHttp.post(this)
            .api(new DynamicRefreshApi().setUid(uid)
                .setToken(token).setBid(dynamicId))
            .request(new OnHttpListener<HttpData<DynamicRefreshApi.Bean>>() {
                @Override
                public void onHttpSuccess(HttpData<DynamicRefreshApi.Bean> data) {
                    // Only a code-200 response updates the row; any other code just hides the
                    // dialog, with no message.
                    if (data != null && data.getCode() == 200) {
                        // 更新刷新的动态数据
                        DynamicsMyApi.Bean bean = dynamicsAdapter.getItem(DynamicsActivity.this.position);
                        DynamicRefreshApi.Bean bean1 = data.getData();
                        bean.setUid(bean1.getUid());
                        bean.setId(bean1.getId());
                        bean.setUhead(bean1.getUhead());
                        bean.setMylike(bean1.getMylike());
                        bean.setMyfollow(bean1.getMyfollow());
                        bean.setLike(bean1.getLike());
                        bean.setFollow(bean1.getFollow());
                        bean.setReplyC(bean1.getReplyC());
                        bean.setUname(bean1.getUname());
                        bean.setUgender(bean1.getUgender());
                        bean.setDynamicTime(bean1.getDynamicTime());
                        bean.setTxt(bean1.getTxt());
                        bean.setPic(bean1.getPic());
                        //评论
                        List<DynamicRefreshApi.Bean.ReplyBean> replyBeans = bean1.getReply();
                        List<DynamicsMyApi.Bean.ReplyBean> replyBeans1 = new ArrayList<>();
                        for (DynamicRefreshApi.Bean.ReplyBean replyBean : replyBeans) {
                            DynamicsMyApi.Bean.ReplyBean replyBean1 = new DynamicsMyApi.Bean.ReplyBean();
                            replyBean1.setId(replyBean.getId());
                            replyBean1.setNickname(replyBean.getNickname());
                            replyBean1.setTxt(replyBean.getTxt());
                            replyBeans1.add(replyBean1);
                        }
                        bean.setReply(replyBeans1);
                        //点赞用户
                        List<DynamicRefreshApi.Bean.LikelistBean> likeBeans = bean1.getLikelist();
                        List<DynamicsMyApi.Bean.LikelistBean> likeBeans1 = new ArrayList<>();
                        for (DynamicRefreshApi.Bean.LikelistBean likeBean : likeBeans) {
                            DynamicsMyApi.Bean.LikelistBean likelistBean1 = new DynamicsMyApi.Bean.LikelistBean();
                            likelistBean1.setUid(likeBean.getUid());
                            likelistBean1.setId(likeBean.getId());
                            likelistBean1.setNickname(likeBean.getNickname());
                            likelistBean1.setBid(likeBean.getBid());
                            likeBeans1.add(likelistBean1);
                        }
                        bean.setLikelist(likeBeans1);
                        // Replaces the row so the adapter redraws it with the refreshed data.
                        dynamicsAdapter.setItem(DynamicsActivity.this.position, bean);
                    }
                    hideWaitDialog();
                }

                @Override
                public void onHttpFail(Throwable t) {
                    Timber.tag(TAG).d("请求刷新用户动态API失败原因：%s", t.getMessage());
                    toast(t.getMessage());
                    hideWaitDialog();
                }
            });
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the base class setting, so swipe-back is enabled here exactly
        // when the base default disables it.
        return !super.isSwipeBackEnabled();
    }

    //显示评论对话框
    private void showCommentDialog() {
        // The dialog is pre-filled with commentContent, so text left after a rejected post
        // reappears.
        new InputDialog.Builder(this)
            .setTitle(getResources().getString(R.string.common_comment))
            .setContent(commentContent)
            .setHint(getResources().getString(R.string.hint_enter_dynamic_comment))
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(new DynamicsInputListener(this))
            .show();
    }

    /**
     * Stores the confirmed text before posting, because requestAddComment reads the field rather
     * than taking a parameter.
     */
    public void onCommentConfirm(BaseDialog dialog, String content) {
        commentContent = content;
        showWaitDialog();
        requestAddComment();
    }

    //显示删除对话框
    private void showDeleteDialog() {
        // One confirmation dialog serves both post and reply deletion; operationType, set by the
        // caller, picks which one runs.
        new MessageDialog.Builder(DynamicsActivity.this.getActivity())
            .setMessage(getResources().getString(R.string.confirm_delete))
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(new DynamicsConfirmListener(this)).show();
    }

    /**
     * Runs after the user confirms deletion. The wait dialog is shown for both kinds of deletion,
     * and an operationType other than "1" or "2" sends nothing.
     */
    public void onDeleteConfirm(BaseDialog dialog) {
        showWaitDialog();
        if (TextUtils.equals(operationType, "1")) {
            requestDeleteDynamic();
        } else if (TextUtils.equals(operationType ,"2")) {
            requestDeleteComment();
        }
    }

    /**
     * Does nothing once the activity is finishing. The dialog is built once and reused; if it is
     * already showing, it is dismissed and shown again rather than stacked.
     */
    private void showWaitDialog() {
        if (!isFinishing()) {
            if (null == waitDialog) {
                waitDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
            }
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }

    /**
     * Also skipped while finishing. If dismiss throws, the dialog is dropped, so the next
     * showWaitDialog builds a new one.
     */
    private void hideWaitDialog() {
        if (!isFinishing()) {
            try {
                if (null != waitDialog && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch(Exception e) {
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }
}
