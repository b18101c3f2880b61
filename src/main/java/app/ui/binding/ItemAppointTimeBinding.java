/*
 * Binds a list item layout that holds a text view and a nested RecyclerView, both found by ID
 * under a LinearLayout root. inflate delegates to bind, which throws naming the first missing ID.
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

public final class ItemAppointTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSlot;

  @NonNull
  public final TextView tvSlot;

  private ItemAppointTimeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSlot,
      @NonNull TextView tvSlot) {
    this.rootView = rootView;
    this.rvSlot = rvSlot;
    this.tvSlot = tvSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it while it stays detached, unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_appoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The nested list is checked first, so if both views are absent the error names
    // item_appoint_time_rv_slot.
    missingId: {
      id = R.id.item_appoint_time_rv_slot;
      RecyclerView rvSlot = rootView.findViewById(id);
      if (rvSlot == null) {
        break missingId;
      }

      id = R.id.item_appoint_time_tv_slot;
      TextView tvSlot = rootView.findViewById(id);
      if (tvSlot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemAppointTimeBinding((LinearLayout) rootView, rvSlot, tvSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
