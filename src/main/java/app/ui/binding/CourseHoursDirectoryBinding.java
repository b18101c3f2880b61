/*
 * Binds the fragment_course_hours_directory layout to a holder exposing its LinearLayout root, a
 * SmartRefreshLayout and a RecyclerView. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up both children by ID and either returns a fully filled holder or
 * throws naming the missing ID. The fields are final, so the holder never changes after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CourseHoursDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout courseHoursDirectoryRefresh;

  @NonNull
  public final RecyclerView courseHoursDirectoryRv;

  private CourseHoursDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout courseHoursDirectoryRefresh,
      @NonNull RecyclerView courseHoursDirectoryRv) {
    this.rootView = rootView;
    this.courseHoursDirectoryRefresh = courseHoursDirectoryRefresh;
    this.courseHoursDirectoryRv = courseHoursDirectoryRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHoursDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHoursDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while the inflater's own attach flag stays false;
    // attachToParent alone decides whether addView runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_hours_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHoursDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path below. id is set before each
    // lookup, so after a break it still holds the ID that returned null; e.g. with the refresh
    // layout found but the RecyclerView missing, id is course_hours_directory_rv.
    missingId: {
      id = R.id.course_hours_directory_refresh;
      SmartRefreshLayout courseHoursDirectoryRefresh = rootView.findViewById(id);
      if (courseHoursDirectoryRefresh == null) {
        break missingId;
      }

      id = R.id.course_hours_directory_rv;
      RecyclerView courseHoursDirectoryRv = rootView.findViewById(id);
      if (courseHoursDirectoryRv == null) {
        break missingId;
      }

      return new CourseHoursDirectoryBinding((LinearLayout) rootView, courseHoursDirectoryRefresh,
          courseHoursDirectoryRv);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
