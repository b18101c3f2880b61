/*
 * Binds another user's list of dynamics posts to a RecyclerView, one item_user_dynamics row per
 * DynamicsUserApi.Bean, much like the row binding for DynamicsMyApi beans but with extra avatar
 * and comment-like taps. UserDynamicsHolder looks up its views once, and onBindView fills them and
 * builds new photo, reply and liker adapters on each bind. The shared comment/like block, and the
 * divider inside it, are shown or hidden from the sizes of the reply and liker lists. All taps go
 * through private handlers to the single UserDynamicsClickListener set with setCallback, carrying
 * the row's adapter position.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsUserApi;
import app.zenrenia.com.ui.entity.ReplyBean;
import app.zenrenia.com.utils.MMKVUtils;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.base.BaseAdapter;


import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class UserDynamicsAdapter extends AppAdapter<DynamicsUserApi.Bean> {

    public UserDynamicsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public UserDynamicsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets the same holder, which inflates item_user_dynamics itself.
        return new UserDynamicsAdapter.UserDynamicsHolder();
    }

    /**
     * May stay null, and every handler checks it at click time, so taps made before setCallback
     * are dropped.
     */
    private UserDynamicsClickListener callback;

    public void setCallback(UserDynamicsClickListener callback) {
        this.callback = callback;
    }

    public final class UserDynamicsHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Replaced on each bind since the span depends on how many images that row has.
         */
        private GridLayoutManager photoLayoutManager;
        private final ImageView avatarView;
        private final ImageView commentLikeIcon;
        private final ImageView genderView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView contentView;
        private final RecyclerView photoRecycler;

        private final TextView deleteView;

        private final RecyclerView zanRecycler;
        private final RecyclerView commentsRecycler;
        private final TextView commentsMoreView;
        private final TextView zanMoreView;
        /**
         * Wraps both the reply list and the liker list; dividerView sits between them.
         */
        private final LinearLayout commentLikeLayout;
        private final View dividerView;

        /**
         * All view lookups happen once per holder, so later binds only set values on the same
         * views.
         */
        private UserDynamicsHolder() {
            super(R.layout.item_user_dynamics);
            avatarView = findViewById(R.id.item_user_dynamics_img_head);
            commentLikeIcon = findViewById(R.id.item_user_dynamics_img_comment_like);
            nameView = findViewById(R.id.item_user_dynamics_tv_name);
            genderView = findViewById(R.id.item_user_dynamics_img_gender);
            timeView = findViewById(R.id.item_user_dynamics_tv_time);
            contentView = findViewById(R.id.item_user_dynamics_tv_content);
            photoRecycler = findViewById(R.id.item_user_dynamics_rv_photo);

            deleteView = findViewById(R.id.item_user_dynamics_tv_del);

            zanRecycler = findViewById(R.id.item_user_dynamics_rv_zan);
            commentsRecycler = findViewById(R.id.item_user_dynamics_rv_comments);
            commentLikeLayout = findViewById(R.id.item_user_dynamics_ll_comment_like);
            dividerView = findViewById(R.id.item_user_dynamics_view_line);
            commentsMoreView = findViewById(R.id.item_user_dynamics_tv_comments_more);
            zanMoreView = findViewById(R.id.item_user_dynamics_tv_zan_more);
        }

        private void onImageClick(ImageShowAdapter adapter, int position, View itemView, int imagePosition) {
            if (callback != null) {
                callback.onImageClick(adapter, position, imagePosition);
            }
        }

        /**
         * Reports avatarView as the view even though the tap arrives with its own view argument.
         */
        private void onHeadClick(int position, View itemView) {
            if (callback != null) {
                callback.onHeadClick(avatarView, position);
            }
        }

        /**
         * Both "more" links share onMoreClick; the listener tells them apart by comparing the view
         * with commentsMoreView or zanMoreView.
         */
        private void onCommentsMoreClick(int position, View itemView) {
            if (callback != null) {
                callback.onMoreClick(commentsMoreView, position);
            }
        }

        private void onZanMoreClick(int position, View itemView) {
            if (callback != null) {
                callback.onMoreClick(zanMoreView, position);
            }
        }

        /**
         * Reports commentLikeIcon together with the row position, so the listener can act on the
         * post at that position.
         */
        private void onCommentLikeClick(int position, View itemView) {
            if (callback != null) {
                callback.onCommentLikeClick(commentLikeIcon, position);
            }
        }

        // Binds the dynamic at the given position to this item view
        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            // The lambdas and the anonymous listener below capture this position, which is the
            // row's position as of this bind.
            DynamicsUserApi.Bean bean = getItem(position);

            String time, content, uname, ugender;
            String avatar;
            // The delete link shows only when the post's uid matches the uid stored in MMKVUtils;
            // INVISIBLE still reserves its space.
            if (bean.getUid() == MMKVUtils.getInstance().getUid()) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.INVISIBLE);
            }

            avatar = bean.getUhead();
            bean.getMylike();
            bean.getMyfollow();
            bean.getFollow();
            int zanCount = bean.getLike();

            int commentCount = bean.getReplyC();
            uname = bean.getUname();
            ugender = bean.getUgender();
            time = bean.getDynamicTime();
            content = bean.getTxt();
            String imgs = bean.getPic();
            // A pic string with no comma splits into one element, so even an empty string yields a
            // one-item list.
            List<String> list = Arrays.asList(imgs.split(","));
            // Four images use two columns, more use three, fewer get one column each
            if (list.size() > 3) {
                // Exactly four images give a 2x2 grid; five images, such as "a,b,c,d,e", give a
                // span of 3, making rows of three and two.
                if (list.size() == 4) {
                    photoLayoutManager = new GridLayoutManager(getContext(), 2);
                } else {
                    photoLayoutManager = new GridLayoutManager(getContext(), 3);
                }
                photoRecycler.setLayoutManager(photoLayoutManager);
            } else {
                // One to three images use the count as the span, so all of them sit in one row.
                photoLayoutManager = new GridLayoutManager(getContext(), list.size());
                photoRecycler.setLayoutManager(photoLayoutManager);
            }

            // A fresh adapter per bind drops the previous row's images from the recycled holder;
            // the lambda carries this adapter and this row's position.
            ImageShowAdapter adapter = new ImageShowAdapter(getContext());
            adapter.setData(list);
            photoRecycler.setAdapter(adapter);
            adapter.setListener((itemView, position1) -> onImageClick(adapter, position, itemView, position1));
            timeView.setText(time);
            contentView.setText(content);
            nameView.setText(uname);
            // The gender text is compared with two fixed values to choose the male or female
            // mipmap icon.
            if(TextUtils.equals(ugender, "男"))
            {
                genderView.setImageResource(R.mipmap.icon_male);
            }
            else if(TextUtils.equals(ugender, "女"))
            {
                genderView.setImageResource(R.mipmap.icon_female);
            }

            // The default avatar shows during loading and on failure; the image is center-cropped
            // and then rounded with the dp_5 dimension cut down to whole pixels.
            Glide.with(getContext())
                    .load(avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                    .into(avatarView);
            // Click listeners are reset on every bind so they carry the current position instead
            // of the one from an earlier bind.
            avatarView.setOnClickListener(view -> onHeadClick(position, view));
            commentsMoreView.setOnClickListener(view -> onCommentsMoreClick(position, view));
            zanMoreView.setOnClickListener(view -> onZanMoreClick(position, view));
            commentLikeIcon.setOnClickListener(view -> onCommentLikeClick(position, view));
            List<DynamicsUserApi.Bean.ReplyBean> replies = bean.getReply();

            // The server's reply count decides the link: 21 or more shows it, 20 or fewer hides
            // it, whatever the size of the reply list.
            if (commentCount > 20) {
                commentsMoreView.setVisibility(View.VISIBLE);
            } else {
                commentsMoreView.setVisibility(View.GONE);
            }

            LinearLayoutManager replyLayoutManager = new LinearLayoutManager(getContext());
            commentsRecycler.setLayoutManager(replyLayoutManager);
            DynamicsReplyAdapter replyAdapter = new DynamicsReplyAdapter(getContext());
            replyAdapter.setData(replies);
            commentsRecycler.setAdapter(replyAdapter);
            // The reply adapter's delete action reaches the listener as onReplyClick, and its
            // reply action as onReplyLongClick with the tapped view and its ReplyBean, each with
            // this row's position.
            replyAdapter.setListener(new DynamicsReplyAdapter.OnReplyActionListener() {
                @Override
                public void onDelete(View view, int replyPosition) {
                    if(callback != null){
                        callback.onReplyClick(replyAdapter, position, replyPosition);
                    }
                }

                @Override
                public void onReply(View view, int replyPosition, ReplyBean replyBean) {
                    if(callback != null){
                        callback.onReplyLongClick(view, replyAdapter, position, replyPosition, replyBean);
                    }
                }
            });
            List<DynamicsUserApi.Bean.LikelistBean> likes = bean.getLikelist();
            // Same threshold on the like count: the link appears only above 20.
            if (zanCount > 20) {
                zanMoreView.setVisibility(View.VISIBLE);
            } else {
                zanMoreView.setVisibility(View.GONE);
            }

            // Likers flow left to right in rows that wrap when full, with items stretched to the
            // row height and packed at the start.
            FlexboxLayoutManager likeLayoutManager = new FlexboxLayoutManager(getContext());
            likeLayoutManager.setFlexWrap(FlexWrap.WRAP);
            likeLayoutManager.setFlexDirection(FlexDirection.ROW);
            likeLayoutManager.setAlignItems(AlignItems.STRETCH);
            likeLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            zanRecycler.setLayoutManager(likeLayoutManager);
            AppAdapter<DynamicsUserApi.Bean.LikelistBean> loveAdapter = new DynamicsLikeAdapter(getContext());
            loveAdapter.setData(likes);
            zanRecycler.setAdapter(loveAdapter);
            // With 0 replies and 0 likers the whole block is hidden; with both non-empty the
            // divider shows; with, say, 3 replies and 0 likers the block shows without a divider.
            if(replies.size() == 0 && likes.size() == 0) {
                commentLikeLayout.setVisibility(View.GONE);
            }
            else {
                commentLikeLayout.setVisibility(View.VISIBLE);
                if(replies.size() != 0 && likes.size() != 0){
                    dividerView.setVisibility(View.VISIBLE);
                }
                else{
                    dividerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives every tap from this adapter's rows; position is the post's adapter position, and
     * replyPosition and imagePosition are indices inside the nested adapters.
     */
    public interface UserDynamicsClickListener {
        void onHeadClick(View view, int position);

        void onMoreClick(View view, int position);

        void onReplyClick(DynamicsReplyAdapter adapter, int position, int replyPosition);

        void onImageClick(ImageShowAdapter adapter, int position, int imagePosition);

        void onCommentLikeClick(View view, int position);

        void onReplyLongClick(View view, DynamicsReplyAdapter adapter, int position, int replyPosition, ReplyBean replyBean);
    }
}
