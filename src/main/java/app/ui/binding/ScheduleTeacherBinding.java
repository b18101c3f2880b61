/*
 * Binds the activity_schedule_teacher layout to a holder with a RelativeLayout root and fourteen
 * typed child views, among them a calendar layout and view, a title bar and three RecyclerViews.
 * Each inflate overload inflates the layout, optionally attaches it, and passes the root to bind.
 * bind finds each child by ID in declaration order and returns a holder only when all fourteen
 * exist; otherwise it throws NullPointerException naming the first missing ID. Field names drop
 * the ID prefix, while constructor parameters keep it, and the two are matched only by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

public final class ScheduleTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the schedule_teacher_ prefix of their IDs, e.g. calendarLayout comes from
   * R.id.schedule_teacher_calendar_layout, so search layouts by ID name rather than by field name.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgNextPage;

  @NonNull
  public final ImageView imgPreviousPage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCalendar;

  /**
   * recyclerMethods, recyclerProject and recyclerTime share one type, so only their order in bind
   * and the constructor keeps each bound to its own ID.
   */
  @NonNull
  public final RecyclerView recyclerMethods;

  @NonNull
  public final RecyclerView recyclerProject;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentMonth;

  /**
   * Parameters arrive positionally from bind in field order; swapping two of the same type, such
   * as the RecyclerViews, the ImageViews or the TextViews, would compile and silently bind the
   * wrong views.
   */
  private ScheduleTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout scheduleTeacherCalendarLayout,
      @NonNull CalendarView scheduleTeacherCalendarView,
      @NonNull FrameLayout scheduleTeacherFlTitle, @NonNull ImageView scheduleTeacherImgNextPage,
      @NonNull ImageView scheduleTeacherImgPreviousPage,
      @NonNull LinearLayout scheduleTeacherLlBottom,
      @NonNull LinearLayout scheduleTeacherLlCalendar,
      @NonNull RecyclerView scheduleTeacherRecyclerMethods,
      @NonNull RecyclerView scheduleTeacherRecyclerProject,
      @NonNull RecyclerView scheduleTeacherRecyclerTime,
      @NonNull RelativeLayout scheduleTeacherRlSwitch, @NonNull TitleBar scheduleTeacherTitleBar,
      @NonNull TextView scheduleTeacherTvConfirm,
      @NonNull TextView scheduleTeacherTvCurrentMonth) {
    this.rootView = rootView;
    this.calendarLayout = scheduleTeacherCalendarLayout;
    this.calendarView = scheduleTeacherCalendarView;
    this.flTitle = scheduleTeacherFlTitle;
    this.imgNextPage = scheduleTeacherImgNextPage;
    this.imgPreviousPage = scheduleTeacherImgPreviousPage;
    this.llBottom = scheduleTeacherLlBottom;
    this.llCalendar = scheduleTeacherLlCalendar;
    this.recyclerMethods = scheduleTeacherRecyclerMethods;
    this.recyclerProject = scheduleTeacherRecyclerProject;
    this.recyclerTime = scheduleTeacherRecyclerTime;
    this.rlSwitch = scheduleTeacherRlSwitch;
    this.titleBar = scheduleTeacherTitleBar;
    this.tvConfirm = scheduleTeacherTvConfirm;
    this.tvCurrentMonth = scheduleTeacherTvCurrentMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since the attach flag stays false; attachToParent
    // decides whether addView runs and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when one returns null the break leaves id holding that ID;
    // e.g. with the calendar views and title frame found but img_next_page missing, the message
    // names schedule_teacher_img_next_page.
    missingId: {
      id = R.id.schedule_teacher_calendar_layout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_img_next_page;
      ImageView imgNextPage = rootView.findViewById(id);
      if (imgNextPage == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_img_previous_page;
      ImageView imgPreviousPage = rootView.findViewById(id);
      if (imgPreviousPage == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_recycler_methods;
      RecyclerView recyclerMethods = rootView.findViewById(id);
      if (recyclerMethods == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_recycler_project;
      RecyclerView recyclerProject = rootView.findViewById(id);
      if (recyclerProject == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_recycler_time;
      RecyclerView recyclerTime = rootView.findViewById(id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_rl_switch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.schedule_teacher_tv_current_month;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fourteen lookups pass; a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ScheduleTeacherBinding((RelativeLayout) rootView, calendarLayout, calendarView,
          flTitle, imgNextPage, imgPreviousPage, llBottom, llCalendar, recyclerMethods,
          recyclerProject, recyclerTime, rlSwitch, titleBar, tvConfirm, tvCurrentMonth);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
