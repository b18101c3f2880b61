/*
 * Binds the fragment_user_dynamics layout, a RelativeLayout root holding a refresh layout and a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind, which finds the
 * refresh layout first and the list second. It returns an instance only when both exist and
 * otherwise throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private UserDynamicsBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout userDynamicsRefresh, @NonNull RecyclerView userDynamicsRv) {
    this.rootView = rootView;
    this.refreshLayout = userDynamicsRefresh;
    this.recyclerView = userDynamicsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView, not the inflater, attaches the root, so passing a null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDynamicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.user_dynamics_refresh;
      SmartRefreshLayout userDynamicsRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (userDynamicsRefresh == null) {
        break missingId;
      }

      id = R.id.user_dynamics_rv;
      RecyclerView userDynamicsRv = (RecyclerView) rootView.findViewById(id);
      if (userDynamicsRv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after both lookups, so a wrong root type raises
      // ClassCastException instead of the missing-view error.
      return new UserDynamicsBinding((RelativeLayout) rootView, userDynamicsRefresh, userDynamicsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
