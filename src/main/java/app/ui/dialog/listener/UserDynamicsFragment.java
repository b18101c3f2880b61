/*
 * Shows the signed-in user's dynamics as a paged list with pull-to-refresh and load-more, and lets
 * the user delete a dynamic or a comment, like or unlike it, comment on it or reply to a comment,
 * and open its detail screen. Each click handler first copies the picked item's index, ids and
 * flags into fields; a confirm dialog, popup or text dialog then leads to an EasyHttp request
 * whose callback reads those same fields to patch the adapter. Single-item changes are mostly
 * applied by refreshDynamic, which copies the server's fresh copy of the dynamic into the bean at
 * position. Every request path ends by dismissing the one shared wait dialog.
 */
package app.ui.dialog.listener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.zenrenia.com.http.api.mine.dynamic.DynamicsUserApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.activity.ImagePreviewActivity;
import app.zenrenia.com.ui.activity.mine.DynamicDetailsActivity;
import app.zenrenia.com.ui.adapter.dynamics.DynamicsReplyAdapter;
import app.zenrenia.com.ui.adapter.dynamics.ImageShowAdapter;
import app.zenrenia.com.ui.adapter.dynamics.UserDynamicsAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.PlainTextDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ReplyBean;
import app.zenrenia.com.ui.popup.CommentLikePopup;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.app.AppFragment;
import app.sdk.util.SdkUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.base.BaseDialog;
import com.hjq.base.BasePopupWindow;
import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 用户动态列表
 */
public final class UserDynamicsFragment extends AppFragment<AppActivity> implements OnRefreshLoadMoreListener, BaseAdapter.OnChildClickListener {

    /**
     * Tag for the Timber debug lines logged when a request fails.
     */
    private static final String TAG = UserDynamicsFragment.class.getSimpleName();
    //刷新窗口
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private UserDynamicsAdapter adapter;

    private Intent detailIntent;

    private String token;
    private int uid;
    /**
     * Id sent by the delete, like, unlike, comment and refresh requests; it must still belong to
     * the item at position when their responses arrive.
     */
    private int dynamicId; //点击动态Id
    private int targetUserId;
    private int status;
    /**
     * Snapshot of the item's mylike taken when the popup opens: 0 makes the popup's like button
     * call likeDynamic, 1 calls unlikeDynamic.
     */
    private int actionType;
    /**
     * Reply id sent by deleteComment; 0 means no comment is picked, and deleteComment sets it back
     * to 0 after a successful delete.
     */
    private int commentId;
    /**
     * Boxed so it can hold null, which postComment passes unchanged as the rid of the new comment.
     */
    private Integer replyToId;
    private String replyName;
    /**
     * Chooses what onDialogConfirm runs: "1" deletes the dynamic at dynamicId, "2" deletes the
     * comment at commentId.
     */
    private String action;
    /**
     * Adapter index of the dynamic last picked; response callbacks read it when the response
     * arrives, not when the request was sent.
     */
    private int position;
    /**
     * Index of the picked reply inside that dynamic's nested reply list, removed from replyAdapter
     * by deleteComment.
     */
    private int childPosition;
    /**
     * 1-based page sent by loadDynamics; reset to 1 by reloadData and refreshData, raised by
     * loadNextPage and lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Nested reply adapter of the row the reply click came from; deleteComment edits it and copies
     * its data back into the dynamic.
     */
    private DynamicsReplyAdapter replyAdapter;
    /**
     * One wait dialog built lazily in showWaitDialog and shared by every request.
     */
    private BaseDialog waitDialog;
    /**
     * Draft comment: pre-filled into the text dialog, set on confirm, sent by postComment and
     * cleared on cancel and after either outcome of the post.
     */
    private String commentText = "";
    //提示语
    private String dialogMessage = "";
    private String commentHint = "";
    private CommentLikePopup.Builder popupBuilder;
    /**
     * Kept after show so scrollReplyIntoView can look up the reply row inside the open dialog.
     */
    private PlainTextDialog.Builder replyDialogBuilder;
    /**
     * View the popup or long press came from; scheduleScrollToReply measures it, so it is set
     * before each showCommentDialog call.
     */
    private View anchorView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_dynamics;
    }

    public static UserDynamicsFragment newInstance() {
        UserDynamicsFragment fragment = new UserDynamicsFragment();
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
        // When the last load marked the end of the list, the footer is closed at once and switched
        // to its no-more-data state instead of sending a request.
        if (adapter.isLastPage()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
            return;
        }
        // The next page is requested one second later; loadNextPage closes the load-more footer
        // only then.
        postDelayed(() -> loadNextPage(), 1000);
    }

    @Override
    public void initData() {
        // Credentials are read here for the first load and read again in reloadData so a later
        // reload uses the current login.
        token = MMKVUtils.getInstance().getToken();
        uid = MMKVUtils.getInstance().getUid();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserDynamicsAdapter(getAttachActivity());
        // Only these two child views are routed to onChildClick: the delete text and the content
        // area.
        adapter.setOnChildClickListener(R.id.item_user_dynamics_tv_del, this);
        adapter.setOnChildClickListener(R.id.item_user_dynamics_ll_content, this);
        recyclerView.setAdapter(adapter);
        adapter.setCallback(new UserDynamicsAdapter.UserDynamicsClickListener() {
            @Override
            public void onHeadClick(View view, int parentPosition) {
                // Head click stores the row index so handleDetailResult can update that row when
                // the detail screen returns.
                UserDynamicsFragment.this.position = parentPosition;
                dynamicId = adapter.getItem(parentPosition).getId();

                detailIntent = new Intent();
                detailIntent.setClass(getAttachActivity(), DynamicDetailsActivity.class);
                detailIntent.putExtra("dynamic_id", dynamicId);
                // Only result code 1010 is handled; any other code leaves the list as it is.
                startActivityForResult(detailIntent, (resultCode, data) -> {
                    if (resultCode == 1010) {
                        handleDetailResult(data);
                    }
                });
            }

            @Override
            public void onReplyClick(DynamicsReplyAdapter mAdapter, int position, int childPosition) {
                UserDynamicsFragment.this.position = position;
                UserDynamicsFragment.this.childPosition = childPosition;
                replyAdapter = mAdapter;
                // The comment id comes from the row's own reply list at childPosition, the same
                // index later removed from replyAdapter.
                commentId = adapter.getItem(position).getReply().get(childPosition).getId();
                action = "2";
                dialogMessage = getString(R.string.delete_this_comment);
                // Asks for confirmation; the delete only runs from onDialogConfirm with action
                // "2".
                showConfirmDialog();
            }

            @Override
            public void onImageClick(ImageShowAdapter mAdapter, int position, int childPosition) {
                List<String> list = mAdapter.getData();
                // Opens the full-screen preview on the tapped image, passing that image adapter's
                // whole list.
                ImagePreviewActivity.start(getAttachActivity(), list, childPosition);
            }

            @Override
            public void onMoreClick(View view, int parentPosition) {
                // Same path as a head click: open the detail screen for this dynamic and handle
                // result code 1010.
                position = parentPosition;
                dynamicId = adapter.getItem(parentPosition).getId();

                detailIntent = new Intent();
                detailIntent.setClass(getAttachActivity(), DynamicDetailsActivity.class);
                detailIntent.putExtra("dynamic_id", dynamicId);
                startActivityForResult(detailIntent, (resultCode, data) -> {
                    if (resultCode == 1010) {
                        handleDetailResult(data);
                    }
                });
            }

            @Override
            public void onCommentLikeClick(View view, int parentPosition) {
                anchorView = view;
                // Fields are filled from the row before the popup opens, so the popup's callbacks
                // act on this dynamic.
                DynamicsUserApi.Bean bean = adapter.getItem(parentPosition);
                dynamicId = bean.getId();
                targetUserId = bean.getUid();
                status = bean.getMyfollow();
                actionType = bean.getMylike();
                position = parentPosition;
                popupBuilder = new CommentLikePopup.Builder(getAttachActivity());
                // The popup is pulled left by the anchor width plus 75dp and up by the anchor
                // height; for an anchor 40px wide and 30px high at 2x density, the offsets are
                // -190 and -30.
                int offsetX = view.getWidth() + SizeUtils.dp2px(75f);
                int offsetY = view.getHeight();
                popupBuilder.setXOffset(-offsetX);
                popupBuilder.setYOffset(-offsetY);
                popupBuilder.setAnimStyle(AnimAction.ANIM_RIGHT);
                popupBuilder.setOutsideTouchable(true);
                popupBuilder.showAsDropDown(view);
                // Passes the snapshot so the popup can show like or unlike for the current state.
                popupBuilder.setLikeStatus(actionType);
                popupBuilder.setListener(new CommentLikePopup.CommentLikeListener() {
                    @Override
                    public void onRemarkClick(BasePopupWindow popup) {
                        // A comment on the dynamic itself, so the rid sent by postComment is null.
                        replyToId = null;
                        commentHint = getAttachActivity().getString(R.string.write_comment);
                        showCommentDialog();
                    }

                    @Override
                    public void onLikeClick(BasePopupWindow popup) {
                        // Only 0 and 1 trigger a request; any other mylike value makes the button
                        // do nothing.
                        if (actionType == 0) {
                            likeDynamic();
                        } else if (actionType == 1) {
                            unlikeDynamic();
                        }
                    }
                });
            }

            @Override
            public void onReplyLongClick(View view, DynamicsReplyAdapter mAdapter, int parentPosition, int childPosition, ReplyBean replyBean) {
                // Stores the row, the reply index and the reply's own id, so the comment sent next
                // is a reply to that comment.
                anchorView = view;
                position = parentPosition;
                UserDynamicsFragment.this.childPosition = childPosition;
                dynamicId = adapter.getItem(parentPosition).getId();
                replyAdapter = mAdapter;
                // replyToId is set only for a reply to a comment. A comment on the dynamic itself
                // clears it first.
                replyToId = replyBean.getId();
                replyName = replyBean.getName();
                // Hint reads as the reply prompt followed by the name of the comment's author.
                commentHint = getAttachActivity().getString(R.string.common_reply) + replyName;
                showCommentDialog();
            }
        });
        // A long press anywhere on the list asks again to delete the comment last picked.
        recyclerView.setOnLongClickListener(v -> onLongClickDelete(v));
        // First load; onFragmentResume skips its first call so the list is not loaded twice on
        // start.
        reloadData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Views are bound and the refresh listener attached here; initData relies on recyclerView
        // already being set.
        refreshLayout = findViewById(R.id.user_dynamics_refresh);
        recyclerView = findViewById(R.id.user_dynamics_rv);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Reloads from page 1 with a wait dialog; the page-1 branch in loadDynamics clears old rows
     * before adding the new ones.
     */
    public void reloadData() {
        showWaitDialog();
        uid = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        page = 1;
        loadDynamics();
    }

    @Override
    public void onFragmentResume(boolean first) {
        if (!first) {
            reloadData();
        }
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // The row's ids and flags are stored before branching, so both the delete and the detail
        // path act on this row.
        DynamicsUserApi.Bean bean = adapter.getItem(position);
        dynamicId = bean.getId();
        targetUserId = bean.getUid();
        status = bean.getMyfollow();
        actionType = bean.getMylike();
        this.position = position;
        if (view.getId() == R.id.item_user_dynamics_tv_del) {
            // Action "1" makes onDialogConfirm call deleteDynamic after the user confirms.
            action = "1";
            dialogMessage = getString(R.string.confirm_delete);
            showConfirmDialog();
        } else if (view.getId() == R.id.item_user_dynamics_ll_content) {
            detailIntent = new Intent();
            detailIntent.setClass(getAttachActivity(), DynamicDetailsActivity.class);
            detailIntent.putExtra("dynamic_id", dynamicId);
            // Content click opens the detail screen; its result is handled through onDetailResult.
            startActivityForResult(detailIntent, (resultCode, data) -> {
                onDetailResult(resultCode, data);
            });
        }
    }

    private void onDetailResult(int resultCode, Intent data) {
        // Only result code 1010 is acted on, the same code the head and more clicks check.
        if (resultCode == 1010) {
            handleDetailResult(data);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh runs one second after the pull, then refreshData closes the header.
        postDelayed(() -> refreshData(), 1000);
    }

    private void loadNextPage() {
        // Closes the load-more footer before the request, so the wait dialog is the only loading
        // sign.
        refreshLayout.finishLoadMore();
        // Increased before the request; a failure in loadDynamics lowers it back so a retry asks
        // for the same page.
        page += 1;
        showWaitDialog();
        loadDynamics();
    }

    private void refreshData() {
        refreshLayout.finishRefresh();
        // Clears a no-more-data footer left by the previous list so loading more works again after
        // a refresh.
        refreshLayout.setNoMoreData(false);
        page = 1;
        showWaitDialog();
        loadDynamics();
    }

    /**
     * A long press on the list reuses action "2" for the comment last picked and not yet deleted;
     * with none picked it asks nothing. Returning false leaves the event unconsumed.
     */
    private boolean onLongClickDelete(View view) {
        if (commentId == 0) {
            return false;
        }
        action = "2";
        dialogMessage = getString(R.string.confirm_delete);
        showConfirmDialog();
        return false;
    }

    private void handleDetailResult(@Nullable Intent data) {
        // With no result data the dynamic at dynamicId is fetched again by refreshDynamic; with
        // data the status extra picks a local change.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String status = bundle.getString("status");
            // Status "3" means the author was followed on the detail screen, so every row by that
            // author is marked followed, not just the clicked one.
            if (TextUtils.equals(status, "3")) {
                // 处理关注逻辑
                DynamicsUserApi.Bean bean = adapter.getItem(position);
                List<DynamicsUserApi.Bean> modelList = adapter.getData();
                if (modelList != null && modelList.size() != 0) {
                    for (DynamicsUserApi.Bean bean1 : modelList) {
                        // Matching is by author uid; for two rows by uid 7 with follow 4, both
                        // become myfollow 1 and follow 5.
                        if (bean.getUid() == bean1.getUid()) {
                            bean1.setMyfollow(1);
                            bean1.setFollow(bean1.getFollow() + 1);
                        }
                    }
                }
                adapter.setData(modelList);
            } else if (TextUtils.equals(status, "2")) {
                // 处理取消关注逻辑
                DynamicsUserApi.Bean bean = adapter.getItem(position);
                List<DynamicsUserApi.Bean> modelList = adapter.getData();
                if (modelList != null && modelList.size() != 0) {
                    for (DynamicsUserApi.Bean bean1 : modelList) {
                        if (bean.getUid() == bean1.getUid()) {
                            bean1.setMyfollow(0);
                            // Follow count is lowered only while above 0, so it never goes
                            // negative.
                            if (bean1.getFollow() > 0) {
                                bean1.setFollow(bean1.getFollow() - 1);
                            }
                        }
                    }
                }
                adapter.setData(modelList);
            } else if (TextUtils.equals(status, "1")) {
                // 处理删除动态逻辑
                adapter.removeItem(position);
            }
        } else {
            refreshDynamic();
        }
    }

    /**
     * Runs the action chosen by the last click after the user confirms; the wait dialog is shown
     * before the request starts.
     */
    public void onDialogConfirm(BaseDialog dialog) {
        showWaitDialog();
        if (TextUtils.equals(action, "1")) {
            // 删除用户动态
            deleteDynamic();
        } else if (TextUtils.equals(action, "2")) {
            // 删除动态评论
            deleteComment();
        }
    }

    private void scheduleScrollToReply() {
        // Position and height of the anchor are taken now, while the list has not moved yet.
        final int anchorY = SdkUtils.getScreenY(anchorView);
        final int anchorHeight = anchorView.getHeight();
        // Waits 350 ms so the dialog and soft keyboard have time to appear before the reply row is
        // measured.
        anchorView.postDelayed(() -> {
            scrollReplyIntoView(anchorY, anchorHeight);
        }, 350);
    }

    private void scrollReplyIntoView(int anchorY, int anchorHeight) {
        LinearLayout ll = (LinearLayout) replyDialogBuilder.findViewById(R.id.dialog_plain_text_ll_reply);
        int dialogY = SdkUtils.getScreenY(ll);
        // Scrolls the anchor's bottom edge up to the dialog's reply row; with the anchor at y
        // 1200, height 60 and the row at y 900, the list scrolls by 360.
        int offset = anchorY - dialogY + anchorHeight;
        recyclerView.smoothScrollBy(0, offset);
    }

    /**
     * One dialog serves both deletes; the message comes from dialogMessage, set by the click that
     * chose the action.
     */
    private void showConfirmDialog() {
        new MessageDialog.Builder(getActivity())
                .setMessage(dialogMessage)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new LogoutDialogListener(this))
                .show();
    }

    /**
     * Requests one page of the user's dynamics using the current uid, token and page.
     */
    private void loadDynamics() {
        EasyHttp.post(this)
                .api(new DynamicsUserApi()
                        .setUid(uid)
                        .setToken(token)
                        .setPage(page))
                .request(new OnHttpListener<HttpListData<DynamicsUserApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求用户动态Api失败原因：%s", e.getMessage());
                        // Undoes the increase from loadNextPage; page 1 stays as it is.
                        if (page > 1) {
                            page--;
                        }
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpListData<DynamicsUserApi.Bean> data) {
                        dismissWaitDialog();
                        // Page 1 replaces the list; later pages are appended.
                        if (page == 1) {
                            adapter.clearData();
                        }
                        List<DynamicsUserApi.Bean> resultList = data.getData();
                        adapter.addData(resultList);
                        // An empty or null page ends the list.
                        if (resultList == null || resultList.size() == 0) {
                            adapter.setLastPage(true);
                        } else {
                            // A page is taken as full at 10 items: 10 or 20 leave more to load, 7
                            // marks the last page, and an exactly full last page needs one more
                            // empty request to end.
                            adapter.setLastPage(resultList.size() % 10 != 0);
                        }
                    }
                });
    }

    /**
     * Deletes the dynamic at dynamicId; on success the row at position is removed.
     */
    private void deleteDynamic() {
        EasyHttp.post(getAttachActivity())
                .api(new DynamicDelApi()
                        .setToken(token)
                        .setUid(uid)
                        .setDid(dynamicId))
                .request(new OnHttpListener<HttpData<DynamicDelApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求删除用户动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicDelApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            adapter.removeItem(position);
                        } else {
                            // A non-200 code keeps the row and shows the server's message.
                            toast(data.getMessage());
                        }
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Deletes the reply at commentId and patches the row at position without reloading it.
     */
    private void deleteComment() {
        EasyHttp.post(this)
                .api(new DynamicDelCommentApi()
                        .setToken(token)
                        .setUid(uid)
                        .setRid(commentId))
                .request(new OnHttpListener<HttpData<DynamicDelCommentApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求删除动态评论Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicDelCommentApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            DynamicsUserApi.Bean bean = adapter.getItem(position);
                            // 更新评论数量
                            if (bean.getReplyC() > 0) {
                                bean.setReplyC(bean.getReplyC() - 1);
                            }
                            // 通知 Adapter 删除子项
                            if (replyAdapter != null) {
                                // Removes the reply at childPosition from the nested list shown
                                // inside the row.
                                replyAdapter.removeItem(childPosition);
                            }
                            // 设置剩余的回复数据
                            if (replyAdapter != null) {
                                List<DynamicsUserApi.Bean.ReplyBean> replyBeans = replyAdapter.getData();
                                // Copies the remaining replies back into the dynamic so the row
                                // keeps them when it is rebound.
                                bean.setReply(replyBeans);
                            }
                            // 通知 Adapter 更新动态
                            adapter.setItem(position, bean);
                            // Clears the picked comment so a later long press on the list asks
                            // nothing.
                            commentId = 0;
                        } else {
                            toast(data.getMessage());
                        }
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Likes the dynamic at dynamicId; success fetches the dynamic again instead of changing counts
     * locally.
     */
    private void likeDynamic() {
        EasyHttp.post(getAttachActivity())
                .api(new DynamicLikesApi()
                        .setToken(token)
                        .setUid(uid)
                        .setBid(dynamicId))
                .request(new OnHttpListener<HttpData<DynamicLikesApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求点赞动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicLikesApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            // 更新数据
                            refreshDynamic();
                        } else {
                            dismissWaitDialog();
                            toast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlikes the dynamic at dynamicId; it follows the same success and failure path as
     * likeDynamic.
     */
    private void unlikeDynamic() {
        EasyHttp.post(getAttachActivity())
                .api(new DynamicNoLikesApi()
                        .setToken(token)
                        .setUid(uid)
                        .setBid(dynamicId))
                .request(new OnHttpListener<HttpData<DynamicNoLikesApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求取消点赞动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicNoLikesApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            refreshDynamic();
                        } else {
                            dismissWaitDialog();
                            toast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Follows targetUserId and, on success, marks every row by that author as followed and raises
     * its follow count by one.
     */
    private void followUser() {
        EasyHttp.post(getAttachActivity())
                .api(new DynamicFollowApi()
                        .setToken(token)
                        .setUid(uid)
                        .setFid(targetUserId))
                .request(new OnHttpListener<HttpData<DynamicFollowApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求关注动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicFollowApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            DynamicsUserApi.Bean bean = adapter.getItem(position);
                            List<DynamicsUserApi.Bean> modelList = adapter.getData();
                            if (modelList != null && modelList.size() != 0) {
                                for (DynamicsUserApi.Bean bean1 : modelList) {
                                    if (bean.getUid() == bean1.getUid()) {
                                        bean1.setMyfollow(1);
                                        bean1.setFollow(bean1.getFollow() + 1);
                                    }
                                }
                            }
                            adapter.setData(modelList);
                        } else {
                            toast(data.getMessage());
                        }
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Unfollows targetUserId and, on success, marks every row by that author as not followed,
     * lowering the follow count only while above 0.
     */
    private void unfollowUser() {
        EasyHttp.post(getAttachActivity())
                .api(new DynamicNoFollowApi()
                        .setToken(token)
                        .setUid(uid)
                        .setFid(targetUserId))
                .request(new OnHttpListener<HttpData<DynamicNoFollowApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求取消关注动态Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicNoFollowApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            DynamicsUserApi.Bean bean = adapter.getItem(position);
                            List<DynamicsUserApi.Bean> modelList = adapter.getData();
                            if (modelList != null && modelList.size() != 0) {
                                for (DynamicsUserApi.Bean bean1 : modelList) {
                                    if (bean.getUid() == bean1.getUid()) {
                                        bean1.setMyfollow(0);
                                        if (bean1.getFollow() > 0) {
                                            bean1.setFollow(bean1.getFollow() - 1);
                                        }
                                    }
                                }
                            }
                            adapter.setData(modelList);
                        } else {
                            toast(data.getMessage());
                        }
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Sends commentText on dynamicId, with replyToId as the rid when replying to a comment.
     */
    private void postComment() {
        EasyHttp.post(getAttachActivity())
                .api(new DynamicCommentApi()
                        .setToken(token)
                        .setUid(uid)
                        .setBid(dynamicId)
                        .setTxt(commentText)
                        .setRid(replyToId))
                .request(new OnHttpListener<HttpData<DynamicCommentApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求添加动态评论Api失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                        // The draft is dropped even when the post fails.
                        commentText = "";
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicCommentApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            commentText = "";
                            replyToId = null;
                            // Success fetches the dynamic again so its new reply list and count
                            // show up.
                            refreshDynamic();
                        } else {
                            dismissWaitDialog();
                            toast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches one dynamic by dynamicId and copies it into the bean at position, so likes, follows
     * and replies match the server.
     */
    private void refreshDynamic() {
        EasyHttp.post(this)
                .api(new DynamicRefreshApi()
                        .setUid(uid)
                        .setToken(token)
                        .setBid(dynamicId))
                .request(new OnHttpListener<HttpData<DynamicRefreshApi.Bean>>() {
                    @Override
                    public void onHttpFail(Throwable e) {
                        Timber.tag(TAG).d("请求刷新用户动态API失败原因：%s", e.getMessage());
                        toast(e.getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<DynamicRefreshApi.Bean> data) {
                        if (data != null && data.getCode() == 200) {
                            DynamicsUserApi.Bean bean = adapter.getItem(position);
                            DynamicRefreshApi.Bean resultBean = data.getData();
                            // Each field is copied into the existing bean rather than replacing
                            // it, since the two responses use different types.
                            bean.setUid(resultBean.getUid());
                            bean.setId(resultBean.getId());
                            bean.setUhead(resultBean.getUhead());
                            bean.setMylike(resultBean.getMylike());
                            bean.setMyfollow(resultBean.getMyfollow());
                            bean.setLike(resultBean.getLike());
                            bean.setFollow(resultBean.getFollow());
                            bean.setReplyC(resultBean.getReplyC());
                            bean.setUname(resultBean.getUname());
                            bean.setUgender(resultBean.getUgender());
                            bean.setDynamicTime(resultBean.getDynamicTime());
                            bean.setTxt(resultBean.getTxt());
                            bean.setPic(resultBean.getPic());
                            // 处理 reply 列表
                            List<DynamicRefreshApi.Bean.ReplyBean> replyResults = resultBean.getReply();
                            // Replies are converted one by one into the list's reply type before
                            // being set on the bean.
                            List<DynamicsUserApi.Bean.ReplyBean> replyBeans = new ArrayList<>();
                            for (DynamicRefreshApi.Bean.ReplyBean replyResult : replyResults) {
                                DynamicsUserApi.Bean.ReplyBean replyBean = new DynamicsUserApi.Bean.ReplyBean();
                                replyBean.setId(replyResult.getId());
                                replyBean.setNickname(replyResult.getNickname());
                                replyBean.setTxt(replyResult.getTxt());
                                replyBean.setRid(replyResult.getRid());
                                replyBean.setUid(replyResult.getUid());
                                replyBean.setReplyname(replyResult.getReplyname());
                                replyBeans.add(replyBean);
                            }
                            bean.setReply(replyBeans);
                            // 处理点赞用户列表
                            List<DynamicRefreshApi.Bean.LikelistBean> likelistResults = resultBean.getLikelist();
                            // Like entries are converted the same way into the list's like type.
                            List<DynamicsUserApi.Bean.LikelistBean> likelistBeanList = new ArrayList<>();
                            for (DynamicRefreshApi.Bean.LikelistBean likelistResult : likelistResults) {
                                DynamicsUserApi.Bean.LikelistBean likelistBean = new DynamicsUserApi.Bean.LikelistBean();
                                likelistBean.setUid(likelistResult.getUid());
                                likelistBean.setId(likelistResult.getId());
                                likelistBean.setNickname(likelistResult.getNickname());
                                likelistBean.setBid(likelistResult.getBid());
                                likelistBeanList.add(likelistBean);
                            }
                            bean.setLikelist(likelistBeanList);
                            adapter.setItem(position, bean);
                        }
                        // The wait dialog is dismissed in both branches; a non-200 code leaves the
                        // row as it was, with no toast.
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Opens the text dialog for a new comment or a reply, pre-filled with commentText and hinted
     * by commentHint.
     */
    private void showCommentDialog() {
        replyDialogBuilder = new PlainTextDialog.Builder(getAttachActivity());
        replyDialogBuilder.setText(commentText);
        replyDialogBuilder.setHint(commentHint);
        // No dim behind the dialog, so the list and the row being answered stay visible.
        replyDialogBuilder.setBackgroundDimEnabled(false);
        replyDialogBuilder.setCanceledOnTouchOutside(true);
        replyDialogBuilder.setFocusable(true);
        replyDialogBuilder.setListener(new PlainTextDialog.OnTextListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                replyDialogBuilder.dismiss();
                commentText = "";
            }

            @Override
            public void onConfirm(BaseDialog dialog, String content) {
                replyDialogBuilder.dismiss();
                // The typed text is stored before postComment, which reads commentText rather than
                // taking an argument.
                commentText = content;
                showWaitDialog();
                postComment();
            }
        });
        // Keyboard is shown with the dialog and hidden when it closes, however it closes.
        replyDialogBuilder.addOnDismissListener(dialog -> KeyboardUtils.hideSoftInput(dialog.getContentView()));
        replyDialogBuilder.addOnShowListener(dialog -> KeyboardUtils.showSoftInput());
        replyDialogBuilder.show();
        // 让 RecyclerView 刚好滑动到评论 EditText 所在位置
        scheduleScrollToReply();
    }

    private void dismissWaitDialog() {
        // Does nothing when no activity is attached or it is finishing, since the dialog belongs
        // to that activity.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            try {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            } catch (Exception e) {
                // After a failed dismiss the dialog is dropped, so the next showWaitDialog builds
                // a new one.
                waitDialog = null;
                e.printStackTrace();
            }
        }
    }

    private void showWaitDialog() {
        // Same guard as dismissWaitDialog: no dialog without a live activity.
        if (getAttachActivity() == null) {
            return;
        }
        if (!getAttachActivity().isFinishing()) {
            if (waitDialog == null) {
                // Built once and reused for every later request.
                waitDialog = new WaitDialog.Builder(getAttachActivity())
                        .setMessage(getString(R.string.common_loading))
                        .create();
            }
            // A dialog already showing is closed and shown again, so repeated calls still leave
            // one dialog on screen.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog.show();
        }
    }
}
