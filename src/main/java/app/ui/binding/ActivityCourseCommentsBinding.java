/*
 * Holds typed references to the views of the course comments screen so callers can use them
 * without repeated lookups. The inflate overloads build the layout and pass its root to bind. bind
 * finds each required view by ID and stops at the first one that is absent; otherwise it returns a
 * holder built around a RelativeLayout root. bind can also be called directly on a view tree
 * inflated elsewhere, as long as that root is a RelativeLayout containing all eight IDs.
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
 * Every field is final and is set once in the private constructor, so instances come only from
 * bind.
 */
public final class ActivityCourseCommentsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWrite;

  private ActivityCourseCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTop, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvTip, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.tvWrite = tvWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.activity_course_comments, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the ID that failed. For
    // example, if the list view is absent, the first four lookups pass and id is left as
    // course_comments_rv.
    missingId: {
      id = R.id.course_comments_fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.course_comments_ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.course_comments_ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.course_comments_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.course_comments_rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.course_comments_title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.course_comments_tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.course_comments_tv_write;
      TextView tvWrite = rootView.findViewById(id);
      if (tvWrite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityCourseCommentsBinding((RelativeLayout) rootView, flTop, llBottom, llEmpty,
          refresh, rv, titleBar, tvTip, tvWrite);
    }
    // Turns the numeric ID into its resource name for a readable error message; this call throws
    // instead if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
