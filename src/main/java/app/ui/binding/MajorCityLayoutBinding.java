/*
 * Wraps the major city layout, a LinearLayout root holding one RecyclerView, and reaches it either
 * by inflation or by binding an existing view.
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

public final class MajorCityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView majorCityRecyclerView;

  private MajorCityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView majorCityRecyclerView) {
    this.rootView = rootView;
    this.majorCityRecyclerView = majorCityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajorCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajorCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_major_city, parent, false);
    // A true attachToParent requires a non-null parent. With the single-argument overload it is
    // always false, so the null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajorCityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one required view, the block has a single exit: either the RecyclerView is found, or id
    // is left at its value for the message.
    missingId: {
      id = R.id.major_city_recycler_view;
      RecyclerView majorCityRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (majorCityRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class throws ClassCastException even though
      // the child was already found.
      return new MajorCityLayoutBinding((LinearLayout) rootView, majorCityRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
