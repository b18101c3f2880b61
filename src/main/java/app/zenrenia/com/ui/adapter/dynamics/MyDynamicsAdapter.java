/*
 * Binds a list of dynamics posts to a RecyclerView, one item_dynamics row per DynamicsMyApi.Bean.
 * onCreateViewHolder makes a MyDynamicsHolder that looks up its views once, and onBindView then
 * fills them from the bean and builds fresh nested adapters for the photos, replies and likers on
 * every bind. Taps on photos, replies and the two "more" links go through the holder's private
 * handlers to the one MyDynamicsClickListener set with setCallback, each tagged with the adapter
 * position of the row.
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
import app.zenrenia.com.http.api.mine.dynamic.DynamicsMyApi;
import app.zenrenia.com.utils.MMKVUtils;

import com.hjq.base.BaseAdapter;


import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyDynamicsAdapter extends AppAdapter<DynamicsMyApi.Bean> {

    public MyDynamicsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyDynamicsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder; viewType is not consulted, and the holder inflates
        // its own layout in its constructor.
        return new MyDynamicsHolder();
    }

    /**
     * One receiver for all row clicks; it may stay null, in which case each handler below does
     * nothing. Handlers read this field at click time, so setting a new callback also affects rows
     * already bound.
     */
    private MyDynamicsClickListener callback;

    public void setCallback(MyDynamicsClickListener callback) {
        this.callback = callback;
    }

    public final class MyDynamicsHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Replaced on every bind because the column count depends on that row's image count; the
         * field holds only the last one created.
         */
        private GridLayoutManager photoLayoutManager;
        private final ImageView avatarView;
        private final ImageView genderView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView contentView;
        private final RecyclerView photoRecycler;

        private final TextView deleteView;

        private final LinearLayout zanLayout;
        private final ImageView zanIcon;
        private final TextView zanText;
        private final LinearLayout commentLayout;
        private final TextView commentText;
        private final LinearLayout followLayout;
        private final ImageView followIcon;
        private final TextView followText;

        private final RecyclerView zanRecycler;
        private final RecyclerView commentsRecycler;
        private final TextView commentsMoreView;
        private final TextView zanMoreView;

        /**
         * Runs once per created holder, so all findViewById lookups happen here and onBindView
         * only sets values on views that are reused for whichever row the holder is later bound
         * to.
         */
        private MyDynamicsHolder() {
            super(R.layout.item_dynamics);
            avatarView = findViewById(R.id.item_dynamics_img_head);
            nameView = findViewById(R.id.item_dynamics_tv_name);
            genderView = findViewById(R.id.item_dynamics_img_gender);
            timeView = findViewById(R.id.item_dynamics_tv_time);
            contentView = findViewById(R.id.item_dynamics_tv_content);
            photoRecycler = findViewById(R.id.item_dynamics_rv_photo);

            deleteView = findViewById(R.id.item_dynamics_tv_del);

            zanLayout = findViewById(R.id.item_dynamics_ll_zan);
            zanIcon = findViewById(R.id.item_dynamics_img_zan);
            zanText = findViewById(R.id.item_dynamics_tv_zan);
            commentLayout = findViewById(R.id.item_dynamics_ll_comment);
            commentText = findViewById(R.id.item_dynamics_tv_comment);
            followLayout = findViewById(R.id.item_dynamics_ll_follow);
            followIcon = findViewById(R.id.item_dynamics_img_follow);
            followText = findViewById(R.id.item_dynamics_tv_follow);

            zanRecycler = findViewById(R.id.item_dynamics_rv_zan);
            commentsRecycler = findViewById(R.id.item_dynamics_rv_comments);
            commentsMoreView = findViewById(R.id.item_dynamics_tv_comments_more);
            zanMoreView = findViewById(R.id.item_dynamics_tv_zan_more);
        }

        /**
         * Passes the row position plus the image index inside that row's ImageShowAdapter, so the
         * listener can read the image list from the adapter it is given.
         */
        private void onImageClick(ImageShowAdapter adapter, int position, View itemView, int imagePosition) {
            if (callback != null) {
                callback.onImageClick(adapter, position, imagePosition);
            }
        }

        /**
         * Both "more" links call the same onMoreClick; the listener tells comments from likes by
         * comparing the view it gets with commentsMoreView or zanMoreView.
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
         * Hands over the reply adapter itself, so the listener can look up the tapped reply by
         * replyPosition.
         */
        private void onReplyClick(DynamicsMyReplyAdapter adapter, int position, View itemView, int replyPosition) {
            if (callback != null) {
                callback.onReplyClick(adapter, position, replyPosition);
            }
        }

        // Binds the dynamic at the given position to this item view
        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            // The click lambdas set below capture this position, so clicks report the position the
            // row had when it was last bound.
            DynamicsMyApi.Bean bean = getItem(position);

            String time, content, uname, ugender;
            String avatar;
            // The delete link shows only when the post's uid equals the uid kept in MMKVUtils;
            // INVISIBLE keeps the link's space in the layout.
            if (bean.getUid() == MMKVUtils.getInstance().getUid()) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.INVISIBLE);
            }

            avatar = bean.getUhead();
            int likeStatus = bean.getMylike();
            int followStatus = bean.getMyfollow();
            int zanCount = bean.getLike();
            int followCount = bean.getFollow();

            int commentCount = bean.getReplyC();
            uname = bean.getUname();
            ugender = bean.getUgender();
            time = bean.getDynamicTime();
            content = bean.getTxt();
            String imgs = bean.getPic();
            // Splitting a string that has no comma yields one element, so an empty pic string
            // still gives a one-item list holding an empty URL.
            List<String> list = Arrays.asList(imgs.split(","));
            // Four images use two columns, more use three, fewer get one column each
            if (list.size() > 3) {
                // Five images, such as "a,b,c,d,e", get a span of 3, giving a row of three and
                // then a row of two; exactly four get a span of 2 and form a 2x2 grid.
                if (list.size() == 4) {
                    photoLayoutManager = new GridLayoutManager(getContext(), 2);
                } else {
                    photoLayoutManager = new GridLayoutManager(getContext(), 3);
                }
                photoRecycler.setLayoutManager(photoLayoutManager);
            } else {
                // One to three images set the span to the count, so three images fill one row of
                // three and a single image spans the full width.
                photoLayoutManager = new GridLayoutManager(getContext(), list.size());
                photoRecycler.setLayoutManager(photoLayoutManager);
            }

            // A new adapter per bind replaces whatever the recycled holder showed before; the
            // lambda keeps both this row's position and this adapter.
            ImageShowAdapter adapter = new ImageShowAdapter(getContext());
            adapter.setData(list);
            photoRecycler.setAdapter(adapter);
            adapter.setListener((itemView, position1) -> onImageClick(adapter, position, itemView, position1));
            timeView.setText(time);
            contentView.setText(content);
            nameView.setText(uname);
            // Counts are formatted with the device's default locale, which the DefaultLocale
            // suppression permits.
            zanText.setText(String.format("%d", zanCount));
            commentText.setText(String.format("%d", commentCount));
            followText.setText(String.format("%d", followCount));
            // The gender text is matched against two fixed values to choose the male or female
            // icon.
            if(TextUtils.equals(ugender, "男"))
            {
                genderView.setImageResource(R.drawable.ic_baseline_male_24);
            }
            else if(TextUtils.equals(ugender, "女"))
            {
                genderView.setImageResource(R.drawable.ic_baseline_female_24);
            }
            // Like and follow flags of 0 or 1 choose the normal or pressed icon.
            if(likeStatus == 0) zanIcon.setImageResource(R.mipmap.icon_zan_nor);
            else if(likeStatus == 1) zanIcon.setImageResource(R.mipmap.icon_zan_per);
            if(followStatus == 0) followIcon.setImageResource(R.mipmap.icon_follow_nor);
            else if(followStatus == 1) followIcon.setImageResource(R.mipmap.icon_follow_per);

            // The avatar shows the default image while loading and when loading fails; it is
            // cropped to fill the view, then rounded by the dp_5 dimension cut down to whole
            // pixels.
            Glide.with(getContext())
                    .load(avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                    .into(avatarView);
            commentsMoreView.setOnClickListener(view -> onCommentsMoreClick(position, view));
            zanMoreView.setOnClickListener(view -> onZanMoreClick(position, view));
            List<DynamicsMyApi.Bean.ReplyBean> replies = bean.getReply();

            // Uses the server's reply count, not the size of the reply list: a count of 21 shows
            // the link, 20 hides it.
            if (commentCount > 20) {
                commentsMoreView.setVisibility(View.VISIBLE);
            } else {
                commentsMoreView.setVisibility(View.GONE);
            }

            // Replies get a vertical list and a new adapter on each bind, with reply taps
            // forwarded along with this row's position.
            LinearLayoutManager replyLayoutManager = new LinearLayoutManager(getContext());
            commentsRecycler.setLayoutManager(replyLayoutManager);
            DynamicsMyReplyAdapter replyAdapter = new DynamicsMyReplyAdapter(getContext());
            replyAdapter.setData(replies);
            commentsRecycler.setAdapter(replyAdapter);
            replyAdapter.setListener((itemView, replyPosition) -> onReplyClick(replyAdapter, position, itemView, replyPosition));

            List<DynamicsMyApi.Bean.LikelistBean> likes = bean.getLikelist();
            // Same threshold for likers: more than 20 likes shows the link.
            if (zanCount > 20) {
                zanMoreView.setVisibility(View.VISIBLE);
            } else {
                zanMoreView.setVisibility(View.GONE);
            }

            // Liker entries are laid out two to a row.
            GridLayoutManager likeLayoutManager = new GridLayoutManager(getContext(), 2);
            zanRecycler.setLayoutManager(likeLayoutManager);
            AppAdapter<DynamicsMyApi.Bean.LikelistBean> loveAdapter = new DynamicsMyLikeAdapter(getContext());
            loveAdapter.setData(likes);
            zanRecycler.setAdapter(loveAdapter);
        }
    }

    /**
     * Receives every tap from this adapter's rows; position is always the post's adapter position,
     * and the index arguments are positions inside the nested adapters.
     */
    public interface MyDynamicsClickListener {
        void onMoreClick(View view, int position);

        void onReplyClick(DynamicsMyReplyAdapter adapter, int position, int replyPosition);

        void onImageClick(ImageShowAdapter adapter, int position, int imagePosition);

        void onItemClick(View view, int position);
    }
}
