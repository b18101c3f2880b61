/*
 * Binds the fragment_test_home layout, whose root is a CoordinatorLayout, to eight typed fields: a
 * collapsing toolbar, a BGABanner, a LinearLayout, two RecyclerViews, a SmartRefreshLayout, a
 * Toolbar and a title text. Both inflate overloads end in bind. bind looks up each child by id,
 * stops at the first one missing and names it in a NullPointerException. Only when all eight are
 * found does it cast the root and build the instance, so no field is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTestHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final XCollapsingToolbarLayout ctlBar;

  @NonNull
  public final BGABanner imgBanner;

  @NonNull
  public final LinearLayout llInto;

  /**
   * recyclerView and recyclerViewScreen are distinct views bound from test_home_recycler_view and
   * test_home_recycler_view_screen; both are RecyclerView, so swapping them would still compile.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewScreen;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTestHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XCollapsingToolbarLayout testHomeCtlBar, @NonNull BGABanner testHomeImgBanner,
      @NonNull LinearLayout testHomeLlInto, @NonNull RecyclerView testHomeRecyclerView,
      @NonNull RecyclerView testHomeRecyclerViewScreen,
      @NonNull SmartRefreshLayout testHomeRefreshLayout, @NonNull Toolbar testHomeTitleBar,
      @NonNull AppCompatTextView testHomeTvTitle) {
    this.root = rootView;
    this.ctlBar = testHomeCtlBar;
    this.imgBanner = testHomeImgBanner;
    this.llInto = testHomeLlInto;
    this.recyclerView = testHomeRecyclerView;
    this.recyclerViewScreen = testHomeRecyclerViewScreen;
    this.refreshLayout = testHomeRefreshLayout;
    this.titleBar = testHomeTitleBar;
    this.tvTitle = testHomeTvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root for callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the CoordinatorLayout and not the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_test_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if test_home_img_banner and test_home_tv_title were both absent,
    // only the banner would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.test_home_ctl_bar;
      XCollapsingToolbarLayout testHomeCtlBar = rootView.findViewById(id);
      if (testHomeCtlBar == null) {
        break missingId;
      }

      id = R.id.test_home_img_banner;
      // The view under this id must be a BGABanner or a subclass, or the cast in the assignment
      // throws ClassCastException; the same holds for the SmartRefreshLayout lookup below.
      BGABanner testHomeImgBanner = rootView.findViewById(id);
      if (testHomeImgBanner == null) {
        break missingId;
      }

      id = R.id.test_home_ll_into;
      LinearLayout testHomeLlInto = rootView.findViewById(id);
      if (testHomeLlInto == null) {
        break missingId;
      }

      id = R.id.test_home_recycler_view;
      RecyclerView testHomeRecyclerView = rootView.findViewById(id);
      if (testHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.test_home_recycler_view_screen;
      RecyclerView testHomeRecyclerViewScreen = rootView.findViewById(id);
      if (testHomeRecyclerViewScreen == null) {
        break missingId;
      }

      id = R.id.test_home_refresh_layout;
      SmartRefreshLayout testHomeRefreshLayout = rootView.findViewById(id);
      if (testHomeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.test_home_title_bar;
      Toolbar testHomeTitleBar = rootView.findViewById(id);
      if (testHomeTitleBar == null) {
        break missingId;
      }

      id = R.id.test_home_tv_title;
      AppCompatTextView testHomeTvTitle = rootView.findViewById(id);
      if (testHomeTvTitle == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails at this cast, after all child lookups have
      // passed.
      return new FragmentTestHomeBinding((CoordinatorLayout) rootView, testHomeCtlBar,
          testHomeImgBanner, testHomeLlInto, testHomeRecyclerView, testHomeRecyclerViewScreen,
          testHomeRefreshLayout, testHomeTitleBar, testHomeTvTitle);
    }
    // Resolves the failing id to its resource name so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
