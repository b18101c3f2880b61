/*
 * Binds each interest-feed dynamic: header, text, counts, like and follow state. It also builds
 * three nested lists afresh on every bind: a picture grid backed by ImageShowAdapter, a reply list
 * backed by DynamicsInterestReplyAdapter and a two-column like grid backed by
 * DynamicsInterestLikeAdapter. Taps in the nested adapters are passed up through
 * OnDynamicsActionListener with both the outer position and the nested index, so the receiver
 * knows which dynamic and which item was hit. The delete view shows only when the author uid
 * matches the uid stored in MMKVUtils.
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
import app.zenrenia.com.http.api.mine.dynamic.DynamicsInterestApi;
import app.zenrenia.com.utils.MMKVUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.hjq.base.BaseAdapter;


import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class InterestDynamicsAdapter extends AppAdapter<DynamicsInterestApi.Bean> {


    /**
     * Shared by all holders; each private click helper checks it for null before forwarding.
     */
    private OnDynamicsActionListener listener;

    public InterestDynamicsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DynamicsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicsViewHolder();
    }

    public void setListener(OnDynamicsActionListener listener) {
        this.listener = listener;
    }


    /**
     * onMoreClick serves both "more" links, told apart by the view passed, commentsMoreView or
     * zanMoreView. onPhotoClick and onCommentReply hand over the nested adapter so the receiver
     * can read the tapped item from it.
     */
    public interface OnDynamicsActionListener {
        void onItemClick(View view, int position);
        void onMoreClick(View view, int position);
        void onPhotoClick(ImageShowAdapter adapter, int position, int index);
        void onCommentReply(DynamicsInterestReplyAdapter replyAdapter,int position,int index);
    }

    public final class DynamicsViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {


        /**
         * These initializers run after super(R.layout.item_dynamics) has inflated the item layout,
         * which is why findViewById can be called in the field declarations.
         */
        private final ImageView headView = findViewById(R.id.item_dynamics_img_head);

        private final TextView nameView  = findViewById(R.id.item_dynamics_tv_name);

        private final ImageView genderView = findViewById(R.id.item_dynamics_img_gender);

        private final TextView timeView = findViewById(R.id.item_dynamics_tv_time);

        private final TextView contentView = findViewById(R.id.item_dynamics_tv_content);

        private final RecyclerView photoList = findViewById(R.id.item_dynamics_rv_photo);

        private final TextView deleteView = findViewById(R.id.item_dynamics_tv_del);

        private final RecyclerView zanList = findViewById(R.id.item_dynamics_rv_zan);

        private final ImageView zanIcon = findViewById(R.id.item_dynamics_img_zan);

        private final TextView zanCountView = findViewById(R.id.item_dynamics_tv_zan);

        private final TextView zanMoreView = findViewById(R.id.item_dynamics_tv_zan_more);


        private final ImageView followIcon = findViewById(R.id.item_dynamics_img_follow);

        private final TextView followView = findViewById(R.id.item_dynamics_tv_follow);


        private final RecyclerView commentList = findViewById(R.id.item_dynamics_rv_comments);

        private final TextView commentCountView = findViewById(R.id.item_dynamics_tv_comment);

        private final TextView commentsMoreView = findViewById(R.id.item_dynamics_tv_comments_more);






        private DynamicsViewHolder() {
            super(R.layout.item_dynamics);
            LinearLayout zanLayout = findViewById(R.id.item_dynamics_ll_zan);
            LinearLayout commentLayout = findViewById(R.id.item_dynamics_ll_comment);
            LinearLayout followLayout = findViewById(R.id.item_dynamics_ll_follow);

        }

        /**
         * 点击图片
         */
        private void onPhotoClick(ImageShowAdapter adapter, int position, View view, int index) {
            if (listener != null) {
                listener.onPhotoClick(adapter,position,index);
            }
        }

        /**
         * 点击更多
         */
        private void onCommentsMoreClick(int position, View view) {
            if (listener != null) {
                listener.onMoreClick(commentsMoreView,position);
            }
        }

        /**
         * 点赞详情
         */
        private void onZanMoreClick(int position, View view) {
            if (listener != null) {
                listener.onMoreClick(zanMoreView,position);
            }
        }

        /**
         * 评论
         */
        private void onCommentClick(DynamicsInterestReplyAdapter replyAdapter, int position, View view, int index) {
            if (listener != null) {
                listener.onCommentReply(replyAdapter,position,index);
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {

            DynamicsInterestApi.Bean dbean = getItem(position);

            int uid = dbean.getUid();

            // INVISIBLE rather than GONE keeps the delete view's space in the layout on posts by
            // other users.
            if (uid == MMKVUtils.getInstance().getUid()) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.INVISIBLE);
            }

            String uhead = dbean.getUhead();
            int mylike = dbean.getMylike();
            int myfollow = dbean.getMyfollow();
            int likeC = dbean.getLike();
            int followC = dbean.getFollow();
            int replyC = dbean.getReplyC();
            String uname = dbean.getUname();
            String ugender = dbean.getUgender();
            String ctime = dbean.getDynamicTime();
            String content = dbean.getTxt();
            List<String> photoLists;
            // getPic holds comma-separated URLs. An empty string still splits into one empty
            // entry, giving a one-column grid whose single cell shows ImageShowAdapter's loading
            // drawable. Arrays.asList returns a fixed-size view of the split array.
            photoLists = Arrays.asList(dbean.getPic().split(","));

            // Column count: 4 pictures make a 2x2 grid, 5 or more use 3 columns, and 1 to 3 sit on
            // one row, e.g. 3 pictures give 3 columns. This pairs with ImageShowAdapter's 120dp
            // cells for 2 and 4 pictures and 90dp cells for 3 and for 5 or more.
            if (photoLists.size() > 3) {
                GridLayoutManager manager ;
                if (photoLists.size() == 4) {
                    manager = new GridLayoutManager(getContext(), 2);
                } else {
                    manager = new GridLayoutManager(getContext(), 3);
                }
                photoList.setLayoutManager(manager);
            } else {
                GridLayoutManager manager = new GridLayoutManager(getContext(), photoLists.size());
                photoList.setLayoutManager(manager);
            }
            ImageShowAdapter imageShowAdapter = new ImageShowAdapter(getContext());
            imageShowAdapter.setData(photoLists);
            photoList.setAdapter(imageShowAdapter);

            // The lambda captures the position from this bind; pos is the picture's index inside
            // the grid.
            imageShowAdapter.setListener((view, pos) -> onPhotoClick(imageShowAdapter,position,view,pos));

            timeView.setText(ctime);
            contentView.setText(content);
            nameView.setText(uname);
            // Counts are formatted with %d in the default locale, which is what the DefaultLocale
            // lint suppression above covers.
            zanCountView.setText(String.format("%d", likeC));
            commentCountView.setText(String.format("%d", replyC));
            followView.setText(String.format("%d", followC));

            // Only the exact values "男" and "女" set an icon; any other value leaves whatever image
            // this recycled view last showed.
            if (TextUtils.equals(ugender, "男")) {
                genderView.setImageResource(R.drawable.ic_baseline_male_24);
            } else if (TextUtils.equals(ugender, "女")) {
                genderView.setImageResource(R.drawable.ic_baseline_female_24);
            }

            // 0 selects the _nor icon and 1 the _per icon, for both like and follow; other values
            // keep the previous icon.
            if (mylike == 0) {
                zanIcon.setImageResource(R.mipmap.icon_zan_nor);
            } else if (mylike == 1) {
                zanIcon.setImageResource(R.mipmap.icon_zan_per);
            }

            if (myfollow == 0) {
                followIcon.setImageResource(R.mipmap.icon_follow_nor);
            } else if (myfollow == 1) {
                followIcon.setImageResource(R.mipmap.icon_follow_per);
            }


            // The avatar is cropped to fill and then to a circle; the default avatar shows while
            // loading and on failure.
            Glide.with(getContext()).load(uhead)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(),new CircleCrop()))
                    .into(headView);

            commentsMoreView.setOnClickListener(view -> onCommentsMoreClick(position,view));
            zanMoreView.setOnClickListener(view -> onZanMoreClick(position,view));

            // 评论
            List<DynamicsInterestApi.Bean.ReplyBean> replyBeen;
            replyBeen  = dbean.getReply();
            // The "more" link appears only when the total count exceeds 20, e.g. replyC 21 shows
            // it and 20 hides it. The nested list itself shows exactly the entries in the bean's
            // reply list.
            if (replyC > 20) {
                commentsMoreView.setVisibility(View.VISIBLE);
            } else {
                commentsMoreView.setVisibility(View.GONE);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            commentList.setLayoutManager(linearLayoutManager);
            DynamicsInterestReplyAdapter replyAdapter = new DynamicsInterestReplyAdapter(getContext());
            replyAdapter.setData(replyBeen);
            commentList.setAdapter(replyAdapter);

            // cposition is the reply's index within replyAdapter; position is the dynamic's index
            // in this adapter.
            replyAdapter.setListener((v,cposition) -> onCommentClick(replyAdapter,position,v,cposition));

            // 赞


            List<DynamicsInterestApi.Bean.LikelistBean> likeBeen ;
            likeBeen = dbean.getLikelist();

            // Same 20 threshold as for comments, here applied to the like count.
            if (likeC > 20) {
                zanMoreView.setVisibility(View.VISIBLE);
            } else {
                zanMoreView.setVisibility(View.GONE);
            }

            // Likers are laid out two per row.
            GridLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
            zanList.setLayoutManager(manager2);
            DynamicsInterestLikeAdapter likeAdapter = new DynamicsInterestLikeAdapter(getContext());
            likeAdapter.setData(likeBeen);
            zanList.setAdapter(likeAdapter);

        }
    }
}
