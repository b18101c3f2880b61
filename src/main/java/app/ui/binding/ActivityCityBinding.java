/*
 * Holds typed references to the city screen's side letter bar, city list, title bar and mask text,
 * looked up once from the inflated layout. Both inflate overloads inflate the layout detached and
 * pass its root to bind. bind finds each child by ID and builds the holder only when every one is
 * present. Callers keep the returned object and read its public fields instead of repeating
 * findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.LetterSideBar;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;

public final class ActivityCityBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LetterSideBar sidebar;

  @NonNull
  public final WrapRecyclerView rvCities;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMask;

  private ActivityCityBinding(@NonNull RelativeLayout rootView, @NonNull LetterSideBar sidebar,
      @NonNull WrapRecyclerView rvCities, @NonNull TitleBar titleBar, @NonNull TextView tvMask) {
    this.rootView = rootView;
    this.sidebar = sidebar;
    this.rvCities = rvCities;
    this.titleBar = titleBar;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so root is the layout's own top view
    // and not the parent. The parent, when given, only supplies layout parameters for the root;
    // attaching is done by the explicit addView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on the first null the break leaves it naming that view for
    // the message below.
    missingId: {
      id = R.id.city_ls_sidebar;
      LetterSideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.city_rv_cities;
      WrapRecyclerView rvCities = rootView.findViewById(id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.city_title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.city_tv_mask;
      TextView tvMask = rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      return new ActivityCityBinding((RelativeLayout) rootView, sidebar, rvCities, titleBar,
          tvMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
