/*
 * Binds the popular courses fragment layout: an inner LinearLayout, a main RecyclerView, a second
 * screen RecyclerView and a SmartRefreshLayout, all under a LinearLayout root. Callers reach an
 * instance through inflate or bind. bind resolves the four children in order and returns only when
 * each exists, so the public fields are never null.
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

public final class PopularCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * The two RecyclerView fields are bound from the distinct ids popular_courses_recycler_view and
   * popular_courses_recycler_view_screen. Swapping those ids in the layout swaps which field
   * callers receive.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView screenRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PopularCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popularCoursesLlInto,
      @NonNull RecyclerView popularCoursesRecyclerView,
      @NonNull RecyclerView popularCoursesRecyclerViewScreen,
      @NonNull SmartRefreshLayout popularCoursesRefreshLayout) {
    this.rootView = rootView;
    this.itemsLayout = popularCoursesLlInto;
    this.recyclerView = popularCoursesRecyclerView;
    this.screenRecyclerView = popularCoursesRecyclerViewScreen;
    this.refreshLayout = popularCoursesRefreshLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stays outside any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. When
    // attachToParent is true the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_popular_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it at the failing view's id. For example, a
    // missing refresh layout after three successful lookups leaves
    // R.id.popular_courses_refresh_layout.
    missingId: {
      id = R.id.popular_courses_ll_into;
      LinearLayout popularCoursesLlInto = rootView.findViewById(R.id.popular_courses_ll_into);
      if (popularCoursesLlInto == null) {
        break missingId;
      }

      id = R.id.popular_courses_recycler_view;
      RecyclerView popularCoursesRecyclerView = rootView.findViewById(R.id.popular_courses_recycler_view);
      if (popularCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.popular_courses_recycler_view_screen;
      RecyclerView popularCoursesRecyclerViewScreen = rootView.findViewById(R.id.popular_courses_recycler_view_screen);
      if (popularCoursesRecyclerViewScreen == null) {
        break missingId;
      }

      id = R.id.popular_courses_refresh_layout;
      SmartRefreshLayout popularCoursesRefreshLayout = rootView.findViewById(R.id.popular_courses_refresh_layout);
      if (popularCoursesRefreshLayout == null) {
        break missingId;
      }

      return new PopularCoursesBinding((LinearLayout) rootView, popularCoursesLlInto,
          popularCoursesRecyclerView, popularCoursesRecyclerViewScreen, popularCoursesRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
