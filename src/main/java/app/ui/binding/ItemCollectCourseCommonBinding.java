/*
 * Binds the item_collect_course_common layout to a holder with six TextView fields and one
 * LinearLayout field that is the root itself. inflate builds the view tree and passes its root to
 * bind. bind checks the six TextViews in a fixed order and either returns a holder with every
 * field set or throws NullPointerException naming the first ID it could not find. All fields are
 * final and non-null, so callers can use them without checks once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemCollectCourseCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), not a separate child, so changing its padding,
   * visibility or children changes the whole item.
   */
  @NonNull
  public final LinearLayout itemCollectCourseCommonLlMain;

  @NonNull
  public final TextView itemCollectCourseCommonTvCancel;

  @NonNull
  public final TextView itemCollectCourseCommonTvMinute;

  @NonNull
  public final TextView itemCollectCourseCommonTvName;

  @NonNull
  public final TextView itemCollectCourseCommonTvPeriod;

  @NonNull
  public final TextView itemCollectCourseCommonTvPrice;

  @NonNull
  public final TextView itemCollectCourseCommonTvTeacher;

  /**
   * bind passes the six TextViews by position, so reordering these same-typed parameters would
   * swap fields without a compile error.
   */
  private ItemCollectCourseCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCollectCourseCommonLlMain,
      @NonNull TextView itemCollectCourseCommonTvCancel,
      @NonNull TextView itemCollectCourseCommonTvMinute,
      @NonNull TextView itemCollectCourseCommonTvName,
      @NonNull TextView itemCollectCourseCommonTvPeriod,
      @NonNull TextView itemCollectCourseCommonTvPrice,
      @NonNull TextView itemCollectCourseCommonTvTeacher) {
    this.rootView = rootView;
    this.itemCollectCourseCommonLlMain = itemCollectCourseCommonLlMain;
    this.itemCollectCourseCommonTvCancel = itemCollectCourseCommonTvCancel;
    this.itemCollectCourseCommonTvMinute = itemCollectCourseCommonTvMinute;
    this.itemCollectCourseCommonTvName = itemCollectCourseCommonTvName;
    this.itemCollectCourseCommonTvPeriod = itemCollectCourseCommonTvPeriod;
    this.itemCollectCourseCommonTvPrice = itemCollectCourseCommonTvPrice;
    this.itemCollectCourseCommonTvTeacher = itemCollectCourseCommonTvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCourseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCourseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag stays false gives the inflater the parent's layout
    // params; addView then attaches only when asked, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collect_course_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCourseCommonBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to LinearLayout before any lookup, so a root of another type throws
    // ClassCastException instead of the missing-view exception. id is written before each
    // findViewById, so on any break it names the view that was missing; e.g. with cancel and
    // minute present but name absent, id holds item_collect_course_common_tv_name.
    missingId: {
      // The root view itself is the main layout.
      LinearLayout itemCollectCourseCommonLlMain = (LinearLayout) rootView;

      id = R.id.item_collect_course_common_tv_cancel;
      TextView itemCollectCourseCommonTvCancel = rootView.findViewById(id);
      if (itemCollectCourseCommonTvCancel == null) {
        break missingId;
      }

      id = R.id.item_collect_course_common_tv_minute;
      TextView itemCollectCourseCommonTvMinute = rootView.findViewById(id);
      if (itemCollectCourseCommonTvMinute == null) {
        break missingId;
      }

      id = R.id.item_collect_course_common_tv_name;
      TextView itemCollectCourseCommonTvName = rootView.findViewById(id);
      if (itemCollectCourseCommonTvName == null) {
        break missingId;
      }

      id = R.id.item_collect_course_common_tv_period;
      TextView itemCollectCourseCommonTvPeriod = rootView.findViewById(id);
      if (itemCollectCourseCommonTvPeriod == null) {
        break missingId;
      }

      id = R.id.item_collect_course_common_tv_price;
      TextView itemCollectCourseCommonTvPrice = rootView.findViewById(id);
      if (itemCollectCourseCommonTvPrice == null) {
        break missingId;
      }

      id = R.id.item_collect_course_common_tv_teacher;
      TextView itemCollectCourseCommonTvTeacher = rootView.findViewById(id);
      if (itemCollectCourseCommonTvTeacher == null) {
        break missingId;
      }

      // Both the root field and the main layout field receive the same LinearLayout here.
      return new ItemCollectCourseCommonBinding((LinearLayout) rootView,
          itemCollectCourseCommonLlMain, itemCollectCourseCommonTvCancel,
          itemCollectCourseCommonTvMinute, itemCollectCourseCommonTvName,
          itemCollectCourseCommonTvPeriod, itemCollectCourseCommonTvPrice,
          itemCollectCourseCommonTvTeacher);
    }
    // Reached only by a break; getResourceName converts the numeric ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
