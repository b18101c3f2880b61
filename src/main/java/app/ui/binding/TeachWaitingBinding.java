/*
 * Binds the fragment_teach_waiting layout, a FrameLayout root, to three views: an empty-state
 * LinearLayout, a SmartRefreshLayout and a RecyclerView. Callers use inflate to build and bind in
 * one step, or call bind on an existing root. bind checks the three ids in order and throws naming
 * the first missing one. Only a complete set of views reaches the private constructor.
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

/**
 * 等待授课
 */
public final class TeachWaitingBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;


  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * teach_waiting_ll_empty maps to emptyLayout, teach_waiting_refresh to refreshLayout, and
   * teach_waiting_rv to recyclerView.
   */
  private TeachWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout teachWaitingLlEmpty, @NonNull SmartRefreshLayout teachWaitingRefresh,
      @NonNull RecyclerView teachWaitingRv) {
    this.rootView = rootView;
    this.emptyLayout = teachWaitingLlEmpty;
    this.refreshLayout = teachWaitingRefresh;
    this.recyclerView = teachWaitingRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the fragment's root for bind.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_teach_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachWaitingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. For example, it
    // holds teach_waiting_refresh if the empty layout was found but the refresh layout was not.
    missingId: {
      id = R.id.teach_waiting_ll_empty;
      LinearLayout teachWaitingLlEmpty = rootView.findViewById(id);
      if (teachWaitingLlEmpty == null) {
        break missingId;
      }

      id = R.id.teach_waiting_refresh;
      SmartRefreshLayout teachWaitingRefresh = rootView.findViewById(id);
      if (teachWaitingRefresh == null) {
        break missingId;
      }

      id = R.id.teach_waiting_rv;
      RecyclerView teachWaitingRv = rootView.findViewById(id);
      if (teachWaitingRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new TeachWaitingBinding((FrameLayout) rootView, teachWaitingLlEmpty,
          teachWaitingRefresh, teachWaitingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
