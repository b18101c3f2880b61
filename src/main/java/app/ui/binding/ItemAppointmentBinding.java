/*
 * Holds typed references to the nine views of one item_appointment row: five text views and four
 * plain View lines. inflate creates the layout from resources and passes its root to bind. bind
 * finds each child by id in a fixed order and builds the binding only when all nine are present.
 * If any is absent, bind throws a NullPointerException naming the first one missing in that order.
 * Fields are final and assigned once, so a binding always points at the views it was created with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvWeek;

  /**
   * The line views are typed as plain View, so without a cast only generic View operations such as
   * visibility or background apply.
   */
  @NonNull
  public final View horizontalLineOne;

  @NonNull
  public final View horizontalLineThree;

  @NonNull
  public final View horizontalLineTwo;

  @NonNull
  public final View verticalLine;

  private ItemAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAppointmentTvDate, @NonNull TextView itemAppointmentTvMorning,
      @NonNull TextView itemAppointmentTvNight, @NonNull TextView itemAppointmentTvNoon,
      @NonNull TextView itemAppointmentTvWeek, @NonNull View viewHorizontalLineOne,
      @NonNull View viewHorizontalLineThree, @NonNull View viewHorizontalLineTwo,
      @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.tvDate = itemAppointmentTvDate;
    this.tvMorning = itemAppointmentTvMorning;
    this.tvNight = itemAppointmentTvNight;
    this.tvNoon = itemAppointmentTvNoon;
    this.tvWeek = itemAppointmentTvWeek;
    this.horizontalLineOne = viewHorizontalLineOne;
    this.horizontalLineThree = viewHorizontalLineThree;
    this.horizontalLineTwo = viewHorizontalLineTwo;
    this.verticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // returned view stays the row root. Attaching happens below only on request, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_appointment_tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.item_appointment_tv_morning;
      TextView tvMorning = rootView.findViewById(id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.item_appointment_tv_night;
      TextView tvNight = rootView.findViewById(id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.item_appointment_tv_noon;
      TextView tvNoon = rootView.findViewById(id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.item_appointment_tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // These line ids lack the item_appointment_ prefix used by the text views. They still have
      // to exist inside this row's tree, because findViewById searches only the root and its
      // descendants.
      id = R.id.view_horizontal_line_one;
      View horizontalLineOne = rootView.findViewById(id);
      if (horizontalLineOne == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_three;
      View horizontalLineThree = rootView.findViewById(id);
      if (horizontalLineThree == null) {
        break missingId;
      }

      // Lookups run in the order one, three, two. When several views are missing, this order
      // decides which id the exception names: with both three and two absent, the message names
      // view_horizontal_line_three.
      id = R.id.view_horizontal_line_two;
      View horizontalLineTwo = rootView.findViewById(id);
      if (horizontalLineTwo == null) {
        break missingId;
      }

      id = R.id.view_vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new ItemAppointmentBinding((LinearLayout) rootView, tvDate, tvMorning, tvNight, tvNoon,
          tvWeek, horizontalLineOne, horizontalLineThree, horizontalLineTwo, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
