/*
 * Gives typed, non-null access to the seven named child views of the activity_dynamics layout,
 * whose root must be a RelativeLayout. The inflate methods build the tree and pass it to bind.
 * bind looks up each ID in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DynamicsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so it is always a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dynamicsFlTop;

  @NonNull
  public final LinearLayout dynamicsLlBottom;

  @NonNull
  public final LinearLayout dynamicsLlEmpty;

  @NonNull
  public final SmartRefreshLayout dynamicsRefresh;

  @NonNull
  public final RecyclerView dynamicsRv;

  @NonNull
  public final TitleBar dynamicsTitleBar;

  @NonNull
  public final TextView dynamicsTvRelease;

  /**
   * Called only from bind, once all seven lookups returned non-null views.
   */
  private DynamicsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dynamicsFlTop,
      @NonNull LinearLayout dynamicsLlBottom, @NonNull LinearLayout dynamicsLlEmpty,
      @NonNull SmartRefreshLayout dynamicsRefresh, @NonNull RecyclerView dynamicsRv,
      @NonNull TitleBar dynamicsTitleBar, @NonNull TextView dynamicsTvRelease) {
    this.rootView = rootView;
    this.dynamicsFlTop = dynamicsFlTop;
    this.dynamicsLlBottom = dynamicsLlBottom;
    this.dynamicsLlEmpty = dynamicsLlEmpty;
    this.dynamicsRefresh = dynamicsRefresh;
    this.dynamicsRv = dynamicsRv;
    this.dynamicsTitleBar = dynamicsTitleBar;
    this.dynamicsTvRelease = dynamicsTvRelease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root manually, so the returned binding wraps the
   * layout's own root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so that after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.dynamics_fl_top;
      FrameLayout dynamicsFlTop = (FrameLayout) rootView.findViewById(id);
      if (dynamicsFlTop == null) {
        break missingId;
      }

      id = R.id.dynamics_ll_bottom;
      LinearLayout dynamicsLlBottom = (LinearLayout) rootView.findViewById(id);
      if (dynamicsLlBottom == null) {
        break missingId;
      }

      id = R.id.dynamics_ll_empty;
      LinearLayout dynamicsLlEmpty = (LinearLayout) rootView.findViewById(id);
      if (dynamicsLlEmpty == null) {
        break missingId;
      }

      id = R.id.dynamics_refresh;
      SmartRefreshLayout dynamicsRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (dynamicsRefresh == null) {
        break missingId;
      }

      id = R.id.dynamics_rv;
      RecyclerView dynamicsRv = (RecyclerView) rootView.findViewById(id);
      if (dynamicsRv == null) {
        break missingId;
      }

      id = R.id.dynamics_title_bar;
      TitleBar dynamicsTitleBar = (TitleBar) rootView.findViewById(id);
      if (dynamicsTitleBar == null) {
        break missingId;
      }

      id = R.id.dynamics_tv_release;
      TextView dynamicsTvRelease = (TextView) rootView.findViewById(id);
      if (dynamicsTvRelease == null) {
        break missingId;
      }

      // Only reached when all seven views were found. A root of another type fails this cast with
      // ClassCastException.
      return new DynamicsBinding((RelativeLayout) rootView, dynamicsFlTop, dynamicsLlBottom,
          dynamicsLlEmpty, dynamicsRefresh, dynamicsRv, dynamicsTitleBar, dynamicsTvRelease);
    }
    // Resolves the ID to its package:id/entry name. For example, a missing dynamics_rv stops the
    // search at the fifth lookup, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
