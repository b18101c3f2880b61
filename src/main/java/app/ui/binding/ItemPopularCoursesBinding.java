/*
 * Binds the item_popular_courses layout to a holder with seventeen typed child views: a
 * SimpleRatingBar, two ImageViews, two LinearLayouts and twelve TextViews, under a LinearLayout
 * root. Each inflate overload inflates the layout, optionally attaches it, and hands the root to
 * bind. bind looks up every child by ID in field order; the first one not found ends the lookup
 * and becomes a NullPointerException naming its resource. Only when all seventeen are found does
 * bind cast the root and call the private constructor, so a returned holder has every field
 * non-null.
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

public final class ItemPopularCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById casts its result to the declared field type, so the layout must declare this
   * class for this ID or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final SimpleRatingBar itemPopularCoursesBarScores;

  @NonNull
  public final ImageView itemPopularCoursesImgHead;

  @NonNull
  public final ImageView itemPopularCoursesImgVideo;

  /**
   * Found by ID under the root like every other child, not taken from the root itself.
   */
  @NonNull
  public final LinearLayout itemPopularCoursesLlContent;

  @NonNull
  public final LinearLayout itemPopularCoursesLlScores;

  @NonNull
  public final TextView itemPopularCoursesTvBrowse;

  @NonNull
  public final TextView itemPopularCoursesTvBuy;

  @NonNull
  public final TextView itemPopularCoursesTvComment;

  @NonNull
  public final TextView itemPopularCoursesTvCrowd;

  @NonNull
  public final TextView itemPopularCoursesTvJob;

  @NonNull
  public final TextView itemPopularCoursesTvMinute;

  @NonNull
  public final TextView itemPopularCoursesTvName;

  @NonNull
  public final TextView itemPopularCoursesTvPeriod;

  @NonNull
  public final TextView itemPopularCoursesTvPrice;

  @NonNull
  public final TextView itemPopularCoursesTvScores;

  @NonNull
  public final TextView itemPopularCoursesTvTitle;

  @NonNull
  public final TextView itemPopularCoursesTvTypes;

  /**
   * bind supplies the seventeen views by position in the same order as the fields are declared;
   * the twelve TextView parameters share a type, so reordering them would silently swap fields
   * with no compile error.
   */
  private ItemPopularCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar itemPopularCoursesBarScores,
      @NonNull ImageView itemPopularCoursesImgHead, @NonNull ImageView itemPopularCoursesImgVideo,
      @NonNull LinearLayout itemPopularCoursesLlContent,
      @NonNull LinearLayout itemPopularCoursesLlScores,
      @NonNull TextView itemPopularCoursesTvBrowse, @NonNull TextView itemPopularCoursesTvBuy,
      @NonNull TextView itemPopularCoursesTvComment, @NonNull TextView itemPopularCoursesTvCrowd,
      @NonNull TextView itemPopularCoursesTvJob, @NonNull TextView itemPopularCoursesTvMinute,
      @NonNull TextView itemPopularCoursesTvName, @NonNull TextView itemPopularCoursesTvPeriod,
      @NonNull TextView itemPopularCoursesTvPrice, @NonNull TextView itemPopularCoursesTvScores,
      @NonNull TextView itemPopularCoursesTvTitle, @NonNull TextView itemPopularCoursesTvTypes) {
    this.rootView = rootView;
    this.itemPopularCoursesBarScores = itemPopularCoursesBarScores;
    this.itemPopularCoursesImgHead = itemPopularCoursesImgHead;
    this.itemPopularCoursesImgVideo = itemPopularCoursesImgVideo;
    this.itemPopularCoursesLlContent = itemPopularCoursesLlContent;
    this.itemPopularCoursesLlScores = itemPopularCoursesLlScores;
    this.itemPopularCoursesTvBrowse = itemPopularCoursesTvBrowse;
    this.itemPopularCoursesTvBuy = itemPopularCoursesTvBuy;
    this.itemPopularCoursesTvComment = itemPopularCoursesTvComment;
    this.itemPopularCoursesTvCrowd = itemPopularCoursesTvCrowd;
    this.itemPopularCoursesTvJob = itemPopularCoursesTvJob;
    this.itemPopularCoursesTvMinute = itemPopularCoursesTvMinute;
    this.itemPopularCoursesTvName = itemPopularCoursesTvName;
    this.itemPopularCoursesTvPeriod = itemPopularCoursesTvPeriod;
    this.itemPopularCoursesTvPrice = itemPopularCoursesTvPrice;
    this.itemPopularCoursesTvScores = itemPopularCoursesTvScores;
    this.itemPopularCoursesTvTitle = itemPopularCoursesTvTitle;
    this.itemPopularCoursesTvTypes = itemPopularCoursesTvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while the attach flag stays false;
    // attachToParent decides whether addView runs, and a true flag needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.item_popular_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularCoursesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. id is assigned before each
    // findViewById, so after a break it still holds the ID that returned null; e.g. if the bar,
    // both images and both layouts are found but tv_browse is not, id is
    // item_popular_courses_tv_browse.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one, checked
      // from the rating bar down, is reported.
      id = R.id.item_popular_courses_bar_scores;
      SimpleRatingBar itemPopularCoursesBarScores = rootView.findViewById(id);
      if (itemPopularCoursesBarScores == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_img_head;
      ImageView itemPopularCoursesImgHead = rootView.findViewById(id);
      if (itemPopularCoursesImgHead == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_img_video;
      ImageView itemPopularCoursesImgVideo = rootView.findViewById(id);
      if (itemPopularCoursesImgVideo == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_ll_content;
      LinearLayout itemPopularCoursesLlContent = rootView.findViewById(id);
      if (itemPopularCoursesLlContent == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_ll_scores;
      LinearLayout itemPopularCoursesLlScores = rootView.findViewById(id);
      if (itemPopularCoursesLlScores == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_browse;
      TextView itemPopularCoursesTvBrowse = rootView.findViewById(id);
      if (itemPopularCoursesTvBrowse == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_buy;
      TextView itemPopularCoursesTvBuy = rootView.findViewById(id);
      if (itemPopularCoursesTvBuy == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_comment;
      TextView itemPopularCoursesTvComment = rootView.findViewById(id);
      if (itemPopularCoursesTvComment == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_crowd;
      TextView itemPopularCoursesTvCrowd = rootView.findViewById(id);
      if (itemPopularCoursesTvCrowd == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_job;
      TextView itemPopularCoursesTvJob = rootView.findViewById(id);
      if (itemPopularCoursesTvJob == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_minute;
      TextView itemPopularCoursesTvMinute = rootView.findViewById(id);
      if (itemPopularCoursesTvMinute == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_name;
      TextView itemPopularCoursesTvName = rootView.findViewById(id);
      if (itemPopularCoursesTvName == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_period;
      TextView itemPopularCoursesTvPeriod = rootView.findViewById(id);
      if (itemPopularCoursesTvPeriod == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_price;
      TextView itemPopularCoursesTvPrice = rootView.findViewById(id);
      if (itemPopularCoursesTvPrice == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_scores;
      TextView itemPopularCoursesTvScores = rootView.findViewById(id);
      if (itemPopularCoursesTvScores == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_title;
      TextView itemPopularCoursesTvTitle = rootView.findViewById(id);
      if (itemPopularCoursesTvTitle == null) {
        break missingId;
      }

      id = R.id.item_popular_courses_tv_types;
      TextView itemPopularCoursesTvTypes = rootView.findViewById(id);
      if (itemPopularCoursesTvTypes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ItemPopularCoursesBinding((LinearLayout) rootView, itemPopularCoursesBarScores,
          itemPopularCoursesImgHead, itemPopularCoursesImgVideo, itemPopularCoursesLlContent,
          itemPopularCoursesLlScores, itemPopularCoursesTvBrowse, itemPopularCoursesTvBuy,
          itemPopularCoursesTvComment, itemPopularCoursesTvCrowd, itemPopularCoursesTvJob,
          itemPopularCoursesTvMinute, itemPopularCoursesTvName, itemPopularCoursesTvPeriod,
          itemPopularCoursesTvPrice, itemPopularCoursesTvScores, itemPopularCoursesTvTitle,
          itemPopularCoursesTvTypes);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
