/*
 * Binds the my-posts layout to two typed fields: a SmartRefreshLayout and a WrapRecyclerView found
 * under a LinearLayout root. Both inflate overloads inflate activity_my_posts and hand its root to
 * bind. bind looks up the two views in order and throws with the first absent id, so a returned
 * binding always has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView recyclerView;

  /**
   * Parameter names follow the ids activity_my_posts_refresh and activity_my_posts_rv, while the
   * fields are named refreshLayout and recyclerView instead.
   */
  private ActivityMyPostsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout activityMyPostsRefresh,
      @NonNull WrapRecyclerView activityMyPostsRv) {
    this.rootView = rootView;
    this.refreshLayout = activityMyPostsRefresh;
    this.recyclerView = activityMyPostsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, so bind gets the layout root; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_my_posts_refresh;
      SmartRefreshLayout activityMyPostsRefresh = rootView.findViewById(id);
      if (activityMyPostsRefresh == null) {
        break missingId;
      }

      // Reached only after the refresh layout was found; if this lookup fails, id already holds
      // R.id.activity_my_posts_rv for the message below.
      id = R.id.activity_my_posts_rv;
      WrapRecyclerView activityMyPostsRv = rootView.findViewById(id);
      if (activityMyPostsRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyPostsBinding((LinearLayout) rootView, activityMyPostsRefresh,
          activityMyPostsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
