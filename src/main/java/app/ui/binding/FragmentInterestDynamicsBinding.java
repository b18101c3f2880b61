/*
 * Binds the fragment_interest_dynamics layout, which holds a SmartRefreshLayout and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and calls bind. bind looks up the refresh
 * layout first, then the list, and throws a NullPointerException naming the first one that is
 * missing.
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

public final class FragmentInterestDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout interestDynamicsRefresh;

  @NonNull
  public final RecyclerView interestDynamicsRv;

  private FragmentInterestDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout interestDynamicsRefresh,
      @NonNull RecyclerView interestDynamicsRv) {
    this.rootView = rootView;
    this.interestDynamicsRefresh = interestDynamicsRefresh;
    this.interestDynamicsRv = interestDynamicsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. Attaching is done by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interest_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestDynamicsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.interest_dynamics_refresh;
      // findViewById searches the whole subtree, so the list may sit inside the refresh layout and
      // still be found.
      SmartRefreshLayout interestDynamicsRefresh = rootView.findViewById(id);
      if (interestDynamicsRefresh == null) {
        break missingId;
      }

      id = R.id.interest_dynamics_rv;
      RecyclerView interestDynamicsRv = rootView.findViewById(id);
      if (interestDynamicsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentInterestDynamicsBinding((LinearLayout) rootView,
          interestDynamicsRefresh, interestDynamicsRv);
    }
    // If the refresh layout is missing, the list is never looked up and the message names
    // interest_dynamics_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
