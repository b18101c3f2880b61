/*
 * Binds the item_sparring_confirm_order layout, which has a RecyclerView and a text view under a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up the list
 * first, then the text view, and throws a NullPointerException naming the first missing view.
 * Otherwise it stores both views with the root.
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

public final class ItemSparringConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemSparringConfirmOrderRvDate;

  @NonNull
  public final TextView itemSparringConfirmOrderTvYears;

  private ItemSparringConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemSparringConfirmOrderRvDate,
      @NonNull TextView itemSparringConfirmOrderTvYears) {
    this.rootView = rootView;
    this.itemSparringConfirmOrderRvDate = itemSparringConfirmOrderRvDate;
    this.itemSparringConfirmOrderTvYears = itemSparringConfirmOrderTvYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSparringConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparringConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below if asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_sparring_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparringConfirmOrderBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // If this lookup fails, the text view is never searched and the message names
      // item_sparring_confirm_order_rv_date.
      id = R.id.item_sparring_confirm_order_rv_date;
      RecyclerView itemSparringConfirmOrderRvDate = rootView.findViewById(id);
      if (itemSparringConfirmOrderRvDate == null) {
        break missingId;
      }

      id = R.id.item_sparring_confirm_order_tv_years;
      TextView itemSparringConfirmOrderTvYears = rootView.findViewById(id);
      if (itemSparringConfirmOrderTvYears == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemSparringConfirmOrderBinding((LinearLayout) rootView,
          itemSparringConfirmOrderRvDate, itemSparringConfirmOrderTvYears);
    }
    // id still holds the failing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
