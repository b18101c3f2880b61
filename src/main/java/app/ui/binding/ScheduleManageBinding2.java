/*
 * Binds the item_schedule_manage layout: the LinearLayout root, a RecyclerView and two TextViews
 * for a date and a week label. Both inflate overloads funnel into bind, which takes the root as
 * mainLayout without a lookup and then finds the other three children by id in order. The first
 * child not found ends the search and its id goes into the exception message, so bind never builds
 * an instance with a null field.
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

public final class ScheduleManageBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  private ScheduleManageBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemScheduleManageLlMain,
      @NonNull RecyclerView itemScheduleManageRecyclerView,
      @NonNull TextView itemScheduleManageTvDate, @NonNull TextView itemScheduleManageTvWeek) {
    this.rootView = rootView;
    this.mainLayout = itemScheduleManageLlMain;
    this.recyclerView = itemScheduleManageRecyclerView;
    this.dateText = itemScheduleManageTvDate;
    this.weekText = itemScheduleManageTvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleManageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleManageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The addView afterwards attaches the view when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleManageBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // mainLayout and rootView end up as the same object, so changes through either field affect
      // one view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemScheduleManageLlMain = (LinearLayout) rootView;

      id = R.id.item_schedule_manage_recycler_view;
      RecyclerView itemScheduleManageRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (itemScheduleManageRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_schedule_manage_tv_date;
      TextView itemScheduleManageTvDate = (TextView) rootView.findViewById(id);
      if (itemScheduleManageTvDate == null) {
        break missingId;
      }

      id = R.id.item_schedule_manage_tv_week;
      TextView itemScheduleManageTvWeek = (TextView) rootView.findViewById(id);
      if (itemScheduleManageTvWeek == null) {
        break missingId;
      }

      return new ScheduleManageBinding2((LinearLayout) rootView, itemScheduleManageLlMain,
          itemScheduleManageRecyclerView, itemScheduleManageTvDate, itemScheduleManageTvWeek);
    }
    // Reached only via break, with id holding the last id tried. For example, if the date view is
    // missing, id is item_schedule_manage_tv_date and the week lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
