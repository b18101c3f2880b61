/*
 * Binds R.layout.fragment_home_course to five typed view fields plus its RelativeLayout root. A
 * caller either inflates through one of the two inflate methods or passes an existing root to
 * bind. Both paths end in bind, which resolves the five ids in a fixed order and fails on the
 * first one absent. Nothing is cached statically, so each call builds a new object over the given
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeCourseBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout homeCourseLlBottom;

  @NonNull public final LinearLayout homeCourseLlEmpty;

  @NonNull public final RecyclerView homeCourseRecyclerView;

  @NonNull public final SmartRefreshLayout homeCourseRefreshLayout;

  @NonNull public final TextView homeCourseTvAdd;

  /**
   * Private, so the non-null guarantee on the fields rests on bind having checked each lookup.
   */
  private HomeCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeCourseLlBottom, @NonNull LinearLayout homeCourseLlEmpty,
      @NonNull RecyclerView homeCourseRecyclerView,
      @NonNull SmartRefreshLayout homeCourseRefreshLayout, @NonNull TextView homeCourseTvAdd) {
    this.rootView = rootView;
    this.homeCourseLlBottom = homeCourseLlBottom;
    this.homeCourseLlEmpty = homeCourseLlEmpty;
    this.homeCourseRecyclerView = homeCourseRecyclerView;
    this.homeCourseRefreshLayout = homeCourseRefreshLayout;
    this.homeCourseTvAdd = homeCourseTvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params here. The explicit addView below is the sole place
    // the root gets attached.
    View root = inflater.inflate(R.layout.fragment_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id is reassigned before every findViewById, so when a break leaves this block it points at
    // the lookup that returned null. With home_course_ll_bottom present and home_course_ll_empty
    // missing, the message names home_course_ll_empty.
    missingId: {
      id = R.id.home_course_ll_bottom;
      LinearLayout homeCourseLlBottom = rootView.findViewById(id);
      if (homeCourseLlBottom == null) {
        break missingId;
      }

      id = R.id.home_course_ll_empty;
      LinearLayout homeCourseLlEmpty = rootView.findViewById(id);
      if (homeCourseLlEmpty == null) {
        break missingId;
      }

      id = R.id.home_course_recycler_view;
      RecyclerView homeCourseRecyclerView = rootView.findViewById(id);
      if (homeCourseRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_course_refresh_layout;
      SmartRefreshLayout homeCourseRefreshLayout = rootView.findViewById(id);
      if (homeCourseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_course_tv_add;
      TextView homeCourseTvAdd = rootView.findViewById(id);
      if (homeCourseTvAdd == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the layout's top element to be that type or a
      // subclass of it.
      return new HomeCourseBinding((RelativeLayout) rootView, homeCourseLlBottom, homeCourseLlEmpty,
          homeCourseRecyclerView, homeCourseRefreshLayout, homeCourseTvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
