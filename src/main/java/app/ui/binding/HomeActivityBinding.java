/*
 * Gives typed access to three views of the home_activity layout, a DragFloatActionButton, a
 * RecyclerView and a NoScrollViewPager, under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks each view up by ID and either builds the binding with all three or
 * throws, naming the first missing ID.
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
import app.zenrenia.com.widget.DragFloatActionButton;

import com.hjq.widget.layout.NoScrollViewPager;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DragFloatActionButton floatButton;

  @NonNull
  public final RecyclerView navigationRecycler;

  @NonNull
  public final NoScrollViewPager pager;

  /**
   * The constructor parameters keep the layout's ID-based names, while the fields use shorter
   * ones: floatButton comes from btn_home_kf, navigationRecycler from rv_home_navigation and pager
   * from vp_home_pager.
   */
  private HomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DragFloatActionButton btnHomeKf, @NonNull RecyclerView rvHomeNavigation,
      @NonNull NoScrollViewPager vpHomePager) {
    this.root = rootView;
    this.floatButton = btnHomeKf;
    this.navigationRecycler = rvHomeNavigation;
    this.pager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent, if given, only shapes layout params; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups go button, list, pager; a break leaves id at the failing view, so the thrown message
    // names it.
    missingId: {
      id = R.id.btn_home_kf;
      DragFloatActionButton btnHomeKf = rootView.findViewById(id);
      if (btnHomeKf == null) {
        break missingId;
      }

      id = R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = rootView.findViewById(id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new HomeActivityBinding((LinearLayout) rootView, btnHomeKf, rvHomeNavigation,
          vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
