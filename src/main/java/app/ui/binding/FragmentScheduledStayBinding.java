/*
 * Binds the fragment_scheduled_stay layout, whose root is a RelativeLayout, to six typed child
 * views of four types. The three-argument inflate takes the fragment's container and attach flag.
 * Passing false leaves the view for the caller to attach. bind resolves every child or throws with
 * the name of the first one not found, so a built binding has no null fields.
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

public final class FragmentScheduledStayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout scheduledStayLlEmpty;

  @NonNull
  public final RecyclerView scheduledStayRecyclerView;

  @NonNull
  public final SmartRefreshLayout scheduledStayRefreshLayout;

  /**
   * Looked up by its own ID, separate from the root, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout scheduledStayRlBottom;

  @NonNull
  public final TextView scheduledStayTvAppoint;

  @NonNull
  public final TextView scheduledStayTvTip;

  private FragmentScheduledStayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout scheduledStayLlEmpty,
      @NonNull RecyclerView scheduledStayRecyclerView,
      @NonNull SmartRefreshLayout scheduledStayRefreshLayout,
      @NonNull RelativeLayout scheduledStayRlBottom, @NonNull TextView scheduledStayTvAppoint,
      @NonNull TextView scheduledStayTvTip) {
    this.rootView = rootView;
    this.scheduledStayLlEmpty = scheduledStayLlEmpty;
    this.scheduledStayRecyclerView = scheduledStayRecyclerView;
    this.scheduledStayRefreshLayout = scheduledStayRefreshLayout;
    this.scheduledStayRlBottom = scheduledStayRlBottom;
    this.scheduledStayTvAppoint = scheduledStayTvAppoint;
    this.scheduledStayTvTip = scheduledStayTvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledStayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so root layout_ attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container, when present, only supplies layout params at this step. addView below is
    // called only for a true flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scheduled_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledStayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order. The first null breaks out with id still naming that view, so the
    // throw reports exactly one ID.
    missingId: {
      id = R.id.scheduled_stay_ll_empty;
      LinearLayout scheduledStayLlEmpty = (LinearLayout) rootView.findViewById(id);
      if (scheduledStayLlEmpty == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_recycler_view;
      RecyclerView scheduledStayRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (scheduledStayRecyclerView == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_refresh_layout;
      // Each cast assumes the layout declares that exact class or a subclass. A mismatch throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout scheduledStayRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (scheduledStayRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_rl_bottom;
      RelativeLayout scheduledStayRlBottom = (RelativeLayout) rootView.findViewById(id);
      if (scheduledStayRlBottom == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_tv_appoint;
      TextView scheduledStayTvAppoint = (TextView) rootView.findViewById(id);
      if (scheduledStayTvAppoint == null) {
        break missingId;
      }

      id = R.id.scheduled_stay_tv_tip;
      TextView scheduledStayTvTip = (TextView) rootView.findViewById(id);
      if (scheduledStayTvTip == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root itself is cast to RelativeLayout
      // unchecked.
      return new FragmentScheduledStayBinding((RelativeLayout) rootView, scheduledStayLlEmpty,
          scheduledStayRecyclerView, scheduledStayRefreshLayout, scheduledStayRlBottom,
          scheduledStayTvAppoint, scheduledStayTvTip);
    }
    // id holds the ID of the first missing view at this point. For example, if the tip view is
    // absent, the name of scheduled_stay_tv_tip appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
