/*
 * Binds the fragment_courses_today layout: a FrameLayout root and, inside it, an empty-state
 * LinearLayout, a SmartRefreshLayout and a RecyclerView, all three required. inflate creates the
 * tree and defers to bind, which looks the children up by ID and throws naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoursesTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameter names carry the courses_today prefix of their IDs, while the fields drop it. The
   * mapping is positional, and the three parameters have distinct types.
   */
  private FragmentCoursesTodayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout coursesTodayLlEmpty, @NonNull SmartRefreshLayout coursesTodayRefresh,
      @NonNull RecyclerView coursesTodayRv) {
    this.root = rootView;
    this.llEmpty = coursesTodayLlEmpty;
    this.refresh = coursesTodayRefresh;
    this.rv = coursesTodayRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoursesTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_courses_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesTodayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: empty view, refresh layout, list. If the first two are found
      // and the list is absent, the message names courses_today_rv.
      id = R.id.courses_today_ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.courses_today_refresh;
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.courses_today_rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCoursesTodayBinding((FrameLayout) rootView, llEmpty, refresh, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
