/*
 * Holds references to three image views and two text views from R.layout.item_course_hours, rooted
 * in a LinearLayout. inflate produces the view tree and hands it to bind. bind does all the
 * lookups, and a missing id stops construction with an exception rather than yielding a partly
 * filled object. Because bind takes the root directly, it can also wrap a tree that was inflated
 * elsewhere.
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

public final class ItemCourseHoursBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView itemCourseHoursImgDel;

  @NonNull public final ImageView itemCourseHoursImgFix;

  @NonNull public final ImageView itemCourseHoursImgPlay;

  @NonNull public final TextView itemCourseHoursTvDuration;

  @NonNull public final TextView itemCourseHoursTvName;

  /**
   * Stores what bind found. No checks are repeated here because bind has already rejected nulls.
   */
  private ItemCourseHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCourseHoursImgDel, @NonNull ImageView itemCourseHoursImgFix,
      @NonNull ImageView itemCourseHoursImgPlay,
      @NonNull TextView itemCourseHoursTvDuration, @NonNull TextView itemCourseHoursTvName) {
    this.rootView = rootView;
    this.itemCourseHoursImgDel = itemCourseHoursImgDel;
    this.itemCourseHoursImgFix = itemCourseHoursImgFix;
    this.itemCourseHoursImgPlay = itemCourseHoursImgPlay;
    this.itemCourseHoursTvDuration = itemCourseHoursTvDuration;
    this.itemCourseHoursTvName = itemCourseHoursTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, in which case inflation gets no container layout params. Only
    // attachToParent true touches parent directly, so that case needs it non-null.
    View root = inflater.inflate(R.layout.item_course_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHoursBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Five lookups run in a fixed order, and the first null breaks out. For example, if only
    // item_course_hours_img_play is missing, the first two succeed, id is then set to img_play,
    // and that name reaches the message.
    missingId: {
      id = R.id.item_course_hours_img_del;
      ImageView itemCourseHoursImgDel = rootView.findViewById(id);
      if (itemCourseHoursImgDel == null) {
        break missingId;
      }

      id = R.id.item_course_hours_img_fix;
      ImageView itemCourseHoursImgFix = rootView.findViewById(id);
      if (itemCourseHoursImgFix == null) {
        break missingId;
      }

      id = R.id.item_course_hours_img_play;
      ImageView itemCourseHoursImgPlay = rootView.findViewById(id);
      if (itemCourseHoursImgPlay == null) {
        break missingId;
      }

      id = R.id.item_course_hours_tv_duration;
      TextView itemCourseHoursTvDuration = rootView.findViewById(id);
      if (itemCourseHoursTvDuration == null) {
        break missingId;
      }

      id = R.id.item_course_hours_tv_name;
      TextView itemCourseHoursTvName = rootView.findViewById(id);
      if (itemCourseHoursTvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast to LinearLayout must match the
      // layout's top element.
      return new ItemCourseHoursBinding((LinearLayout) rootView, itemCourseHoursImgDel,
          itemCourseHoursImgFix, itemCourseHoursImgPlay, itemCourseHoursTvDuration,
          itemCourseHoursTvName);
    }
    // Converts the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
