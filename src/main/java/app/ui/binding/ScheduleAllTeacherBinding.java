/*
 * Gives typed access to the views of the activity_schedule_all_teacher layout, including calendar
 * widgets, a title bar, four lists and a draggable button. inflate creates the view tree and
 * passes its root to bind, which looks up 26 required children by ID in a fixed order. When all of
 * them are present, bind hands them to the private constructor, and each one is stored in a final
 * public field. The first missing ID ends the lookup with a NullPointerException naming that
 * resource, and the root must be a RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.widget.DragFloatActionButton;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;

public final class ScheduleAllTeacherBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns. It is the object given to bind, cast
   * to RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * The field name differs from its ID, schedule_all_teacher_btn_kf, so search for the ID when
   * tracing this view from the layout.
   */
  @NonNull public final DragFloatActionButton kfButton;

  @NonNull public final CalendarLayout calendarLayout;

  @NonNull public final CalendarView calendarView;

  /**
   * Bound from schedule_all_teacher_fl_title. Like every field here it is set once in the
   * constructor, so a re-inflated layout needs a new binding.
   */
  @NonNull public final FrameLayout titleFrame;

  @NonNull public final ImageView imgAllPeriod;

  @NonNull public final ImageView imgLongPeriod;

  @NonNull public final ImageView imgNextPage;

  @NonNull public final ImageView imgPreviousPage;

  @NonNull public final ImageView imgShortPeriod;

  @NonNull public final LinearLayout llAllPeriod;

  @NonNull public final LinearLayout llBottom;

  @NonNull public final LinearLayout llCalendar;

  @NonNull public final LinearLayout llLongPeriod;

  @NonNull public final LinearLayout llShortPeriod;

  /**
   * This field and rvDuration, rvProject and rvTeachingMethods are separate RecyclerViews, each
   * found under its own ID. Adapters and layout managers are not set here.
   */
  @NonNull public final RecyclerView recyclerTeacher;

  @NonNull public final RelativeLayout rlSwitch;

  @NonNull public final RecyclerView rvDuration;

  @NonNull public final RecyclerView rvProject;

  @NonNull public final RecyclerView rvTeachingMethods;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView tvAllPeriod;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvCurrentMonth;

  @NonNull public final TextView tvLongPeriod;

  @NonNull public final TextView tvShortPeriod;

  /**
   * Private: bind is the only caller, and it calls only after every lookup returned non-null. The
   * 27 parameters are positional, so adding or reordering a view means changing this signature,
   * the field list and the call in bind together.
   */
  private ScheduleAllTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton kfButton, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull FrameLayout titleFrame,
      @NonNull ImageView imgAllPeriod, @NonNull ImageView imgLongPeriod,
      @NonNull ImageView imgNextPage, @NonNull ImageView imgPreviousPage,
      @NonNull ImageView imgShortPeriod, @NonNull LinearLayout llAllPeriod,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llLongPeriod, @NonNull LinearLayout llShortPeriod,
      @NonNull RecyclerView recyclerTeacher, @NonNull RelativeLayout rlSwitch,
      @NonNull RecyclerView rvDuration, @NonNull RecyclerView rvProject,
      @NonNull RecyclerView rvTeachingMethods, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAllPeriod, @NonNull TextView tvConfirm,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvLongPeriod,
      @NonNull TextView tvShortPeriod) {
    this.rootView = rootView;
    this.kfButton = kfButton;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.titleFrame = titleFrame;
    this.imgAllPeriod = imgAllPeriod;
    this.imgLongPeriod = imgLongPeriod;
    this.imgNextPage = imgNextPage;
    this.imgPreviousPage = imgPreviousPage;
    this.imgShortPeriod = imgShortPeriod;
    this.llAllPeriod = llAllPeriod;
    this.llBottom = llBottom;
    this.llCalendar = llCalendar;
    this.llLongPeriod = llLongPeriod;
    this.llShortPeriod = llShortPeriod;
    this.recyclerTeacher = recyclerTeacher;
    this.rlSwitch = rlSwitch;
    this.rvDuration = rvDuration;
    this.rvProject = rvProject;
    this.rvTeachingMethods = rvTeachingMethods;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAllPeriod = tvAllPeriod;
    this.tvConfirm = tvConfirm;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvLongPeriod = tvLongPeriod;
    this.tvShortPeriod = tvShortPeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAllTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAllTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the call returns the layout root
    // itself, which is what bind expects. The parent is still used to create suitable layout
    // params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_schedule_all_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleAllTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labelled block, bypassing the return. The code after the
    // block then reads id, which still holds the ID that failed.
    missingId: {
      id = R.id.schedule_all_teacher_btn_kf;
      // findViewById is generic, so a view of another class under this ID fails with
      // ClassCastException on assignment rather than taking the missing-view path.
      DragFloatActionButton kfButton = rootView.findViewById(id);
      if (kfButton == null) {
        break missingId;
      }

      // The CalendarLayout and the CalendarView below come from the com.haibin.calendarview
      // library and are bound under separate IDs.
      id = R.id.schedule_all_teacher_calendar_layout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_fl_title;
      FrameLayout titleFrame = rootView.findViewById(id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_all_period;
      ImageView imgAllPeriod = rootView.findViewById(id);
      if (imgAllPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_long_period;
      ImageView imgLongPeriod = rootView.findViewById(id);
      if (imgLongPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_next_page;
      ImageView imgNextPage = rootView.findViewById(id);
      if (imgNextPage == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_previous_page;
      ImageView imgPreviousPage = rootView.findViewById(id);
      if (imgPreviousPage == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_img_short_period;
      ImageView imgShortPeriod = rootView.findViewById(id);
      if (imgShortPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_all_period;
      LinearLayout llAllPeriod = rootView.findViewById(id);
      if (llAllPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_calendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_long_period;
      LinearLayout llLongPeriod = rootView.findViewById(id);
      if (llLongPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_ll_short_period;
      LinearLayout llShortPeriod = rootView.findViewById(id);
      if (llShortPeriod == null) {
        break missingId;
      }

      // If this ID and schedule_all_teacher_rv_duration were both missing, only this one would be
      // reported, since lookups stop at the first null.
      id = R.id.schedule_all_teacher_recycler_teacher;
      RecyclerView recyclerTeacher = rootView.findViewById(id);
      if (recyclerTeacher == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rl_switch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rv_duration;
      RecyclerView rvDuration = rootView.findViewById(id);
      if (rvDuration == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_rv_teaching_methods;
      RecyclerView rvTeachingMethods = rootView.findViewById(id);
      if (rvTeachingMethods == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_title_bar;
      // TitleBar comes from the com.hjq.bar library and is bound under the same null check as the
      // platform views.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_all_period;
      TextView tvAllPeriod = rootView.findViewById(id);
      if (tvAllPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_current_month;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_long_period;
      TextView tvLongPeriod = rootView.findViewById(id);
      if (tvLongPeriod == null) {
        break missingId;
      }

      id = R.id.schedule_all_teacher_tv_short_period;
      TextView tvShortPeriod = rootView.findViewById(id);
      if (tvShortPeriod == null) {
        break missingId;
      }

      // The cast happens only after all 26 children were found, so a root of the wrong type throws
      // ClassCastException with every child present.
      return new ScheduleAllTeacherBinding((RelativeLayout) rootView, kfButton, calendarLayout,
          calendarView, titleFrame, imgAllPeriod, imgLongPeriod, imgNextPage, imgPreviousPage,
          imgShortPeriod, llAllPeriod, llBottom, llCalendar, llLongPeriod, llShortPeriod,
          recyclerTeacher, rlSwitch, rvDuration, rvProject, rvTeachingMethods, scrollView, titleBar,
          tvAllPeriod, tvConfirm, tvCurrentMonth, tvLongPeriod, tvShortPeriod);
    }
    // Converts the numeric ID into its package:type/name string for the exception message. An ID
    // with no resource entry would instead make getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
