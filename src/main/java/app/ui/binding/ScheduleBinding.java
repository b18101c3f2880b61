/*
 * Binds the schedule screen: a calendar, a list, a title bar, page-switching images, and date,
 * time and action text views under a RelativeLayout root. The inflate overloads build the layout
 * and pass the root to bind. bind looks up all twenty-three children by ID in a fixed order inside
 * one labeled block. Any failed lookup breaks out of the block, and the code after it turns the
 * last ID tried into a resource name for a NullPointerException. The block returns a new binding
 * only when every view is found.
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

public final class ScheduleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a RelativeLayout so callers
     * need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * calendarLayout and calendarView come from separate IDs, and each must be present on its own
     * for bind to succeed.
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
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llSystem;

    @NonNull
    public final LinearLayout llTeachingTime;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout rlSwitch;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvCurrentMonth;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvGenerate;

    @NonNull
    public final TextView tvImportTemplate;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStorage;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTeachingTime;

    /**
     * Stores the views that bind has already checked and does no checks of its own. Ten TextView
     * parameters sit next to each other, so swapping two in the call would still compile but would
     * bind views to the wrong fields.
     */
    private ScheduleBinding(@NonNull RelativeLayout rootView, @NonNull CalendarLayout calendarLayout,
                            @NonNull CalendarView calendarView, @NonNull FrameLayout flTitle,
                            @NonNull ImageView imgNextPage, @NonNull ImageView imgPreviousPage,
                            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llBottom,
                            @NonNull LinearLayout llSystem, @NonNull LinearLayout llTeachingTime,
                            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
                            @NonNull RelativeLayout rlSwitch, @NonNull TitleBar titleBar,
                            @NonNull TextView tvCurrentMonth, @NonNull TextView tvEndDate,
                            @NonNull TextView tvEndTime, @NonNull TextView tvGenerate,
                            @NonNull TextView tvImportTemplate, @NonNull TextView tvStartDate,
                            @NonNull TextView tvStartTime, @NonNull TextView tvStorage,
                            @NonNull TextView tvSubmit, @NonNull TextView tvTeachingTime) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.flTitle = flTitle;
        this.imgNextPage = imgNextPage;
        this.imgPreviousPage = imgPreviousPage;
        this.linearLayout = linearLayout;
        this.llBottom = llBottom;
        this.llSystem = llSystem;
        this.llTeachingTime = llTeachingTime;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.rlSwitch = rlSwitch;
        this.titleBar = titleBar;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvEndDate = tvEndDate;
        this.tvEndTime = tvEndTime;
        this.tvGenerate = tvGenerate;
        this.tvImportTemplate = tvImportTemplate;
        this.tvStartDate = tvStartDate;
        this.tvStartTime = tvStartTime;
        this.tvStorage = tvStorage;
        this.tvSubmit = tvSubmit;
        this.tvTeachingTime = tvTeachingTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it below, and only if
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleBinding bind(@NonNull View rootView) {
        // id has no starting value, but it is assigned before every possible break, so the code
        // after the block always reads the ID of the lookup that failed.
        int id;
        // Breaking out of this label skips the return at the end and falls through to the
        // exception, so one exit path serves all twenty-three checks.
        missingId: {
            // Each step sets id before calling findViewById, so a null result can be reported
            // without tracking which variable failed. findViewById also matches the root itself,
            // not only its descendants.
            id = R.id.schedule_calendar_layout;
            CalendarLayout calendarLayout = rootView.findViewById(R.id.schedule_calendar_layout);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.schedule_calendar_view;
            CalendarView calendarView = rootView.findViewById(R.id.schedule_calendar_view);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.schedule_fl_title;
            FrameLayout flTitle = rootView.findViewById(R.id.schedule_fl_title);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.schedule_img_next_page;
            ImageView imgNextPage = rootView.findViewById(R.id.schedule_img_next_page);
            if (imgNextPage == null) {
                break missingId;
            }

            id = R.id.schedule_img_previous_page;
            ImageView imgPreviousPage = rootView.findViewById(R.id.schedule_img_previous_page);
            if (imgPreviousPage == null) {
                break missingId;
            }

            id = R.id.schedule_linear_layout;
            LinearLayout linearLayout = rootView.findViewById(R.id.schedule_linear_layout);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.schedule_ll_bottom;
            LinearLayout llBottom = rootView.findViewById(R.id.schedule_ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            // Example: if the layout has no schedule_ll_system, the first seven lookups succeed.
            // id is then set to this ID, the lookup returns null, and the message names
            // schedule_ll_system. The views after it are never searched.
            id = R.id.schedule_ll_system;
            LinearLayout llSystem = rootView.findViewById(R.id.schedule_ll_system);
            if (llSystem == null) {
                break missingId;
            }

            id = R.id.schedule_ll_teaching_time;
            LinearLayout llTeachingTime = rootView.findViewById(R.id.schedule_ll_teaching_time);
            if (llTeachingTime == null) {
                break missingId;
            }

            // The list is checked the same way as every other child, so the returned binding never
            // holds a null recyclerView.
            id = R.id.schedule_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.schedule_recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.schedule_relative_layout;
            RelativeLayout relativeLayout = rootView.findViewById(R.id.schedule_relative_layout);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.schedule_rl_switch;
            RelativeLayout rlSwitch = rootView.findViewById(R.id.schedule_rl_switch);
            if (rlSwitch == null) {
                break missingId;
            }

            // TitleBar comes from a third-party library. A view with this ID that is not a
            // TitleBar fails with ClassCastException rather than the missing-view error.
            id = R.id.schedule_title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.schedule_title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.schedule_tv_current_month;
            TextView tvCurrentMonth = rootView.findViewById(R.id.schedule_tv_current_month);
            if (tvCurrentMonth == null) {
                break missingId;
            }

            id = R.id.schedule_tv_end_date;
            TextView tvEndDate = rootView.findViewById(R.id.schedule_tv_end_date);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.schedule_tv_end_time;
            TextView tvEndTime = rootView.findViewById(R.id.schedule_tv_end_time);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.schedule_tv_generate;
            TextView tvGenerate = rootView.findViewById(R.id.schedule_tv_generate);
            if (tvGenerate == null) {
                break missingId;
            }

            id = R.id.schedule_tv_import_template;
            TextView tvImportTemplate = rootView.findViewById(R.id.schedule_tv_import_template);
            if (tvImportTemplate == null) {
                break missingId;
            }

            id = R.id.schedule_tv_start_date;
            TextView tvStartDate = rootView.findViewById(R.id.schedule_tv_start_date);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.schedule_tv_start_time;
            TextView tvStartTime = rootView.findViewById(R.id.schedule_tv_start_time);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.schedule_tv_storage;
            TextView tvStorage = rootView.findViewById(R.id.schedule_tv_storage);
            if (tvStorage == null) {
                break missingId;
            }

            id = R.id.schedule_tv_submit;
            TextView tvSubmit = rootView.findViewById(R.id.schedule_tv_submit);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.schedule_tv_teaching_time;
            TextView tvTeachingTime = rootView.findViewById(R.id.schedule_tv_teaching_time);
            if (tvTeachingTime == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found a view. The argument order matches
            // the constructor. The root cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ScheduleBinding((RelativeLayout) rootView, calendarLayout, calendarView,
                    flTitle, imgNextPage, imgPreviousPage, linearLayout, llBottom, llSystem,
                    llTeachingTime, recyclerView, relativeLayout, rlSwitch, titleBar,
                    tvCurrentMonth, tvEndDate, tvEndTime, tvGenerate, tvImportTemplate, tvStartDate,
                    tvStartTime, tvStorage, tvSubmit, tvTeachingTime);
        }
        // Runs only after a break. getResourceName gives the package:type/name string for the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves bind directly, so both inflate overloads pass it on to their
        // callers as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
