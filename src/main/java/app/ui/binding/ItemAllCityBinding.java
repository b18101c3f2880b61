/*
 * Binds one all-city list item: a letter heading and a nested RecyclerView of cities under a
 * LinearLayout root. inflate creates the layout and hands it to bind, which finds both children or
 * throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemAllCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final TextView letterText;

  private ItemAllCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemAllCityRvCity, @NonNull TextView itemAllCityTvLetter) {
    this.rootView = rootView;
    this.cityRecyclerView = itemAllCityRvCity;
    this.letterText = itemAllCityTvLetter;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater call so the layout root, not the parent, comes back.
    // parent must then be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCityBinding bind(@NonNull View rootView) {
    int id;
    // The letter text is looked up only once the city list is found. If the list is missing, the
    // letter is never checked and R.id.item_all_city_rv_city is reported.
    missingId: {
      id = R.id.item_all_city_rv_city;
      RecyclerView itemAllCityRvCity = rootView.findViewById(R.id.item_all_city_rv_city);
      if (itemAllCityRvCity == null) {
        break missingId;
      }

      id = R.id.item_all_city_tv_letter;
      TextView itemAllCityTvLetter = rootView.findViewById(R.id.item_all_city_tv_letter);
      if (itemAllCityTvLetter == null) {
        break missingId;
      }

      return new ItemAllCityBinding((LinearLayout) rootView, itemAllCityRvCity, itemAllCityTvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
