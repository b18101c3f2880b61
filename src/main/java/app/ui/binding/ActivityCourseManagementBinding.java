/*
 * Wraps the course management screen layout and keeps direct references to its seven named child
 * views, so callers don't have to look them up again. Both inflate overloads end in bind. bind
 * finds each view by ID and either builds the binding or throws, naming the first missing ID. The
 * root must be a RelativeLayout, because bind casts it to that type.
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
 * Instances are built only by bind, so every public view field is non-null once a binding exists.
 */
public final class ActivityCourseManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters come in the same order that bind looks the views up. Two of them are LinearLayouts,
   * so swapping the bottom and empty arguments would still compile but would bind the wrong views.
   */
  private ActivityCourseManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout courseManagementFlTop, @NonNull LinearLayout courseLlBottom,
      @NonNull LinearLayout courseManagementLlEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView courseManagementRv, @NonNull TitleBar titleBar,
      @NonNull TextView addText) {
    this.rootView = rootView;
    this.topFrame = courseManagementFlTop;
    this.bottomLayout = courseLlBottom;
    this.emptyLayout = courseManagementLlEmpty;
    this.refreshLayout = refreshLayout;
    this.recyclerView = courseManagementRv;
    this.titleBar = titleBar;
    this.addText = addText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the view yet. Attaching happens once below, so the view is not added twice. If
    // attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.activity_course_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseManagementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call, and id keeps the
    // last ID tried. For example, if course_management_rv is absent, the message names that ID,
    // and the title bar and add text are never checked.
    missingId: {
      id = R.id.course_management_fl_top;
      FrameLayout courseManagementFlTop = rootView.findViewById(id);
      if (courseManagementFlTop == null) {
        break missingId;
      }

      id = R.id.course_management_ll_bottom;
      LinearLayout courseLlBottom = rootView.findViewById(id);
      if (courseLlBottom == null) {
        break missingId;
      }

      id = R.id.course_management_ll_empty;
      LinearLayout courseManagementLlEmpty = rootView.findViewById(id);
      if (courseManagementLlEmpty == null) {
        break missingId;
      }

      id = R.id.course_management_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.course_management_rv;
      RecyclerView courseManagementRv = rootView.findViewById(id);
      if (courseManagementRv == null) {
        break missingId;
      }

      id = R.id.course_management_title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.course_management_tv_add;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout, even when
      // every child view is present.
      return new ActivityCourseManagementBinding((RelativeLayout) rootView, courseManagementFlTop,
          courseLlBottom, courseManagementLlEmpty, refreshLayout, courseManagementRv, titleBar,
          addText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
