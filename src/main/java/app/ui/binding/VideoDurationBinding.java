/*
 * Gives typed access to the views of the activity_video_duration layout, whose root is a
 * RelativeLayout holding a FrameLayout, a LinearLayout, a SmartRefreshLayout, two RecyclerViews
 * and a TextView. inflate builds the tree and passes its root to bind. bind resolves the six views
 * in a fixed order and returns an instance only when all are found; otherwise it throws with the
 * first missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoDurationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot hands back the concrete type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final TextView tvConfirm;

  private VideoDurationBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull LinearLayout llBottom, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvBanner, @NonNull TextView tvConfirm) {
    this.root = rootView;
    this.flTitle = flTitle;
    this.llBottom = llBottom;
    this.refresh = refresh;
    this.rv = rv;
    this.rvBanner = rvBanner;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. parent only provides layout params, and the attach, if
    // asked for, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDurationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each lookup assigns id before searching. For example, with flTitle, llBottom and refresh
    // found but rv absent, the break leaves id at video_duration_rv, so rvBanner and tvConfirm are
    // never searched.
    missingId: {
      id = R.id.video_duration_fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.video_duration_ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.video_duration_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.video_duration_rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.video_duration_rv_banner;
      RecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.video_duration_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a RelativeLayout.
      return new VideoDurationBinding((RelativeLayout) rootView, flTitle, llBottom, refresh, rv,
          rvBanner, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
