/*
 * Binds the item_course_comments layout, a LinearLayout row with a rating bar, an avatar image,
 * two LinearLayout containers and five text views. inflate creates the row and passes it to bind,
 * which checks the nine ids one after another and stops at the first missing one. On success every
 * view, plus the root, is stored in a final field, so a binding always holds a complete set. On
 * failure a NullPointerException carries the resource name of the missing id.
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
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.SimpleRatingBar;

/**
 * Each public field is fixed at construction and never null, because bind creates an instance only
 * after every lookup has returned a view.
 */
public final class ItemCourseCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar itemCourseCommentsBarScores;

  @NonNull
  public final ImageView itemCourseCommentsImgHead;

  @NonNull
  public final LinearLayout itemCourseCommentsLlContent;

  @NonNull
  public final LinearLayout itemCourseCommentsLlScores;

  @NonNull
  public final TextView itemCourseCommentsTvAll;

  @NonNull
  public final TextView itemCourseCommentsTvContent;

  @NonNull
  public final TextView itemCourseCommentsTvDate;

  @NonNull
  public final TextView itemCourseCommentsTvName;

  @NonNull
  public final TextView itemCourseCommentsTvScores;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it.
   */
  private ItemCourseCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar itemCourseCommentsBarScores,
      @NonNull ImageView itemCourseCommentsImgHead,
      @NonNull LinearLayout itemCourseCommentsLlContent,
      @NonNull LinearLayout itemCourseCommentsLlScores, @NonNull TextView itemCourseCommentsTvAll,
      @NonNull TextView itemCourseCommentsTvContent, @NonNull TextView itemCourseCommentsTvDate,
      @NonNull TextView itemCourseCommentsTvName, @NonNull TextView itemCourseCommentsTvScores) {
    this.rootView = rootView;
    this.itemCourseCommentsBarScores = itemCourseCommentsBarScores;
    this.itemCourseCommentsImgHead = itemCourseCommentsImgHead;
    this.itemCourseCommentsLlContent = itemCourseCommentsLlContent;
    this.itemCourseCommentsLlScores = itemCourseCommentsLlScores;
    this.itemCourseCommentsTvAll = itemCourseCommentsTvAll;
    this.itemCourseCommentsTvContent = itemCourseCommentsTvContent;
    this.itemCourseCommentsTvDate = itemCourseCommentsTvDate;
    this.itemCourseCommentsTvName = itemCourseCommentsTvName;
    this.itemCourseCommentsTvScores = itemCourseCommentsTvScores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so this returns the row's own root. Attaching is done
    // separately, so bind always receives the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.item_course_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The rating bar is checked first. If, say, both it and the name label were absent, the
      // exception names only item_course_comments_bar_scores, because the block exits on the first
      // null.
      id = R.id.item_course_comments_bar_scores;
      SimpleRatingBar itemCourseCommentsBarScores = rootView.findViewById(id);
      if (itemCourseCommentsBarScores == null) {
        break missingId;
      }

      id = R.id.item_course_comments_img_head;
      ImageView itemCourseCommentsImgHead = rootView.findViewById(id);
      if (itemCourseCommentsImgHead == null) {
        break missingId;
      }

      id = R.id.item_course_comments_ll_content;
      LinearLayout itemCourseCommentsLlContent = rootView.findViewById(id);
      if (itemCourseCommentsLlContent == null) {
        break missingId;
      }

      id = R.id.item_course_comments_ll_scores;
      LinearLayout itemCourseCommentsLlScores = rootView.findViewById(id);
      if (itemCourseCommentsLlScores == null) {
        break missingId;
      }

      id = R.id.item_course_comments_tv_all;
      TextView itemCourseCommentsTvAll = rootView.findViewById(id);
      if (itemCourseCommentsTvAll == null) {
        break missingId;
      }

      id = R.id.item_course_comments_tv_content;
      TextView itemCourseCommentsTvContent = rootView.findViewById(id);
      if (itemCourseCommentsTvContent == null) {
        break missingId;
      }

      id = R.id.item_course_comments_tv_date;
      TextView itemCourseCommentsTvDate = rootView.findViewById(id);
      if (itemCourseCommentsTvDate == null) {
        break missingId;
      }

      id = R.id.item_course_comments_tv_name;
      TextView itemCourseCommentsTvName = rootView.findViewById(id);
      if (itemCourseCommentsTvName == null) {
        break missingId;
      }

      id = R.id.item_course_comments_tv_scores;
      TextView itemCourseCommentsTvScores = rootView.findViewById(id);
      if (itemCourseCommentsTvScores == null) {
        break missingId;
      }

      // All nine views were found at this point. The LinearLayout cast depends on the layout's
      // root type and throws ClassCastException otherwise.
      return new ItemCourseCommentsBinding((LinearLayout) rootView, itemCourseCommentsBarScores,
          itemCourseCommentsImgHead, itemCourseCommentsLlContent, itemCourseCommentsLlScores,
          itemCourseCommentsTvAll, itemCourseCommentsTvContent, itemCourseCommentsTvDate,
          itemCourseCommentsTvName, itemCourseCommentsTvScores);
    }
    // Reached only through a break, with id still set to the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
