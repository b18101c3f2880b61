/*
 * Binds the activity_schedule_test_teacher layout, rooted in a RelativeLayout, to twenty-four
 * child views: a CalendarLayout, a CalendarView, a TitleBar, a FrameLayout, a RelativeLayout, five
 * ImageViews, five LinearLayouts, five TextViews, three RecyclerViews and a plain View. inflate
 * and inflateWithParent create the tree and delegate to bind. bind resolves every id in turn and
 * either passes all twenty-four views to the constructor or throws naming the first id it could
 * not find. Fields are final and set once, so a binding holds only the views of the tree it was
 * bound to.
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

public final class ScheduleTestTeacherBinding implements ViewBinding {

  @NonNull private final RelativeLayout root;

  /**
   * Bound to schedule_all_teacher_calendar_layout. The calendar fields keep the id's own words
   * while most others are renamed, so check the constructor for the id behind a field rather than
   * relying on its name.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * titleLayout comes from schedule_all_teacher_fl_title, the frame id. It is not the title_bar
   * id, which feeds titleBar below.
   */
  @NonNull
  public final FrameLayout titleLayout;

  /**
   * The five ImageView fields come from the img_ ids all_period, long_period, next_page,
   * previous_page and short_period.
   */
  @NonNull
  public final ImageView allPeriodImage;

  @NonNull
  public final ImageView longPeriodImage;

  @NonNull
  public final ImageView nextPageImage;

  @NonNull
  public final ImageView previousPageImage;

  @NonNull
  public final ImageView shortPeriodImage;

  /**
   * The five LinearLayout fields come from the ll_ ids; calendarContainer is ll_calendar and
   * bottomLayout is ll_bottom.
   */
  @NonNull
  public final LinearLayout allPeriodLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final LinearLayout longPeriodLayout;

  @NonNull
  public final LinearLayout shortPeriodLayout;

  /**
   * teacherRecycler comes from recycler_teacher, while durationRecycler and projectRecycler come
   * from rv_duration and rv_project. The three share a type, so the constructor cannot catch them
   * being swapped.
   */
  @NonNull
  public final RecyclerView teacherRecycler;

  /**
   * switchLayout is the rl_switch RelativeLayout, a separate view from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final RecyclerView durationRecycler;

  @NonNull
  public final RecyclerView projectRecycler;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The five TextView fields come from the tv_ ids; currentMonthText is tv_current_month and
   * confirmText is tv_confirm.
   */
  @NonNull
  public final TextView allPeriodText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView currentMonthText;

  @NonNull
  public final TextView longPeriodText;

  @NonNull
  public final TextView shortPeriodText;

  /**
   * divider holds the view with id schedule_all_teacher_view. It is typed only as View, so
   * widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Takes arguments in alphabetical order of their id names, which is also the order bind finds
   * them in. The ImageViews, LinearLayouts, TextViews and RecyclerViews come in same-typed runs,
   * so a misplaced argument compiles and binds the wrong view to a field.
   */
  private ScheduleTestTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarLayout scheduleAllTeacherCalendarLayout,
      @NonNull CalendarView scheduleAllTeacherCalendarView,
      @NonNull FrameLayout scheduleAllTeacherFlTitle,
      @NonNull ImageView scheduleAllTeacherImgAllPeriod,
      @NonNull ImageView scheduleAllTeacherImgLongPeriod,
      @NonNull ImageView scheduleAllTeacherImgNextPage,
      @NonNull ImageView scheduleAllTeacherImgPreviousPage,
      @NonNull ImageView scheduleAllTeacherImgShortPeriod,
      @NonNull LinearLayout scheduleAllTeacherLlAllPeriod,
      @NonNull LinearLayout scheduleAllTeacherLlBottom,
      @NonNull LinearLayout scheduleAllTeacherLlCalendar,
      @NonNull LinearLayout scheduleAllTeacherLlLongPeriod,
      @NonNull LinearLayout scheduleAllTeacherLlShortPeriod,
      @NonNull RecyclerView scheduleAllTeacherRecyclerTeacher,
      @NonNull RelativeLayout scheduleAllTeacherRlSwitch,
      @NonNull RecyclerView scheduleAllTeacherRvDuration,
      @NonNull RecyclerView scheduleAllTeacherRvProject,
      @NonNull TitleBar scheduleAllTeacherTitleBar, @NonNull TextView scheduleAllTeacherTvAllPeriod,
      @NonNull TextView scheduleAllTeacherTvConfirm,
      @NonNull TextView scheduleAllTeacherTvCurrentMonth,
      @NonNull TextView scheduleAllTeacherTvLongPeriod,
      @NonNull TextView scheduleAllTeacherTvShortPeriod, @NonNull View scheduleAllTeacherView) {
    // The root is stored apart from the children and returned by getRoot. It is the view bind
    // received, not the result of any lookup.
    this.root = rootView;
    this.calendarLayout = scheduleAllTeacherCalendarLayout;
    this.calendarView = scheduleAllTeacherCalendarView;
    this.titleLayout = scheduleAllTeacherFlTitle;
    this.allPeriodImage = scheduleAllTeacherImgAllPeriod;
    this.longPeriodImage = scheduleAllTeacherImgLongPeriod;
    this.nextPageImage = scheduleAllTeacherImgNextPage;
    this.previousPageImage = scheduleAllTeacherImgPreviousPage;
    this.shortPeriodImage = scheduleAllTeacherImgShortPeriod;
    this.allPeriodLayout = scheduleAllTeacherLlAllPeriod;
    this.bottomLayout = scheduleAllTeacherLlBottom;
    this.calendarContainer = scheduleAllTeacherLlCalendar;
    this.longPeriodLayout = scheduleAllTeacherLlLongPeriod;
    this.shortPeriodLayout = scheduleAllTeacherLlShortPeriod;
    this.teacherRecycler = scheduleAllTeacherRecyclerTeacher;
    this.switchLayout = scheduleAllTeacherRlSwitch;
    this.durationRecycler = scheduleAllTeacherRvDuration;
    this.projectRecycler = scheduleAllTeacherRvProject;
    this.titleBar = scheduleAllTeacherTitleBar;
    this.allPeriodText = scheduleAllTeacherTvAllPeriod;
    this.confirmText = scheduleAllTeacherTvConfirm;
    this.currentMonthText = scheduleAllTeacherTvCurrentMonth;
    this.longPeriodText = scheduleAllTeacherTvLongPeriod;
    this.shortPeriodText = scheduleAllTeacherTvShortPeriod;
    this.divider = scheduleAllTeacherView;
  }

  @NonNull
  public static ScheduleTestTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup. Each later one overwrites id before searching, so when a block
      // breaks out, id names that lookup and none after it.
      id = R.id.schedule_all_teacher_calendar_layout;
      // findViewById returns null when no view in rootView's tree has this id. It throws
      // ClassCastException if the view found is not a CalendarLayout; only the null case reaches
      // the named report below.
      CalendarLayout scheduleAllTeacherCalendarLayout = rootView.findViewById(id);
      if (scheduleAllTeacherCalendarLayout == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_calendar_view;
      CalendarView scheduleAllTeacherCalendarView = rootView.findViewById(id);
      if (scheduleAllTeacherCalendarView == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_fl_title;
      FrameLayout scheduleAllTeacherFlTitle = rootView.findViewById(id);
      if (scheduleAllTeacherFlTitle == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_all_period;
      ImageView scheduleAllTeacherImgAllPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherImgAllPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_long_period;
      ImageView scheduleAllTeacherImgLongPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherImgLongPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_next_page;
      ImageView scheduleAllTeacherImgNextPage = rootView.findViewById(id);
      if (scheduleAllTeacherImgNextPage == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_previous_page;
      ImageView scheduleAllTeacherImgPreviousPage = rootView.findViewById(id);
      if (scheduleAllTeacherImgPreviousPage == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_short_period;
      ImageView scheduleAllTeacherImgShortPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherImgShortPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_all_period;
      LinearLayout scheduleAllTeacherLlAllPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherLlAllPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_bottom;
      LinearLayout scheduleAllTeacherLlBottom = rootView.findViewById(id);
      if (scheduleAllTeacherLlBottom == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_calendar;
      LinearLayout scheduleAllTeacherLlCalendar = rootView.findViewById(id);
      if (scheduleAllTeacherLlCalendar == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_long_period;
      LinearLayout scheduleAllTeacherLlLongPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherLlLongPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_short_period;
      LinearLayout scheduleAllTeacherLlShortPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherLlShortPeriod == null) {
        break missingId;
      }

      // From here the ids switch from ll_ to recycler_, rl_ and rv_ names. The order only decides
      // which missing id gets reported; it does not change the result when all are present.
      id = R.id.schedule_all_teacher_recycler_teacher;
      RecyclerView scheduleAllTeacherRecyclerTeacher = rootView.findViewById(id);
      if (scheduleAllTeacherRecyclerTeacher == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rl_switch;
      RelativeLayout scheduleAllTeacherRlSwitch = rootView.findViewById(id);
      if (scheduleAllTeacherRlSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rv_duration;
      RecyclerView scheduleAllTeacherRvDuration = rootView.findViewById(id);
      if (scheduleAllTeacherRvDuration == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rv_project;
      RecyclerView scheduleAllTeacherRvProject = rootView.findViewById(id);
      if (scheduleAllTeacherRvProject == null) {
        break missingId;
      }

      // title_bar must resolve to a TitleBar. A layout that uses another class under this id fails
      // with ClassCastException, not with the missing-view exception.
      id = R.id.schedule_all_teacher_title_bar;
      TitleBar scheduleAllTeacherTitleBar = rootView.findViewById(id);
      if (scheduleAllTeacherTitleBar == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_all_period;
      TextView scheduleAllTeacherTvAllPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherTvAllPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_confirm;
      TextView scheduleAllTeacherTvConfirm = rootView.findViewById(id);
      if (scheduleAllTeacherTvConfirm == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_current_month;
      TextView scheduleAllTeacherTvCurrentMonth = rootView.findViewById(id);
      if (scheduleAllTeacherTvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_long_period;
      TextView scheduleAllTeacherTvLongPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherTvLongPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_short_period;
      TextView scheduleAllTeacherTvShortPeriod = rootView.findViewById(id);
      if (scheduleAllTeacherTvShortPeriod == null) {
        break missingId;
      }

      // The last lookup is typed View, so any view class under schedule_all_teacher_view satisfies
      // it, and only its absence stops the bind.
      id = R.id.schedule_all_teacher_view;
      View scheduleAllTeacherView = rootView.findViewById(id);
      if (scheduleAllTeacherView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The root cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      return new ScheduleTestTeacherBinding((RelativeLayout) rootView, scheduleAllTeacherCalendarLayout,
          scheduleAllTeacherCalendarView, scheduleAllTeacherFlTitle, scheduleAllTeacherImgAllPeriod,
          scheduleAllTeacherImgLongPeriod, scheduleAllTeacherImgNextPage,
          scheduleAllTeacherImgPreviousPage, scheduleAllTeacherImgShortPeriod,
          scheduleAllTeacherLlAllPeriod, scheduleAllTeacherLlBottom, scheduleAllTeacherLlCalendar,
          scheduleAllTeacherLlLongPeriod, scheduleAllTeacherLlShortPeriod,
          scheduleAllTeacherRecyclerTeacher, scheduleAllTeacherRlSwitch, scheduleAllTeacherRvDuration,
          scheduleAllTeacherRvProject, scheduleAllTeacherTitleBar, scheduleAllTeacherTvAllPeriod,
          scheduleAllTeacherTvConfirm, scheduleAllTeacherTvCurrentMonth,
          scheduleAllTeacherTvLongPeriod, scheduleAllTeacherTvShortPeriod, scheduleAllTeacherView);
    }
    // Example: if only schedule_all_teacher_rv_duration is absent, the first fifteen lookups
    // succeed and the sixteenth breaks. id then holds R.id.schedule_all_teacher_rv_duration, and
    // the message ends with that name once getResourceName resolves it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScheduleTestTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithParent with no parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ScheduleTestTeacherBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root, which bind casts.
    // Attaching here instead would return parent and make that cast fail.
    View root = inflater.inflate(R.layout.activity_schedule_test_teacher, parent, false);
    // When true, parent must be non-null, and the root is appended as its last child after
    // inflation and binding setup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root captured at construction, typed as RelativeLayout to narrow the View return
    // type of ViewBinding.
    return root;
  }
}
