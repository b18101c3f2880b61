/*
 * Binds the fragment_sparring_already layout, a RelativeLayout root holding an empty-state
 * container, a RecyclerView inside a SmartRefreshLayout, and a bottom bar with two texts. Its view
 * ids carry a scheduled_stay prefix rather than the layout's own name, so searches for the ids
 * must use that prefix. Either inflate overload ends in bind. bind resolves the six children in a
 * fixed order and throws NullPointerException naming the first id it cannot find.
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

public final class FragmentSparringAlreadyBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object bind received, cast to RelativeLayout after all
   * six lookups succeed.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAppoint;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private FragmentSparringAlreadyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout scheduledStayLlEmpty,
      @NonNull RecyclerView scheduledStayRecyclerView,
      @NonNull SmartRefreshLayout scheduledStayRefreshLayout,
      @NonNull RelativeLayout scheduledStayRlBottom, @NonNull TextView scheduledStayTvAppoint,
      @NonNull TextView scheduledStayTvTip) {
    this.root = rootView;
    this.llEmpty = scheduledStayLlEmpty;
    this.recyclerView = scheduledStayRecyclerView;
    this.refreshLayout = scheduledStayRefreshLayout;
    this.rlBottom = scheduledStayRlBottom;
    this.tvAppoint = scheduledStayTvAppoint;
    this.tvTip = scheduledStayTvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSparringAlreadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach, because it would then return the parent; attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static FragmentSparringAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sparring_already, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSparringAlreadyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup; e.g. a missing refresh layout reports
    // scheduled_stay_refresh_layout, since ll_empty and recycler_view were already found.
    missingId: {
      id = R.id.scheduled_stay_ll_empty;
      LinearLayout scheduledStayLlEmpty = rootView.findViewById(id);
      if (scheduledStayLlEmpty == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_recycler_view;
      RecyclerView scheduledStayRecyclerView = rootView.findViewById(id);
      if (scheduledStayRecyclerView == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_refresh_layout;
      SmartRefreshLayout scheduledStayRefreshLayout = rootView.findViewById(id);
      if (scheduledStayRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_rl_bottom;
      RelativeLayout scheduledStayRlBottom = rootView.findViewById(id);
      if (scheduledStayRlBottom == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_tv_appoint;
      TextView scheduledStayTvAppoint = rootView.findViewById(id);
      if (scheduledStayTvAppoint == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_tv_tip;
      TextView scheduledStayTvTip = rootView.findViewById(id);
      if (scheduledStayTvTip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all child
      // lookups have passed.
      return new FragmentSparringAlreadyBinding((RelativeLayout) rootView, scheduledStayLlEmpty,
          scheduledStayRecyclerView, scheduledStayRefreshLayout, scheduledStayRlBottom,
          scheduledStayTvAppoint, scheduledStayTvTip);
    }
    // Converts the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
