/*
 * Binds one item_course row: a LinearLayout root with twenty required descendants, mostly
 * TextViews plus a rating bar and two inner LinearLayouts. bind finds each by ID in a fixed order
 * and either builds the binding, whose view fields are final, or throws naming the first missing
 * ID. inflate builds the tree first and delegates to bind.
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

import com.hjq.widget.view.SimpleRatingBar;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to item_course_tv_affix. Each of the short field names here maps to item_course_tv_ plus
   * the same word; only itemCourseTvHours and itemCourseTvTime keep the full ID as their name.
   */
  @NonNull
  public final TextView affix;

  @NonNull
  public final TextView browse;

  @NonNull
  public final TextView buy;

  /**
   * This is the rating bar from item_course_bar_scores. It is a separate view from the scores
   * TextView (item_course_tv_scores) and from the itemCourseLlScores container.
   */
  @NonNull
  public final SimpleRatingBar itemCourseBarScores;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView itemCourseTvHours;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout itemCourseLlContent;

  @NonNull
  public final LinearLayout itemCourseLlScores;

  @NonNull
  public final TextView out;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView scores;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView types;

  @NonNull
  public final TextView itemCourseTvTime;

  /**
   * Parameters follow the alphabetical order of the IDs, which differs from the field order:
   * itemCourseTvTime comes before types here but after it among the fields. Seventeen arguments
   * are TextViews, so a misordered call still compiles but binds the wrong view; keep bind's
   * argument list in step with this order.
   */
  private ItemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRatingBar itemCourseBarScores,
      @NonNull LinearLayout itemCourseLlContent, @NonNull LinearLayout itemCourseLlScores,
      @NonNull TextView affix, @NonNull TextView browse, @NonNull TextView buy,
      @NonNull TextView comment, @NonNull TextView del, @NonNull TextView des,
      @NonNull TextView edit, @NonNull TextView itemCourseTvHours, @NonNull TextView minute,
      @NonNull TextView name, @NonNull TextView out, @NonNull TextView period,
      @NonNull TextView price, @NonNull TextView scores, @NonNull TextView status,
      @NonNull TextView itemCourseTvTime, @NonNull TextView types) {
    this.rootView = rootView;
    this.itemCourseBarScores = itemCourseBarScores;
    this.itemCourseLlContent = itemCourseLlContent;
    this.itemCourseLlScores = itemCourseLlScores;
    this.affix = affix;
    this.browse = browse;
    this.buy = buy;
    this.comment = comment;
    this.del = del;
    this.des = des;
    this.edit = edit;
    this.itemCourseTvHours = itemCourseTvHours;
    this.minute = minute;
    this.name = name;
    this.out = out;
    this.period = period;
    this.price = price;
    this.scores = scores;
    this.status = status;
    this.itemCourseTvTime = itemCourseTvTime;
    this.types = types;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // id keeps the ID of the last attempted lookup. The labeled block is left by a break on the
    // first null.
    int id;
    missingId: {
      // Order decides only which missing view is reported. If both item_course_tv_del and
      // item_course_tv_price are absent, the sequence stops at del, so the message names del and
      // price is never looked up.
      id = R.id.item_course_bar_scores;
      SimpleRatingBar itemCourseBarScores = (SimpleRatingBar) rootView.findViewById(id);
      if (itemCourseBarScores == null) {
        break missingId;
      }

      id = R.id.item_course_ll_content;
      LinearLayout itemCourseLlContent = (LinearLayout) rootView.findViewById(id);
      if (itemCourseLlContent == null) {
        break missingId;
      }

      id = R.id.item_course_ll_scores;
      LinearLayout itemCourseLlScores = (LinearLayout) rootView.findViewById(id);
      if (itemCourseLlScores == null) {
        break missingId;
      }

      id = R.id.item_course_tv_affix;
      TextView affix = (TextView) rootView.findViewById(id);
      if (affix == null) {
        break missingId;
      }

      id = R.id.item_course_tv_browse;
      TextView browse = (TextView) rootView.findViewById(id);
      if (browse == null) {
        break missingId;
      }

      id = R.id.item_course_tv_buy;
      TextView buy = (TextView) rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.item_course_tv_comment;
      TextView comment = (TextView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.item_course_tv_del;
      TextView del = (TextView) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.item_course_tv_des;
      TextView des = (TextView) rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.item_course_tv_edit;
      TextView edit = (TextView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.item_course_tv_hours;
      TextView itemCourseTvHours = (TextView) rootView.findViewById(id);
      if (itemCourseTvHours == null) {
        break missingId;
      }

      id = R.id.item_course_tv_minute;
      TextView minute = (TextView) rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.item_course_tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_course_tv_out;
      TextView out = (TextView) rootView.findViewById(id);
      if (out == null) {
        break missingId;
      }

      id = R.id.item_course_tv_period;
      TextView period = (TextView) rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.item_course_tv_price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.item_course_tv_scores;
      TextView scores = (TextView) rootView.findViewById(id);
      if (scores == null) {
        break missingId;
      }

      id = R.id.item_course_tv_status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.item_course_tv_time;
      TextView itemCourseTvTime = (TextView) rootView.findViewById(id);
      if (itemCourseTvTime == null) {
        break missingId;
      }

      id = R.id.item_course_tv_types;
      TextView types = (TextView) rootView.findViewById(id);
      if (types == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCourseBinding((LinearLayout) rootView, itemCourseBarScores,
          itemCourseLlContent, itemCourseLlScores, affix, browse, buy, comment, del, des, edit,
          itemCourseTvHours, minute, name, out, period, price, scores, status, itemCourseTvTime,
          types);
    }
    // Converts the failed ID to its package:type/entry name for the message, so the error points
    // at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
