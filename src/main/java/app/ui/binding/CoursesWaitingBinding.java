/*
 * Binds three children of the fragment_courses_waiting layout under a FrameLayout root: an
 * empty-state LinearLayout, a SmartRefreshLayout and a RecyclerView. inflate builds the tree and
 * delegates to bind. bind looks up each ID in order and throws on the first one it cannot find, so
 * a returned binding always has every field filled.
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

public final class CoursesWaitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  private CoursesWaitingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoursesWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_courses_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesWaitingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The order of the lookups decides which ID is reported. With both the empty layout and the
    // list absent, the message names courses_waiting_ll_empty, because that lookup runs first and
    // breaks.
    missingId: {
      id = R.id.courses_waiting_ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.courses_waiting_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.courses_waiting_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's top-level view must be one.
      return new CoursesWaitingBinding((FrameLayout) rootView, llEmpty, refresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
