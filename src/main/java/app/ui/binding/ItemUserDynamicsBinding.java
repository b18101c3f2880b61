/*
 * Binds one list item showing a user's dynamics post. The item holds an avatar, name, gender icon,
 * time, text content, a photo list, zan and comment lists with their "more" labels, a delete label
 * and a divider. The item is made either through inflate or by calling bind on an item view that
 * is already inflated. bind resolves sixteen child views by ID in a fixed order. It builds the
 * binding only when all of them are present and the root is a LinearLayout; otherwise the first
 * missing ID ends the search and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

/**
 * 用户动态
 *
 */
public final class ItemUserDynamicsBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is typed as LinearLayout because bind casts the
     * item root to that type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView commentLikeImage;
    @NonNull
    public final LinearLayout commentLikeLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView commentsMoreText;
    @NonNull
    public final RecyclerView commentsRecycler;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final LinearLayout heightLayout;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RecyclerView photoRecycler;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView zanMoreText;
    @NonNull
    public final RecyclerView zanRecycler;
    /**
     * Typed as a plain View, so any view class placed under item_user_dynamics_view_line satisfies
     * the lookup.
     */
    @NonNull
    public final View dividerLine;
    /**
     * Parameters are grouped by type, not by field order: three ImageViews, three LinearLayouts,
     * three RecyclerViews, six TextViews, then the divider. Within each group the order follows
     * the IDs alphabetically, and bind passes its arguments in that same order. A swap inside a
     * group still compiles, so any change here must be mirrored in bind.
     */
    private ItemUserDynamicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemUserDynamicsImgCommentLike, @NonNull ImageView itemUserDynamicsImgGender, @NonNull ImageView itemUserDynamicsImgHead, @NonNull LinearLayout itemUserDynamicsLlCommentLike, @NonNull LinearLayout itemUserDynamicsLlContent, @NonNull LinearLayout itemUserDynamicsLlHeight, @NonNull RecyclerView itemUserDynamicsRvComments, @NonNull RecyclerView itemUserDynamicsRvPhoto, @NonNull RecyclerView itemUserDynamicsRvZan, @NonNull TextView itemUserDynamicsTvCommentsMore, @NonNull TextView itemUserDynamicsTvContent, @NonNull TextView itemUserDynamicsTvDel, @NonNull TextView itemUserDynamicsTvName, @NonNull TextView itemUserDynamicsTvTime, @NonNull TextView itemUserDynamicsTvZanMore, @NonNull View itemUserDynamicsViewLine) {
        this.rootView = rootView;
        this.commentLikeImage = itemUserDynamicsImgCommentLike;
        this.genderImage = itemUserDynamicsImgGender;
        this.headImage = itemUserDynamicsImgHead;
        this.commentLikeLayout = itemUserDynamicsLlCommentLike;
        this.contentLayout = itemUserDynamicsLlContent;
        this.heightLayout = itemUserDynamicsLlHeight;
        this.commentsRecycler = itemUserDynamicsRvComments;
        this.photoRecycler = itemUserDynamicsRvPhoto;
        this.zanRecycler = itemUserDynamicsRvZan;
        this.commentsMoreText = itemUserDynamicsTvCommentsMore;
        this.contentText = itemUserDynamicsTvContent;
        this.deleteText = itemUserDynamicsTvDel;
        this.nameText = itemUserDynamicsTvName;
        this.timeText = itemUserDynamicsTvTime;
        this.zanMoreText = itemUserDynamicsTvZanMore;
        this.dividerLine = itemUserDynamicsViewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Gives an unparented root whose layout attributes are not yet turned into layout parameters.
     */
    @NonNull
    public static ItemUserDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToParent false gives the root layout parameters that
        // match parent and leaves adding it to the caller. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_user_dynamics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDynamicsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // For example, an item layout without item_user_dynamics_tv_del stops at that lookup. id
        // still holds that ID, so the message names it, and the name, time, zan-more and divider
        // lookups never run.
        missingId: {
            id = R.id.item_user_dynamics_img_comment_like;
            ImageView itemUserDynamicsImgCommentLike = rootView.findViewById(id);
            if (itemUserDynamicsImgCommentLike == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_img_gender;
            ImageView itemUserDynamicsImgGender = rootView.findViewById(id);
            if (itemUserDynamicsImgGender == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_img_head;
            ImageView itemUserDynamicsImgHead = rootView.findViewById(id);
            if (itemUserDynamicsImgHead == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_ll_comment_like;
            LinearLayout itemUserDynamicsLlCommentLike = rootView.findViewById(id);
            if (itemUserDynamicsLlCommentLike == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_ll_content;
            LinearLayout itemUserDynamicsLlContent = rootView.findViewById(id);
            if (itemUserDynamicsLlContent == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_ll_height;
            LinearLayout itemUserDynamicsLlHeight = rootView.findViewById(id);
            if (itemUserDynamicsLlHeight == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_rv_comments;
            RecyclerView itemUserDynamicsRvComments = rootView.findViewById(id);
            if (itemUserDynamicsRvComments == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_rv_photo;
            RecyclerView itemUserDynamicsRvPhoto = rootView.findViewById(id);
            if (itemUserDynamicsRvPhoto == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_rv_zan;
            RecyclerView itemUserDynamicsRvZan = rootView.findViewById(id);
            if (itemUserDynamicsRvZan == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_tv_comments_more;
            TextView itemUserDynamicsTvCommentsMore = rootView.findViewById(id);
            if (itemUserDynamicsTvCommentsMore == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_tv_content;
            TextView itemUserDynamicsTvContent = rootView.findViewById(id);
            if (itemUserDynamicsTvContent == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_tv_del;
            TextView itemUserDynamicsTvDel = rootView.findViewById(id);
            if (itemUserDynamicsTvDel == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_tv_name;
            TextView itemUserDynamicsTvName = rootView.findViewById(id);
            if (itemUserDynamicsTvName == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_tv_time;
            TextView itemUserDynamicsTvTime = rootView.findViewById(id);
            if (itemUserDynamicsTvTime == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_tv_zan_more;
            TextView itemUserDynamicsTvZanMore = rootView.findViewById(id);
            if (itemUserDynamicsTvZanMore == null) {
                break missingId;
            }

            id = R.id.item_user_dynamics_view_line;
            View itemUserDynamicsViewLine = rootView.findViewById(id);
            if (itemUserDynamicsViewLine == null) {
                break missingId;
            }

            // The root cast happens only after all sixteen lookups succeed, so a root that is not
            // a LinearLayout fails with ClassCastException.
            return new ItemUserDynamicsBinding((LinearLayout) rootView, itemUserDynamicsImgCommentLike,
                    itemUserDynamicsImgGender, itemUserDynamicsImgHead, itemUserDynamicsLlCommentLike,
                    itemUserDynamicsLlContent, itemUserDynamicsLlHeight, itemUserDynamicsRvComments,
                    itemUserDynamicsRvPhoto, itemUserDynamicsRvZan, itemUserDynamicsTvCommentsMore,
                    itemUserDynamicsTvContent, itemUserDynamicsTvDel, itemUserDynamicsTvName,
                    itemUserDynamicsTvTime, itemUserDynamicsTvZanMore, itemUserDynamicsViewLine);
        }
        // The resource name gives the full package:type/entry string, so the error points at the
        // exact missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
