/*
 * Shows one dynamic fetched by id and lets the user like it, follow its author, comment or reply,
 * delete it, or delete a comment. initData reads the uid, the token and the "dynamic_id" intent
 * extra, then calls requestDetails, whose success handler rebuilds every view: header, photo grid,
 * counters, like list and reply list. Each action request is posted through EasyHttp and, on a 200
 * code, calls requestDetails again instead of patching views, so the screen is redrawn from a
 * fresh details response. Shared fields carry state between steps: mLikeStatus and mFollowStatus
 * pick which request a click sends, mOperationType picks which delete runs after the confirm
 * dialog, and mReplyId decides whether a sent comment is a reply. One wait dialog is shown before
 * requests and hidden in their callbacks, and action callbacks set result code 1010 for the
 * calling activity, some with a "status" extra.
 */
package app.zenrenia.com.ui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.mine.DynamicDetailsConfirmListener;
import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicCommentApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDelApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDelCommentApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicDetailsApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicFollowApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicLikesApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicNoFollowApi;
import app.zenrenia.com.http.api.mine.dynamic.DynamicNoLikesApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.ui.activity.ImagePreviewActivity;
import app.zenrenia.com.ui.adapter.dynamics.DynamicsAllLikeAdapter;
import app.zenrenia.com.ui.adapter.dynamics.DynamicsAllReplyAdapter;
import app.zenrenia.com.ui.adapter.dynamics.ImageShowAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.ui.entity.ReplyBean;
import app.zenrenia.com.ui.popup.CommentLikePopup;
import app.zenrenia.com.utils.MMKVUtils;
import app.zenrenia.com.widget.KeyboardLayout;

import app.zenrenia.com.app.AppActivity;
import app.zenrenia.com.manager.InputTextManager;
import app.sdk.util.SdkUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.base.BaseAdapter;
import com.hjq.base.action.AnimAction;
import com.hjq.base.BaseDialog;
import com.hjq.base.BasePopupWindow;
import com.hjq.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 作用：动态详情
 */
public class DynamicDetailsActivity extends AppActivity implements BaseAdapter.OnChildClickListener, OnRefreshListener {

    /**
     * Used as the Timber tag for every HTTP failure log below.
     */
    private static final String TAG = DynamicDetailsActivity.class.getSimpleName();

    private SmartRefreshLayout mRefreshLayout;
    private KeyboardLayout mKeyboardLayout;
    private NestedScrollView mScrollView;

    private ImageView mHeadImage;
    private TextView mNameText;
    private ImageView mGenderImage;

    private TextView mTimeText;
    private TextView mContentText;

    private RecyclerView mPhotoRecyclerView;

    private TextView mDeleteText;

    private LinearLayout mLikeLayout;
    private ImageView mLikeImage;
    private TextView mLikeCountText;

    private LinearLayout mCommentLayout;
    private TextView mCommentColonText;
    private TextView mCommentCountText;

    private LinearLayout mFollowLayout;
    private ImageView mFollowImage;
    private TextView mFollowCountText;

    private RecyclerView mLikeRecyclerView;
    private TextView mLikeMoreText;

    private RecyclerView mCommentRecyclerView;
    private TextView mCommentMoreText;
    /**
     * Set to "1" by the delete button in onClick or to "2" by the reply adapter's onDelete, always
     * just before showConfirmDialog; onDialogConfirm reads it to choose the request.
     */
    private String mOperationType; // 操作类型,1:删除用户动态 2:删除用户评论
    private ImageView mCommentLikeImage;

    /**
     * Holds the like list and the comment list; hidden when a details response has neither likes
     * nor replies.
     */
    private LinearLayout mCommentLikeLayout;
    private LinearLayout mReplyLayout;

    private RegexEditText mReplyEditText;
    private TextView mSendText;

    /**
     * mAnchorView is the view the reply box should line up under once the keyboard opens; it is
     * set by onReply, the comment/like button and the send button, and read by
     * prepareScrollAfterLayout.
     */
    private View mLineView, mAnchorView;

    /**
     * Recreated on every details response, so onChildClick always previews the images of the
     * latest response.
     */
    private ImageShowAdapter mImageAdapter;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Created lazily on first use and reused afterwards; reset to null only when dismissing it
     * throws.
     */
    private BaseDialog mWaitDialog;

    /**
     * mConfirmText is the confirm dialog message, mCommentContent the trimmed text that
     * requestAddComment sends, and mHint the hint currently shown in the reply box.
     */
    private String mConfirmText = "", mToken, mCommentContent = "", mHint = "";
    /**
     * mUid and mToken come from MMKV and go into every request. mDynamicId starts as the intent
     * extra and is overwritten by the id in each details response. mFollowStatus and mLikeStatus
     * hold 0 or 1 from the server, and clicks branch on them.
     */
    private int mUid, mDynamicId, mAuthorId, mFollowStatus, mLikeStatus;
    /**
     * Adapter position of the reply last chosen for deletion or reply.
     */
    private int mReplyPosition;

    /**
     * Null means a sent comment goes to the dynamic itself; a reply id is sent as rid. It is
     * cleared after a successful send, or when the keyboard is dismissed with an empty box.
     */
    private Integer mReplyId;
    private String mReplyName;
    /**
     * Id of the comment chosen for deletion, sent as rid by requestDeleteComment.
     */
    private int mCommentId;
    /**
     * Rebuilt on every tap of the comment/like button, so each popup reads the like status current
     * at that moment.
     */
    private CommentLikePopup.Builder mPopupBuilder;
    /**
     * Kept as one list for the activity's lifetime; each details response clears and refills it
     * before handing it to mReplyAdapter.
     */
    private List<DynamicDetailsApi.Bean.ReplyBean> mReplyList;

    private DynamicsAllReplyAdapter mReplyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void initView() {
        this.mHeadImage = findViewById(R.id.dynamic_details_img_head);
        this.mRefreshLayout = findViewById(R.id.dynamic_details_refresh_layout);
        this.mKeyboardLayout = findViewById(R.id.dynamic_details_key_board);
        this.mScrollView = findViewById(R.id.dynamic_details_nested_scroll);

        this.mNameText = findViewById(R.id.dynamic_details_tv_name);
        this.mGenderImage = findViewById(R.id.dynamic_details_img_gender);
        this.mTimeText = findViewById(R.id.dynamic_details_tv_time);
        this.mContentText = findViewById(R.id.dynamic_details_tv_content);

        this.mPhotoRecyclerView = findViewById(R.id.dynamic_details_rv_photo);

        this.mDeleteText = findViewById(R.id.dynamic_details_tv_del);

        this.mLikeLayout = findViewById(R.id.dynamic_details_ll_zan);
        this.mLikeImage = findViewById(R.id.dynamic_details_img_zan);
        this.mLikeCountText = findViewById(R.id.dynamic_details_tv_zan);

        this.mCommentLayout = findViewById(R.id.dynamic_details_ll_comment);
        this.mCommentColonText = findViewById(R.id.dynamic_details_tv_comment_colon);
        this.mCommentCountText = findViewById(R.id.dynamic_details_tv_comment);

        this.mFollowLayout = findViewById(R.id.dynamic_details_ll_follow);
        this.mFollowImage = findViewById(R.id.dynamic_details_img_follow);
        this.mFollowCountText = findViewById(R.id.dynamic_details_tv_follow);

        this.mLikeRecyclerView = findViewById(R.id.dynamic_details_rv_zan);
        this.mLikeMoreText = findViewById(R.id.dynamic_details_tv_zan_more);

        this.mCommentRecyclerView = findViewById(R.id.dynamic_details_rv_comments);
        this.mCommentMoreText = findViewById(R.id.dynamic_details_tv_comments_more);
        this.mCommentLikeImage = findViewById(R.id.dynamic_details_img_comment_like);

        this.mCommentLikeLayout = findViewById(R.id.dynamic_details_ll_comment_like);
        this.mLineView = findViewById(R.id.dynamic_details_view_line);
        this.mReplyLayout = findViewById(R.id.dynamic_details_ll_reply);

        this.mReplyEditText = findViewById(R.id.dynamic_details_edt_reply);

        this.mSendText = findViewById(R.id.dynamic_details_tv_send);

        // Pull-to-refresh goes to onRefresh, which reloads the details after a delay.
        this.mRefreshLayout.setOnRefreshListener(this);
        // All of these ids are routed to onClick; the comment count ids are registered there but
        // do nothing.
        setOnClickListener(R.id.dynamic_details_tv_del, R.id.dynamic_details_img_follow,
                R.id.dynamic_details_ll_follow, R.id.dynamic_details_img_zan, R.id.dynamic_details_ll_zan,
                R.id.dynamic_details_tv_comment, R.id.dynamic_details_ll_comment,
                R.id.dynamic_details_img_comment_like, R.id.dynamic_details_tv_comment_colon,
                R.id.dynamic_details_tv_send);

        // Binds the send button to the reply box through InputTextManager.
        InputTextManager.with((Activity) getContext()).addView(this.mReplyEditText).setMain(this.mSendText).build();

        // Works around adjustResize not resizing a full-screen window when the soft keyboard
        // opens, so the reply box can stay above the keyboard.
        KeyboardUtils.fixAndroidBug5497(getWindow());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Waits 1000 ms before reloading; refreshData then stops the pull indicator and shows the
        // wait dialog for the request itself.
        postDelayed(this::refreshData, 1000);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base activity chooses for the status bar font.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public void initData() {
        this.mUid = MMKVUtils.getInstance().getUid();
        this.mToken = MMKVUtils.getInstance().getToken();
        // getExtras() must not be null, so the caller has to pass extras; a missing "dynamic_id"
        // key yields 0.
        this.mDynamicId = getIntent().getExtras().getInt("dynamic_id");

        // Must exist before the first requestDetails, whose success handler clears and refills it.
        this.mReplyList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        this.mCommentRecyclerView.setLayoutManager(manager);
        this.mReplyAdapter = new DynamicsAllReplyAdapter(this);
        this.mCommentRecyclerView.setAdapter(this.mReplyAdapter);

        this.mReplyAdapter.setListener(new DynamicsAllReplyAdapter.ReplyCallback() {
            @Override
            public void onDelete(View view, int position) {
                // Stores which comment to delete, then asks for confirmation; the actual request
                // runs from onDialogConfirm with mOperationType "2".
                mReplyPosition = position;
                mCommentId = mReplyAdapter.getItem(position).getId();
                mOperationType = "2";
                mConfirmText = getString(R.string.delete_this_comment);
                showConfirmDialog();
            }

            @Override
            public void onReply(View view, int position, ReplyBean replyBean) {
                // The tapped reply view becomes the scroll anchor, so the reply box settles right
                // under it when the keyboard opens.
                mAnchorView = view;
                mReplyPosition = position;
                mReplyId = replyBean.getId();
                mReplyName = replyBean.getName();
                // The hint becomes the common_reply string followed by the reply's author name,
                // and mReplyId marks the next send as a reply to that comment.
                mHint = getString(R.string.common_reply) + mReplyName;
                mReplyEditText.setHint(mHint);
                showCommentInput();
            }
        });

        // The dialog shown here is hidden in both requestDetails callbacks.
        showWaitDialog();
        requestDetails();
    }

    /**
     * Reads the anchor's screen Y and height right away, then waits 350 ms so the keyboard resize
     * and layout can settle before scrolling.
     */
    private void prepareScrollAfterLayout() {
        int anchorY = SdkUtils.getScreenY(mAnchorView);
        int h = mAnchorView.getHeight();

        mAnchorView.postDelayed(() -> scrollBy(anchorY, h), 350);
    }

    private void scrollBy(int anchorY, int h) {
        // Scrolls so the anchor's bottom edge meets the reply box's top: with the anchor at screen
        // Y 900, height 60 and the reply box at Y 700, y = 900 - 700 + 60 = 260, moving the anchor
        // to 640–700. A negative y scrolls up.
        int y = anchorY - SdkUtils.getScreenY(mReplyLayout) + h;
        this.mScrollView.smoothScrollBy(0, y);
    }

    private void refreshData() {
        // Stops the pull indicator first, since the wait dialog covers the reload from here on.
        this.mRefreshLayout.finishRefresh();
        showWaitDialog();
        requestDetails();
    }

    /**
     * Runs the delete chosen before the dialog opened; mOperationType "1" deletes the dynamic and
     * "2" deletes the comment in mCommentId.
     */
    public void onDialogConfirm(BaseDialog dialog) {
        showWaitDialog();
        if (TextUtils.equals(this.mOperationType, "1")) { // 如果是删除动态,调用删除用户动态API
            requestDeleteDynamic();
        } else if (TextUtils.equals(this.mOperationType, "2")) { // 如果是删除评论,调用删除评论动态API
            requestDeleteComment();
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // On any touch-down while the keyboard is open, the keyboard is closed and the reply state
        // is checked before the event continues to its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isSoftInputVisible(this)) {

                KeyboardUtils.hideSoftInput(this);

                this.mCommentContent = this.mReplyEditText.getText().toString().trim();

                // With an empty box, the hint and mReplyId are reset so the next send is a plain
                // comment; text still in the box keeps the reply target.
                if (TextUtils.isEmpty(mCommentContent)) {
                    this.mHint = getString(R.string.write_comment);
                    this.mReplyEditText.setHint(mHint);
                    this.mReplyId = null;
                }
            }
        }

        // The event is always passed on, so the tap that closed the keyboard still reaches the
        // view it hit.
        return super.dispatchTouchEvent(ev);
    }

    private void showConfirmDialog() {
        // Shows mConfirmText, which the caller sets before every call; the listener is built
        // around this activity.
        new MessageDialog.Builder(getActivity())
                .setMessage(this.mConfirmText)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DynamicDetailsConfirmListener(this))
                .show();
    }

    private void showWaitDialog() {
        // Showing a dialog on a finishing activity is skipped.
        if (isFinishing()) return;

        if (this.mWaitDialog == null) {
            this.mWaitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
        }

        // If the dialog is already up it is dismissed and shown again, so overlapping requests
        // share one dialog instead of stacking several.
        if (this.mWaitDialog.isShowing()) this.mWaitDialog.dismiss();

        this.mWaitDialog.show();
    }

    private void dismissWaitDialogSafely() {
        // A finishing activity is left alone, so requestDeleteDynamic's finish() path skips the
        // dismiss.
        if (isFinishing()) return;

        try {
            if (this.mWaitDialog != null && this.mWaitDialog.isShowing()) {
                this.mWaitDialog.dismiss();
            }
        } catch (Exception e) {
            // After a failed dismiss the instance is dropped, so the next showWaitDialog builds a
            // new one.
            this.mWaitDialog = null;
            e.printStackTrace();
        }
    }

    // Listeners Block

    private void onKeyboardStateChanged(boolean active, int keyboardHeight) {
        // Fired by the KeyboardLayout listener attached in showCommentInput.
        Timber.tag("onKeyboardStateChanged").d("isActive:" + active + " keyboardHeight:" + keyboardHeight);
        // Scrolls only when the keyboard opens; closing it changes nothing.
        if (active) prepareScrollAfterLayout();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch compares the clicked id; only the delete branch goes through a confirm
        // dialog before its request.
        if (v.getId() == R.id.dynamic_details_tv_del) {
            this.mOperationType = "1";
            this.mConfirmText = getString(R.string.confirm_delete);
            showConfirmDialog();
        } else if (v.getId() == R.id.dynamic_details_img_follow
                || v.getId() == R.id.dynamic_details_ll_follow) { // 关注或取消关注
            showWaitDialog();
            // The follow request targets the author (mAuthorId), not the dynamic; a status other
            // than 0 or 1 sends nothing.
            if (this.mFollowStatus == 0) { // 如果未关注,调用关注动态API
                requestFollow();
            } else if (this.mFollowStatus == 1) { // 如果已关注,调用取消关注动态API
                requestNoFollow();
            }
        } else if (v.getId() == R.id.dynamic_details_img_zan
                || v.getId() == R.id.dynamic_details_ll_zan) { // 点赞或取消点赞
            // Like clicks send the request without showing the wait dialog first; the reload or
            // the failure path still calls hideWaitDialog.
            if (this.mLikeStatus == 0) { // 如果未点赞,调用点赞动态API
                requestLike();
            } else if (this.mLikeStatus == 1) { // 如果已点赞,调用取消点赞动态API
                requestNoLike();
            }
        } else if (v.getId() == R.id.dynamic_details_tv_comment
                || v.getId() == R.id.dynamic_details_ll_comment
                || v.getId() == R.id.dynamic_details_tv_comment_colon) {
            // 点击评论数时不做处理
        } else if (v.getId() == R.id.dynamic_details_img_comment_like) { // 弹出评论或点赞菜单
            this.mAnchorView = v;
            this.mPopupBuilder = new CommentLikePopup.Builder(this);
            // Both offsets are negated: the popup is pulled left by the button's width plus 75 dp
            // and up by its height, so it opens beside the button rather than below it.
            int xOffset = v.getWidth() + SizeUtils.dp2px(75); // X轴偏移量
            int yOffset = v.getHeight(); // Y轴偏移量
            mPopupBuilder.setXOffset(-xOffset); // X轴偏移量
            mPopupBuilder.setYOffset(-yOffset); // Y轴偏移量
            mPopupBuilder.setAnimStyle(AnimAction.ANIM_RIGHT);
            mPopupBuilder.setOutsideTouchable(true);
            mPopupBuilder.showAsDropDown(v);
            // Passes the like status as it is when the popup opens.
            mPopupBuilder.setLikeStatus(this.mLikeStatus);
            mPopupBuilder.setListener(new CommentLikePopup.CommentLikeListener() {
                @Override
                public void onLikeClick(BasePopupWindow mPopupWindow) {
                    // Reads mLikeStatus at tap time, which may differ from the value handed to the
                    // popup if a reload finished in between.
                    if (mLikeStatus == 0) {
                        requestLike();
                    } else if (mLikeStatus == 1) {
                        requestNoLike();
                    }
                }

                @Override
                public void onRemarkClick(BasePopupWindow mPopupWindow) {
                    // Resets the hint to a plain comment prompt but leaves mReplyId as it was.
                    mHint = getString(R.string.write_comment);
                    mReplyEditText.setHint(mHint);
                    showCommentInput();
                }
            });
        } else if (v.getId() == R.id.dynamic_details_tv_send) {
            // The send button becomes the scroll anchor.
            this.mAnchorView = v;

            KeyboardUtils.hideSoftInput(v);

            // The box is trimmed, so text of only whitespace counts as empty.
            this.mCommentContent = this.mReplyEditText.getText().toString().trim();

            if (TextUtils.isEmpty(mCommentContent)) {
                // With nothing to send, the current hint (plain comment or reply prompt) is shown
                // as a toast and no request is made.
                toast(mReplyEditText.getHint().toString());
                return;
            }

            showWaitDialog();
            requestAddComment();
        }
    }

    /**
     * The keyboard listener is attached after showing the keyboard, so auto-scrolling runs
     * whenever a comment input has been requested.
     */
    public void showCommentInput() {
        KeyboardUtils.showSoftInput();
        this.mKeyboardLayout.setKeyboardListener((isActive, keyboardHeight) -> onKeyboardStateChanged(isActive, keyboardHeight));
    }

    // HTTP Block
    private void requestLike() {
        // Likes the dynamic by id (bid). On code 200 the details are reloaded, which also hides
        // the wait dialog; on any other code the dialog is hidden and the server message shown.
        PostRequest request = EasyHttp.post(this);
        DynamicLikesApi api = new DynamicLikesApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setBid(this.mDynamicId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicLikesApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicLikesApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    reloadDetails(DynamicDetailsActivity.this);
                } else {
                    hideWaitDialog(DynamicDetailsActivity.this);
                    toast(result.getMessage());
                }

                // Result 1010 is set after every success callback, whatever the code.
                setResult(1010);
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求点赞动态Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    @SuppressLint("DefaultLocale")
    private void requestDetails() {
        PostRequest request = EasyHttp.post(this);
        DynamicDetailsApi api = new DynamicDetailsApi();
        api.setUid(this.mUid);
        api.setToken(this.mToken);
        api.setBid(this.mDynamicId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicDetailsApi.Bean>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onHttpSuccess(HttpData<DynamicDetailsApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    DynamicDetailsApi.Bean object = result.getData();
                    mAuthorId = object.getUid();
                    // From here on, later requests use the id from the response instead of the
                    // intent extra.
                    mDynamicId = object.getId(); // 动态ID
                    // 如果作者ID相同，则展示删除
                    if (getAuthorId(DynamicDetailsActivity.this) == MMKVUtils.getInstance().getUid()) { // 如果是当前用户的动态
                        mDeleteText.setVisibility(View.VISIBLE);
                    } else {
                        mDeleteText.setVisibility(View.INVISIBLE);
                    }

                    String avatarUrl = object.getUhead();
                    mLikeStatus = object.getMylike(); // 是否点赞 0.未点赞 1.已点赞
                    mFollowStatus = object.getMyfollow(); // 用户关注状态 0.未关注 1.已关注

                    int likeCount = object.getLike();
                    int followCount = object.getFollow();
                    int commentCount = object.getReplyC();
                    String name = object.getUname();
                    String gender = object.getUgender();
                    String time = object.getDynamicTime();
                    String content = object.getTxt();
                    //将字符串切割成集合
                    List<String> splitList = TextUtils.isEmpty(object.getPic()) ? new ArrayList<String>() : Arrays.asList(object.getPic().split(","));
                    // 如果上传了大于3张图片，则以九宫格形式展开
                    if (splitList.size() > 3) {
                        // 如果上传了四张图片，以2XN形式展开，否则以3XN形式展开
                        if (splitList.size() == 4) { // 2XN
                            mGridLayoutManager = new GridLayoutManager(getContext(), 2);
                        } else { // 3XN
                            mGridLayoutManager = new GridLayoutManager(getContext(), 3);
                        }
                        mPhotoRecyclerView.setLayoutManager(mGridLayoutManager);
                    } else { //如果少于四张图片，按实际个数展开
                        // Math.max keeps the span at least 1, which GridLayoutManager requires: 0
                        // images gives 1 column, 2 images give 2.
                        mGridLayoutManager = new GridLayoutManager(getContext(), Math.max(1, splitList.size()));
                        mPhotoRecyclerView.setLayoutManager(mGridLayoutManager);
                    }

                    // Both the container and the image child ids route to onChildClick, so a tap
                    // on either opens the preview.
                    mImageAdapter = new ImageShowAdapter(getContext());
                    mImageAdapter.setData(splitList);//传一份数据进去
                    mImageAdapter.setOnChildClickListener(R.id.item_show_image_rl_photo, DynamicDetailsActivity.this); // 绑定子控件点击
                    mImageAdapter.setOnChildClickListener(R.id.item_show_image_img_photo, DynamicDetailsActivity.this); // 绑定子控件点击
                    mPhotoRecyclerView.setAdapter(mImageAdapter);

                    mTimeText.setText(time); //时间
                    mContentText.setText(content);//内容
                    mNameText.setText(name); //用户昵称
                    // %d formatting is why DefaultLocale is suppressed on this method.
                    mLikeCountText.setText(String.format("%d", likeCount));//点赞次数
                    mCommentCountText.setText(String.format("%d", commentCount));//评论次数
                    mFollowCountText.setText(String.format("%d", followCount));//关注数量

                    // The gender field is compared with fixed strings; any other value leaves the
                    // icon as it was.
                    if (TextUtils.equals(gender, "男")) {
                        mGenderImage.setImageResource(R.mipmap.icon_male);
                    } else if (TextUtils.equals(gender, "女")) {
                        mGenderImage.setImageResource(R.mipmap.icon_female);
                    }

                    // The like and follow icons only change for 0 or 1, the same values the click
                    // handlers act on.
                    if (mLikeStatus == 0) {
                        mLikeImage.setImageResource(R.mipmap.icon_zan_nor);
                    } else if (mLikeStatus == 1) {
                        mLikeImage.setImageResource(R.mipmap.icon_zan_per);
                    }

                    if (mFollowStatus == 0) {
                        mFollowImage.setImageResource(R.mipmap.icon_follow_nor);
                    } else if (mFollowStatus == 1) {
                        mFollowImage.setImageResource(R.mipmap.icon_follow_per);
                    }

                    // The avatar is center-cropped and then given dp_5 rounded corners; the
                    // default avatar shows while loading and when loading fails.
                    Glide.with(getContext())
                            .load(avatarUrl)
                            .error(R.mipmap.icon_default_avatar)
                            .placeholder(R.mipmap.icon_default_avatar)
                            .transform(new com.bumptech.glide.load.MultiTransformation<>
                                    (new CenterCrop(),
                                            new RoundedCorners((int) DynamicDetailsActivity.this.getResources().getDimension(R.dimen.dp_5))))
                            .into(mHeadImage);

                    // 评论列表展示
                    mReplyList.clear();
                    // getReply() must not be null; clearing first makes each reload replace the
                    // list rather than append to it.
                    mReplyList.addAll(object.getReply());
                    mReplyAdapter.setData(mReplyList);

                    // 点赞列表展示
                    List<DynamicDetailsApi.Bean.LikelistBean> likelistBeans = object.getLikelist();
                    // The likers flow in wrapping rows, left-aligned.
                    FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(getContext());
                    mLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    mLayoutManager.setFlexDirection(FlexDirection.ROW);
                    mLayoutManager.setAlignItems(AlignItems.STRETCH);
                    mLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    mLikeRecyclerView.setLayoutManager(mLayoutManager);
                    AppAdapter<DynamicDetailsApi.Bean.LikelistBean> likeAdapter = new DynamicsAllLikeAdapter(getContext());
                    likeAdapter.setData(likelistBeans);
                    mLikeRecyclerView.setAdapter(likeAdapter);

                    // 如果没有任何点赞和评论
                    if (mReplyList.size() == 0 && likelistBeans.size() == 0) {
                        mCommentLikeLayout.setVisibility(View.GONE);
                    } else { // 如果有点赞或评论
                        mCommentLikeLayout.setVisibility(View.VISIBLE);
                        if (mReplyList.size() == 0 || likelistBeans.size() == 0) { // 如果无点赞或无评论
                            mLineView.setVisibility(View.GONE);
                        } else { // 如果既有点赞也有评论
                            mLineView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs for every success callback, including a non-200 code, which leaves the
                // previous views unchanged.
                hideWaitDialog(DynamicDetailsActivity.this);
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求用户动态详情API失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    /**
     * Follows the dynamic's author (fid = mAuthorId). On 200 the details are reloaded; on any
     * success callback the result carries status "3".
     */
    private void requestFollow() {
        PostRequest request = EasyHttp.post(this);
        DynamicFollowApi api = new DynamicFollowApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setFid(this.mAuthorId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicFollowApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicFollowApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    reloadDetails(DynamicDetailsActivity.this);
                } else {
                    hideWaitDialog(DynamicDetailsActivity.this);
                    toast(result.getMessage());
                }

                Intent intent = new Intent();
                intent.putExtra("status", "3");
                setResult(1010, intent);
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求关注动态Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    /**
     * Mirror of requestFollow that unfollows the author; its result carries status "2".
     */
    private void requestNoFollow() {
        PostRequest request = EasyHttp.post(this);
        DynamicNoFollowApi api = new DynamicNoFollowApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setFid(this.mAuthorId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicNoFollowApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicNoFollowApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    reloadDetails(DynamicDetailsActivity.this);
                } else {
                    hideWaitDialog(DynamicDetailsActivity.this);
                    toast(result.getMessage());
                }

                Intent intent = new Intent();
                intent.putExtra("status", "2");
                setResult(1010, intent);
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求取消关注动态Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    /**
     * Mirror of requestLike that removes the like; it sets result 1010 without a status extra.
     */
    private void requestNoLike() {
        PostRequest request = EasyHttp.post(this);
        DynamicNoLikesApi api = new DynamicNoLikesApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setBid(this.mDynamicId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicNoLikesApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicNoLikesApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    reloadDetails(DynamicDetailsActivity.this);
                } else {
                    hideWaitDialog(DynamicDetailsActivity.this);
                    toast(result.getMessage());
                }

                setResult(1010);
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求取消点赞动态Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    /**
     * Deletes the dynamic by id (did). Any success callback, even with a non-200 code shown as a
     * toast, sets status "1" and closes the screen; a network failure keeps the screen open.
     */
    private void requestDeleteDynamic() {
        PostRequest request = EasyHttp.post(this);
        DynamicDelApi api = new DynamicDelApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setDid(this.mDynamicId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicDelApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicDelApi.Bean> result) {
                if (result == null || result.getCode() != 200) {
                    toast(result.getMessage());
                }

                hideWaitDialog(DynamicDetailsActivity.this);

                Intent intent = new Intent();
                intent.putExtra("status", "1");
                setResult(1010, intent);
                finish();
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求删除用户动态Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    /**
     * Sends mCommentContent for this dynamic, with rid from mReplyId, so null posts a plain
     * comment and a reply id posts a reply.
     */
    private void requestAddComment() {
        PostRequest request = EasyHttp.post(this);
        DynamicCommentApi api = new DynamicCommentApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setBid(this.mDynamicId);
        api.setTxt(this.mCommentContent);
        api.setRid(this.mReplyId);
        request.api(api).request(new OnHttpListener<HttpData<DynamicCommentApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicCommentApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    // On success the box, hint and reply target are all reset before reloading, so
                    // the next send starts as a plain comment.
                    mCommentContent = "";
                    mReplyEditText.setText(mCommentContent);
                    mHint = getString(R.string.write_comment);
                    mReplyEditText.setHint(mHint);
                    mReplyId = null;
                    reloadDetails(DynamicDetailsActivity.this);
                } else {
                    hideWaitDialog(DynamicDetailsActivity.this);
                    toast(result.getMessage());
                }
                setResult(1010);
            }

            @Override
            public void onHttpFail(Throwable t) {
                // On failure the typed text is cleared, but mReplyId and the hint are kept, so a
                // retry still goes to the same reply target.
                mCommentContent = "";
                mReplyEditText.setText(mCommentContent);
                Timber.tag(TAG).d("请求添加动态评论Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    /**
     * Deletes the comment in mCommentId; only the comment id is sent, not the dynamic id.
     */
    private void requestDeleteComment() {
        PostRequest request = EasyHttp.post(this);
        DynamicDelCommentApi api = new DynamicDelCommentApi();
        api.setToken(this.mToken);
        api.setUid(this.mUid);
        api.setRid(this.mCommentId); // 评论ID
        request.api(api).request(new OnHttpListener<HttpData<DynamicDelCommentApi.Bean>>() {
            @Override
            public void onHttpSuccess(HttpData<DynamicDelCommentApi.Bean> result) {
                if (result != null && result.getCode() == 200) {
                    reloadDetails(DynamicDetailsActivity.this);
                } else {
                    hideWaitDialog(DynamicDetailsActivity.this);
                    toast(result.getMessage());
                }

                setResult(1010);
            }

            @Override
            public void onHttpFail(Throwable t) {
                Timber.tag(TAG).d("请求删除动态评论Api失败原因：%s", t.getMessage());
                toast(t.getMessage());
                hideWaitDialog(DynamicDetailsActivity.this);
            }

        });
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // Opens the preview with every image of the latest response, starting at the tapped
        // position.
        ImagePreviewActivity.start(this, this.mImageAdapter.getData(), position);
    }

    /**
     * Static helpers that the anonymous HTTP listeners call with the activity instance.
     */
    private static void reloadDetails(DynamicDetailsActivity dynamicDetailsActivity) {
        dynamicDetailsActivity.requestDetails();
    }

    private static int getAuthorId(DynamicDetailsActivity dynamicDetailsActivity) {
        return dynamicDetailsActivity.mAuthorId;
    }

    private static void hideWaitDialog(DynamicDetailsActivity dynamicDetailsActivity) {
        dynamicDetailsActivity.dismissWaitDialogSafely();
    }

}
