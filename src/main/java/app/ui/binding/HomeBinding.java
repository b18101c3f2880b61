/*
 * Gives typed access to seven views in R.layout.home_fragment, whose root must be a
 * CoordinatorLayout. Both inflate overloads funnel into bind, which checks each id in turn and
 * constructs the object only when all seven are present; otherwise it throws, naming the first
 * missing id. The fields are final and public, so callers read them directly after any entry point
 * returns.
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
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.XCollapsingToolbarLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

public final class HomeBinding implements ViewBinding {

  /**
   * Returned by getRoot; the cast in bind fixes its type as CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final XCollapsingToolbarLayout homeCtlBar;

  @NonNull public final BGABanner homeImgBanner;

  @NonNull public final LinearLayout homeLlScreen;

  @NonNull public final RecyclerView homeRvTab;

  @NonNull public final Toolbar homeTitleBar;

  @NonNull public final AppCompatTextView homeTvTitle;

  @NonNull public final ViewPager homeVpPager;

  private HomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XCollapsingToolbarLayout homeCtlBar, @NonNull BGABanner homeImgBanner,
      @NonNull LinearLayout homeLlScreen, @NonNull RecyclerView homeRvTab,
      @NonNull Toolbar homeTitleBar, @NonNull AppCompatTextView homeTvTitle,
      @NonNull ViewPager homeVpPager) {
    this.rootView = rootView;
    this.homeCtlBar = homeCtlBar;
    this.homeImgBanner = homeImgBanner;
    this.homeLlScreen = homeLlScreen;
    this.homeRvTab = homeRvTab;
    this.homeTitleBar = homeTitleBar;
    this.homeTvTitle = homeTvTitle;
    this.homeVpPager = homeVpPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs. addView
    // below attaches it only when asked, and because it calls into parent, attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path while
    // id still names that view. The seven lookups run in declaration order: with home_ctl_bar
    // present but home_img_banner absent, id holds home_img_banner's value when the break fires.
    missingId: {
      id = R.id.home_ctl_bar;
      XCollapsingToolbarLayout homeCtlBar = rootView.findViewById(id);
      if (homeCtlBar == null) {
        break missingId;
      }

      id = R.id.home_img_banner;
      BGABanner homeImgBanner = rootView.findViewById(id);
      if (homeImgBanner == null) {
        break missingId;
      }

      id = R.id.home_ll_screen;
      LinearLayout homeLlScreen = rootView.findViewById(id);
      if (homeLlScreen == null) {
        break missingId;
      }

      id = R.id.home_rv_tab;
      RecyclerView homeRvTab = rootView.findViewById(id);
      if (homeRvTab == null) {
        break missingId;
      }

      id = R.id.home_title_bar;
      Toolbar homeTitleBar = rootView.findViewById(id);
      if (homeTitleBar == null) {
        break missingId;
      }

      id = R.id.home_tv_title;
      AppCompatTextView homeTvTitle = rootView.findViewById(id);
      if (homeTvTitle == null) {
        break missingId;
      }

      id = R.id.home_vp_pager;
      ViewPager homeVpPager = rootView.findViewById(id);
      if (homeVpPager == null) {
        break missingId;
      }

      return new HomeBinding((CoordinatorLayout) rootView, homeCtlBar, homeImgBanner, homeLlScreen,
          homeRvTab, homeTitleBar, homeTvTitle, homeVpPager);
    }
    // Only reached by a break. The resource name of the unfound id is built into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
