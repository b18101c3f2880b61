/*
 * Gives typed access to the course hours data download fragment layout: a SmartRefreshLayout and a
 * RecyclerView under a LinearLayout root. Both inflate overloads end in bind. bind resolves the
 * refresh layout first and then the list, and throws a NullPointerException naming the first id it
 * cannot find, so a binding is never built with a null field.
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

public final class CourseHoursDataDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout courseHoursDataDownloadRefresh;

  @NonNull
  public final RecyclerView courseHoursDataDownloadRv;

  private CourseHoursDataDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout courseHoursDataDownloadRefresh,
      @NonNull RecyclerView courseHoursDataDownloadRv) {
    this.rootView = rootView;
    this.courseHoursDataDownloadRefresh = courseHoursDataDownloadRefresh;
    this.courseHoursDataDownloadRv = courseHoursDataDownloadRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHoursDataDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHoursDataDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_hours_data_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHoursDataDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_hours_data_download_refresh;
      // findViewById searches the root and all of its descendants, so this view may sit at any
      // depth in the layout.
      SmartRefreshLayout courseHoursDataDownloadRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (courseHoursDataDownloadRefresh == null) {
        break missingId;
      }

      id = R.id.course_hours_data_download_rv;
      RecyclerView courseHoursDataDownloadRv = (RecyclerView) rootView.findViewById(id);
      if (courseHoursDataDownloadRv == null) {
        break missingId;
      }

      return new CourseHoursDataDownloadBinding((LinearLayout) rootView,
          courseHoursDataDownloadRefresh, courseHoursDataDownloadRv);
    }
    // getResourceName turns the numeric id saved in id into its package:type/name form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
