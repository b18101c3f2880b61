/*
 * Gives typed access to the 21 views of the item_dynamics layout under a LinearLayout root: four
 * ImageViews, four LinearLayouts, three RecyclerViews, one more ImageView held as tvCommentColon,
 * and nine TextViews. inflate builds the tree and passes its root to bind. bind looks the views up
 * one by one and either returns an instance with every field set or throws, naming the first id it
 * could not find. The instance only holds references; it keeps no other state and does no work on
 * the views.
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

public final class ItemDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgZan;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvZan;

  @NonNull
  public final TextView tvComment;

  /**
   * Held as an ImageView. The view found under this id is cast to ImageView in bind, so the layout
   * must declare an ImageView-compatible view there or a ClassCastException follows.
   */
  @NonNull
  public final ImageView tvCommentColon;

  @NonNull
  public final TextView tvCommentsMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView tvZanMore;

  /**
   * Private: instances come only from bind, which has checked every argument for null.
   */
  private ItemDynamicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFollow,
      @NonNull ImageView imgGender, @NonNull ImageView imgHead, @NonNull ImageView imgZan,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llZan, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvZan, @NonNull TextView tvComment,
      @NonNull ImageView tvCommentColon, @NonNull TextView tvCommentsMore,
      @NonNull TextView tvContent, @NonNull TextView tvDel, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvZan,
      @NonNull TextView tvZanMore) {
    this.root = rootView;
    this.imgFollow = imgFollow;
    this.imgGender = imgGender;
    this.imgHead = imgHead;
    this.imgZan = imgZan;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llFollow = llFollow;
    this.llZan = llZan;
    this.rvComments = rvComments;
    this.rvPhoto = rvPhoto;
    this.rvZan = rvZan;
    this.tvComment = tvComment;
    this.tvCommentColon = tvCommentColon;
    this.tvCommentsMore = tvCommentsMore;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
    this.tvZanMore = tvZanMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on. The parent, when present, only lets the inflater build
    // matching layout params, and the attach is done below with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind run for every inflated item.
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The 21 lookups run in a fixed order from imgFollow to tvZanMore, and the first miss breaks
    // out. For example, if the four images are found but llComment is not, id is left at
    // item_dynamics_ll_comment and none of the later views are searched.
    missingId: {
      id = R.id.item_dynamics_img_follow;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // ImageView here, so a view of another type under this id throws ClassCastException rather
      // than taking the break.
      ImageView imgFollow = rootView.findViewById(id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.item_dynamics_img_gender;
      ImageView imgGender = rootView.findViewById(id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.item_dynamics_img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item_dynamics_img_zan;
      ImageView imgZan = rootView.findViewById(id);
      if (imgZan == null) {
        break missingId;
      }

      id = R.id.item_dynamics_ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.item_dynamics_ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.item_dynamics_ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.item_dynamics_ll_zan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.item_dynamics_rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.item_dynamics_rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.item_dynamics_rv_zan;
      RecyclerView rvZan = rootView.findViewById(id);
      if (rvZan == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_comment_colon;
      ImageView tvCommentColon = rootView.findViewById(id);
      if (tvCommentColon == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_comments_more;
      TextView tvCommentsMore = rootView.findViewById(id);
      if (tvCommentsMore == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.item_dynamics_tv_zan_more;
      TextView tvZanMore = rootView.findViewById(id);
      if (tvZanMore == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemDynamicsBinding((LinearLayout) rootView, imgFollow, imgGender, imgHead, imgZan,
          llComment, llContent, llFollow, llZan, rvComments, rvPhoto, rvZan, tvComment,
          tvCommentColon, tvCommentsMore, tvContent, tvDel, tvFollow, tvName, tvTime, tvZan,
          tvZanMore);
    }
    // getResourceName gives the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
