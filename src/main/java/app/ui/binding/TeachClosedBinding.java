/*
 * Binds the layout used by the closed teaching screen: a FrameLayout root containing an
 * empty-state LinearLayout, a SmartRefreshLayout and a RecyclerView. inflate loads
 * fragment_teach_closed, optionally attaches it to a parent, and passes the root to bind. bind
 * checks the three children in order and returns a full instance, or throws a NullPointerException
 * naming the first missing ID. The fields never change after construction.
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

public final class TeachClosedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  private TeachClosedBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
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
  public static TeachClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below handles it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teach_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachClosedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.teach_closed_ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.teach_closed_refresh;
      // The field is named refresh, not refreshLayout, and is resolved through
      // teach_closed_refresh.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.teach_closed_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; any other root class throws ClassCastException
      // instead of the missing-view error.
      return new TeachClosedBinding((FrameLayout) rootView, llEmpty, refresh, recyclerView);
    }
    // Reached only after a failed lookup, with id set to that lookup's ID, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
