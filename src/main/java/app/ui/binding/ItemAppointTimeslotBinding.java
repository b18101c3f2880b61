/*
 * Binds the item_appoint_timeslot layout: a FrameLayout root holding a CheckBox and a TextView,
 * exposed as two final fields. Both inflate methods end in bind. bind checks the check box first
 * and then the text view, and throws naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemAppointTimeslotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox itemAppointTimeslotCbTime;

  @NonNull
  public final TextView itemAppointTimeslotTvUncheck;

  private ItemAppointTimeslotBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox itemAppointTimeslotCbTime,
      @NonNull TextView itemAppointTimeslotTvUncheck) {
    this.rootView = rootView;
    this.itemAppointTimeslotCbTime = itemAppointTimeslotCbTime;
    this.itemAppointTimeslotTvUncheck = itemAppointTimeslotTvUncheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_appoint_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointTimeslotBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // If the check box is missing, the text view is never looked up; id keeps the check box's ID.
    missingId: {
      id = R.id.item_appoint_timeslot_cb_time;
      CheckBox itemAppointTimeslotCbTime = (CheckBox) rootView.findViewById(id);
      if (itemAppointTimeslotCbTime == null) {
        break missingId;
      }

      id = R.id.item_appoint_timeslot_tv_uncheck;
      TextView itemAppointTimeslotTvUncheck = (TextView) rootView.findViewById(id);
      if (itemAppointTimeslotTvUncheck == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check.
      return new ItemAppointTimeslotBinding((FrameLayout) rootView, itemAppointTimeslotCbTime,
          itemAppointTimeslotTvUncheck);
    }
    // Reports the resource name of the first missing view rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
