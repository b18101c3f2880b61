/*
 * Gives typed access to the schedule manage activity layout: a checkbox, an empty-state container,
 * two RecyclerViews, a SmartRefreshLayout, a TitleBar and two text views, all under a LinearLayout
 * root. Callers create it through inflate, whose overloads both end in bind, or wrap an existing
 * tree with bind directly. bind resolves the eight children one by one in field order. The first
 * lookup that returns null ends the labeled block, so the exception names that exact id. Only a
 * full set of eight found views reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScheduleManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and assigned once in the private constructor, so a binding always refers to
   * the views found at bind time.
   */
  @NonNull
  public final CheckBox scheduleManageCbAppoint;

  @NonNull
  public final LinearLayout scheduleManageLlEmpty;

  /**
   * Two separate RecyclerViews are held, this one and scheduleManageRvAppointment, and each is
   * resolved by its own id.
   */
  @NonNull
  public final RecyclerView scheduleManageRecyclerView;

  @NonNull
  public final SmartRefreshLayout scheduleManageRefreshLayout;

  @NonNull
  public final RecyclerView scheduleManageRvAppointment;

  @NonNull
  public final TitleBar scheduleManageTitleBar;

  @NonNull
  public final TextView scheduleManageTvAddAppoint;

  @NonNull
  public final TextView scheduleManageTvSubtitle;

  private ScheduleManageBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox scheduleManageCbAppoint, @NonNull LinearLayout scheduleManageLlEmpty,
      @NonNull RecyclerView scheduleManageRecyclerView,
      @NonNull SmartRefreshLayout scheduleManageRefreshLayout,
      @NonNull RecyclerView scheduleManageRvAppointment, @NonNull TitleBar scheduleManageTitleBar,
      @NonNull TextView scheduleManageTvAddAppoint, @NonNull TextView scheduleManageTvSubtitle) {
    this.rootView = rootView;
    this.scheduleManageCbAppoint = scheduleManageCbAppoint;
    this.scheduleManageLlEmpty = scheduleManageLlEmpty;
    this.scheduleManageRecyclerView = scheduleManageRecyclerView;
    this.scheduleManageRefreshLayout = scheduleManageRefreshLayout;
    this.scheduleManageRvAppointment = scheduleManageRvAppointment;
    this.scheduleManageTitleBar = scheduleManageTitleBar;
    this.scheduleManageTvAddAppoint = scheduleManageTvAddAppoint;
    this.scheduleManageTvSubtitle = scheduleManageTvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and is attached separately. The
    // binding's root is therefore the inflated LinearLayout whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_schedule_manage, parent, false);
    // Passing true with a null parent fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.schedule_manage_cb_appoint;
      CheckBox scheduleManageCbAppoint = (CheckBox) rootView.findViewById(id);
      if (scheduleManageCbAppoint == null) {
        break missingId;
      }

      id = R.id.schedule_manage_ll_empty;
      LinearLayout scheduleManageLlEmpty = (LinearLayout) rootView.findViewById(id);
      if (scheduleManageLlEmpty == null) {
        break missingId;
      }

      id = R.id.schedule_manage_recycler_view;
      RecyclerView scheduleManageRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (scheduleManageRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_manage_refresh_layout;
      // Each cast assumes the layout declares the matching class; a mismatch throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout scheduleManageRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (scheduleManageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.schedule_manage_rv_appointment;
      RecyclerView scheduleManageRvAppointment = (RecyclerView) rootView.findViewById(id);
      if (scheduleManageRvAppointment == null) {
        break missingId;
      }

      id = R.id.schedule_manage_title_bar;
      TitleBar scheduleManageTitleBar = (TitleBar) rootView.findViewById(id);
      if (scheduleManageTitleBar == null) {
        break missingId;
      }

      id = R.id.schedule_manage_tv_add_appoint;
      TextView scheduleManageTvAddAppoint = (TextView) rootView.findViewById(id);
      if (scheduleManageTvAddAppoint == null) {
        break missingId;
      }

      id = R.id.schedule_manage_tv_subtitle;
      TextView scheduleManageTvSubtitle = (TextView) rootView.findViewById(id);
      if (scheduleManageTvSubtitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list. The two RecyclerViews
      // share a type, as do the two TextViews, so swapping either pair would still compile.
      return new ScheduleManageBinding((LinearLayout) rootView, scheduleManageCbAppoint,
          scheduleManageLlEmpty, scheduleManageRecyclerView, scheduleManageRefreshLayout,
          scheduleManageRvAppointment, scheduleManageTitleBar, scheduleManageTvAddAppoint,
          scheduleManageTvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
