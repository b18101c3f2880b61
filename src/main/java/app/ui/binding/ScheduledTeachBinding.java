/*
 * Keeps typed references to the fragment_scheduled_teach layout under its LinearLayout root: an
 * empty-state container, a RecyclerView, a SmartRefreshLayout and a tip text view. inflate
 * produces the layout and feeds its root to bind. bind checks the four ids in order and builds the
 * binding only if every one resolves; otherwise it throws with the name of the first that did not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScheduledTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTip;

  private ScheduledTeachBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scheduledTeachLlEmpty, @NonNull RecyclerView scheduledTeachRecyclerView,
      @NonNull SmartRefreshLayout scheduledTeachRefreshLayout,
      @NonNull TextView scheduledTeachTvTip) {
    this.rootView = rootView;
    this.llEmpty = scheduledTeachLlEmpty;
    this.recyclerView = scheduledTeachRecyclerView;
    this.refreshLayout = scheduledTeachRefreshLayout;
    this.tvTip = scheduledTeachTvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params. Pass a parent through the
    // three-argument overload when the root's layout_ attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduled_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledTeachBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its id.
    int id;
    // The lookup order is llEmpty, recyclerView, refreshLayout, tvTip. With both recyclerView and
    // tvTip missing, the message names scheduled_teach_recycler_view, because that break happens
    // first.
    missingId: {
      id = R.id.scheduled_teach_ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.scheduled_teach_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scheduled_teach_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_teach_tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookups and matches the root type that getRoot
      // declares.
      return new ScheduledTeachBinding((LinearLayout) rootView, llEmpty, recyclerView,
          refreshLayout, tvTip);
    }
    // Thrown as a NullPointerException with the full resource name appended, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
