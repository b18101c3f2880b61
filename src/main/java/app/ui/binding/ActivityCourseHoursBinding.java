/*
 * Wraps the activity_course_hours layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate method builds the view tree and passes it to bind.
 * bind finds each required child by ID, casts it, and hands all of them to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. An instance holds
 * nothing but these references, which are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is non-null once an instance exists, because bind throws rather than construct
 * a binding with a missing view.
 */
public final class ActivityCourseHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout courseHoursFlTop;

  @NonNull
  public final LinearLayout courseHoursLlBottom;

  @NonNull
  public final LinearLayout courseHoursLlEmpty;

  @NonNull
  public final RecyclerView courseHoursRecyclerView;

  @NonNull
  public final SmartRefreshLayout courseHoursRefreshLayout;

  @NonNull
  public final TitleBar courseHoursTitleBar;

  @NonNull
  public final TextView courseHoursTvAdd;

  private ActivityCourseHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout courseHoursFlTop, @NonNull LinearLayout courseHoursLlBottom,
      @NonNull LinearLayout courseHoursLlEmpty, @NonNull RecyclerView courseHoursRecyclerView,
      @NonNull SmartRefreshLayout courseHoursRefreshLayout,
      @NonNull TitleBar courseHoursTitleBar, @NonNull TextView courseHoursTvAdd) {
    this.rootView = rootView;
    this.courseHoursFlTop = courseHoursFlTop;
    this.courseHoursLlBottom = courseHoursLlBottom;
    this.courseHoursLlEmpty = courseHoursLlEmpty;
    this.courseHoursRecyclerView = courseHoursRecyclerView;
    this.courseHoursRefreshLayout = courseHoursRefreshLayout;
    this.courseHoursTitleBar = courseHoursTitleBar;
    this.courseHoursTvAdd = courseHoursTvAdd;
  }

  /**
   * Returns the same RelativeLayout that bind received, so this is the view to pass to
   * setContentView or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use the parent, when one is
    // given, to build the root's layout params. The root is attached afterwards only on request.
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_course_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Views are looked up in field order. A null from findViewById exits this block with id still
    // holding that view's ID, which skips the return. For example, if the title bar is absent, id
    // equals R.id.course_hours_title_bar when the throw below runs.
    missingId: {
      id = R.id.course_hours_fl_top;
      FrameLayout courseHoursFlTop = (FrameLayout) rootView.findViewById(id);
      if (courseHoursFlTop == null) {
        break missingId;
      }

      id = R.id.course_hours_ll_bottom;
      LinearLayout courseHoursLlBottom = (LinearLayout) rootView.findViewById(id);
      if (courseHoursLlBottom == null) {
        break missingId;
      }

      id = R.id.course_hours_ll_empty;
      LinearLayout courseHoursLlEmpty = (LinearLayout) rootView.findViewById(id);
      if (courseHoursLlEmpty == null) {
        break missingId;
      }

      id = R.id.course_hours_recycler_view;
      RecyclerView courseHoursRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (courseHoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.course_hours_refresh_layout;
      SmartRefreshLayout courseHoursRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (courseHoursRefreshLayout == null) {
        break missingId;
      }

      id = R.id.course_hours_title_bar;
      TitleBar courseHoursTitleBar = (TitleBar) rootView.findViewById(id);
      if (courseHoursTitleBar == null) {
        break missingId;
      }

      id = R.id.course_hours_tv_add;
      TextView courseHoursTvAdd = (TextView) rootView.findViewById(id);
      if (courseHoursTvAdd == null) {
        break missingId;
      }

      // The root is cast unchecked, so a tree whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new ActivityCourseHoursBinding((RelativeLayout) rootView, courseHoursFlTop,
          courseHoursLlBottom, courseHoursLlEmpty, courseHoursRecyclerView,
          courseHoursRefreshLayout, courseHoursTitleBar, courseHoursTvAdd);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
