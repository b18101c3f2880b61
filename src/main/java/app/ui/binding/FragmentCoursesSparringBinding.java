/*
 * Binds the fragment_courses_sparring layout's empty-state LinearLayout, SmartRefreshLayout and
 * RecyclerView to final fields under a FrameLayout root. inflate produces the root and passes it
 * to bind. bind looks up the three IDs in order and throws on the first one missing, so a returned
 * binding always has all three views.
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

public final class FragmentCoursesSparringBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Filled from courses_sparring_ll_empty. bind does not change its visibility; it only exposes
   * the view.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCoursesSparringBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout coursesSparringLlEmpty,
      @NonNull SmartRefreshLayout coursesSparringRefresh, @NonNull RecyclerView coursesSparringRv) {
    this.root = rootView;
    this.emptyLayout = coursesSparringLlEmpty;
    this.refreshLayout = coursesSparringRefresh;
    this.recyclerView = coursesSparringRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoursesSparringBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesSparringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false in every case; the optional attach happens next, and only works with
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_courses_sparring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesSparringBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // For example, if courses_sparring_rv is missing, the empty layout and refresh lookups succeed
    // first and the break leaves id at courses_sparring_rv.
    missingId: {
      id = R.id.courses_sparring_ll_empty;
      LinearLayout coursesSparringLlEmpty = rootView.findViewById(R.id.courses_sparring_ll_empty);
      if (coursesSparringLlEmpty == null) {
        break missingId;
      }

      id = R.id.courses_sparring_refresh;
      SmartRefreshLayout coursesSparringRefresh = rootView.findViewById(R.id.courses_sparring_refresh);
      if (coursesSparringRefresh == null) {
        break missingId;
      }

      id = R.id.courses_sparring_rv;
      RecyclerView coursesSparringRv = rootView.findViewById(R.id.courses_sparring_rv);
      if (coursesSparringRv == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentCoursesSparringBinding((FrameLayout) rootView, coursesSparringLlEmpty,
          coursesSparringRefresh, coursesSparringRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
