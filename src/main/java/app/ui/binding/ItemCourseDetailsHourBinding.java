/*
 * Binds the six views of one item_course_details_hour row, a content LinearLayout and five
 * TextViews, under a LinearLayout root. Callers inflate it, optionally against a parent ViewGroup,
 * and read the TextViews through the fields. bind checks each ID in turn and throws a
 * NullPointerException naming the first one it cannot find, so it never returns a partly filled
 * binding.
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

public final class ItemCourseDetailsHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView minuteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView typesView;

  /**
   * Field names drop the item_course_details_hour prefix: content is the ll_content layout, and
   * minuteView, nameView, periodView, priceView and typesView are the matching tv_ views.
   */
  private ItemCourseDetailsHourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCourseDetailsHourLlContent,
      @NonNull TextView itemCourseDetailsHourTvMinute,
      @NonNull TextView itemCourseDetailsHourTvName, @NonNull TextView itemCourseDetailsHourTvPeriod,
      @NonNull TextView itemCourseDetailsHourTvPrice,
      @NonNull TextView itemCourseDetailsHourTvTypes) {
    this.root = rootView;
    this.content = itemCourseDetailsHourLlContent;
    this.minuteView = itemCourseDetailsHourTvMinute;
    this.nameView = itemCourseDetailsHourTvName;
    this.periodView = itemCourseDetailsHourTvPeriod;
    this.priceView = itemCourseDetailsHourTvPrice;
    this.typesView = itemCourseDetailsHourTvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseDetailsHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params built by that parent but
   * is not added. With attachToParent true, the same view is added right away, which requires
   * parent to be non-null.
   */
  @NonNull
  public static ItemCourseDetailsHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_details_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsHourBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Six lookups run in a fixed order. If, say, only tv_price and tv_types were absent, five
    // lookups would run, the fifth would break with id at item_course_details_hour_tv_price, and
    // that is the name reported.
    missingId: {
      id = R.id.item_course_details_hour_ll_content;
      LinearLayout itemCourseDetailsHourLlContent = rootView.findViewById(id);
      if (itemCourseDetailsHourLlContent == null) {
        break missingId;
      }

      id = R.id.item_course_details_hour_tv_minute;
      TextView itemCourseDetailsHourTvMinute = rootView.findViewById(id);
      if (itemCourseDetailsHourTvMinute == null) {
        break missingId;
      }

      id = R.id.item_course_details_hour_tv_name;
      TextView itemCourseDetailsHourTvName = rootView.findViewById(id);
      if (itemCourseDetailsHourTvName == null) {
        break missingId;
      }

      id = R.id.item_course_details_hour_tv_period;
      TextView itemCourseDetailsHourTvPeriod = rootView.findViewById(id);
      if (itemCourseDetailsHourTvPeriod == null) {
        break missingId;
      }

      id = R.id.item_course_details_hour_tv_price;
      TextView itemCourseDetailsHourTvPrice = rootView.findViewById(id);
      if (itemCourseDetailsHourTvPrice == null) {
        break missingId;
      }

      id = R.id.item_course_details_hour_tv_types;
      TextView itemCourseDetailsHourTvTypes = rootView.findViewById(id);
      if (itemCourseDetailsHourTvTypes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCourseDetailsHourBinding((LinearLayout) rootView,
          itemCourseDetailsHourLlContent, itemCourseDetailsHourTvMinute,
          itemCourseDetailsHourTvName, itemCourseDetailsHourTvPeriod, itemCourseDetailsHourTvPrice,
          itemCourseDetailsHourTvTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
