/*
 * Lets a user pick appointment dates on a CalendarView, build a list of teaching slots (a length
 * in minutes plus a start time), and send them to the server through EasyHttp. initData uses the
 * views that initView looks up, sets the calendar range and defaults, then calls loadAppointments
 * to fetch the shown month's bookings, which paint day marks and decide whether forward paging is
 * allowed. Date taps toggle entries in selectedDateList, while the slot dialog, row deletes and
 * template loading keep minuteList, timeList and the adapter rows in step. Each list has a
 * comma-joined string that the submit, save and generate handlers check before sending.
 */
package app.zenrenia.com.ui.activity.schedule;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.http.api.schedule.ScheduleAddApi;
import app.zenrenia.com.http.api.schedule.ScheduleAppointmentApi;
import app.zenrenia.com.http.api.schedule.ScheduleSystemApi;
import app.zenrenia.com.http.api.schedule.ScheduleTemplateAddApi;
import app.zenrenia.com.http.api.schedule.ScheduleTemplateApi;
import app.zenrenia.com.http.model.HttpData;
import app.zenrenia.com.http.model.HttpListData;
import app.zenrenia.com.ui.adapter.schedule.ScheduleTemplateAdapter;
import app.zenrenia.com.ui.dialog.MessageDialog;
import app.zenrenia.com.ui.dialog.TeachingTimeDialog;
import app.zenrenia.com.ui.dialog.WaitDialog;
import app.zenrenia.com.utils.MMKVUtils;

import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppActivity;
import app.sdk.util.DateUtils;
import app.sdk.util.SdkUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * 约课安排
 */
public class ScheduleActivity extends AppActivity implements CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarMultiSelectListener,
        BaseAdapter.OnChildClickListener {

    private final String TAG = ScheduleActivity.class.getSimpleName();
    /**
     * Held only while the clear-data dialog is open; its confirm handler sets it back to null.
     */
    private MessageDialog.Builder messageDialogBuilder;
    private TextView submitView, generateView, startDateView, startTimeView, endDateView,
            endTimeView, currentMonthView, teachingTimeView, importTemplateView, storageView;
    private ImageView previousPageView, nextPageView;
    private LinearLayout teachingTimeLayout;
    private RecyclerView recyclerView;
    private CalendarView calendarView;
    private BaseDialog waitDialog;
    private int userId;
    /**
     * startDate is kept as yyyy-MM-dd and startTime/endTime as HH:mm, while the date labels show
     * dots. monthText is yyyy-MM and is sent as the month of loadAppointments. The three joined
     * strings are rebuilt after every change to their list, and the click handlers test them for
     * emptiness rather than testing the lists.
     */
    private String token, endDateTime, startDateTime, selectedDatesText   /*将所选日期列表转成字符串1,2,3,4*/,
            minuteSetText/*将分钟列表转成字符串1,2,3,4*/, timeSetText/*将时间列表转成字符串1,2,3,4*/, currentDateText,
            currentYear, currentMonth, currentDay, defaultHourText, defaultMinuteText, startDate, startTime, endTime, monthText;
    /**
     * hasMoreClasses comes from each successful appointment load and gates the next-page button
     * and calendar scrolling. initialized stays false until initData finishes, so month changes
     * fired during setup do not trigger a request.
     */
    private boolean hasMoreClasses, initialized = false/*日历完成初始化*/;
    private List<ScheduleTemplateApi.Bean> templateList;
    private ScheduleTemplateAdapter templateAdapter;
    private List<ScheduleAppointmentApi.Bean.PrebookBean> prebookList;
    private TeachingTimeDialog.Builder teachingTimeDialogBuilder;
    /**
     * These three flags route the result of showTimePicker. teachingTimeMode sends the picked time
     * to the slot dialog, and otherwise endTimeSelecting chooses between the end and start fields.
     * teachingTimeAdding is not read in this class.
     */
    private boolean teachingTimeAdding, endTimeSelecting /*结束时间选择*/, teachingTimeMode;
    /**
     * minuteList and timeList are parallel by index with the adapter rows, so index i in each
     * describes the same slot; onChildClick relies on this when it removes one position from all
     * of them.
     */
    private List<String> selectedDateList, minuteList, timeList;

    /**
     * Builds one slot row from a minute count and a start time and appends it to templateList. The
     * label is the start time, a dash, and the end time that DateUtils.addMinutes returns for that
     * many minutes later in HH:mm, so "45" and "09:00" give "09:00-" followed by that end time. A
     * min that is not an integer makes Integer.parseInt throw NumberFormatException.
     */
    private void addTemplateTime(String min, String startTime) {
        ScheduleTemplateApi.Bean bean = new ScheduleTemplateApi.Bean();
        bean.setTimeSlot(startTime + "-" + DateUtils.addMinutes(startTime, Integer.parseInt(min), "HH:mm"));
        bean.setStartTime(startTime);
        bean.setMinute(min);
        bean.setMin(Integer.parseInt(min));
        templateList.add(bean);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        // The uid and token read here are sent with every request in this screen.
        userId = MMKVUtils.getInstance().getUid();
        token = MMKVUtils.getInstance().getToken();
        selectedDateList = new ArrayList<>();
        minuteList = new ArrayList<>();
        timeList = new ArrayList<>();

        currentYear = String.valueOf(DateUtils.getCurrentYear());
        currentMonth = DateUtils.padZero(DateUtils.getCurrentMonth());
        currentDay = DateUtils.padZero(DateUtils.getCurrentDay());
        defaultHourText = DateUtils.padZero(DateUtils.getCurrentHour());
        defaultMinuteText = DateUtils.padZero(DateUtils.getCurrentMinute());
        // startDate uses dashes for the API, while the label on the next line uses dots, so the
        // two formats must be kept apart when either changes.
        startDate = currentYear + "-" + currentMonth + "-" + currentDay;
        startDateView.setText(String.format("%s%s%s%s%s", currentYear, ".", currentMonth, ".", currentDay));
        endDateView.setText(startDateView.getText().toString());
        startTime = String.format("%s%s%s", defaultHourText, ":", defaultMinuteText);
        // The start time that takes effect is the current clock time formatted as HH:mm.
        startTime = DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm");
        startTimeView.setText(startTime);

        // Selectable days run from today through 31 December of next year, and up to 365 days may
        // be multi-selected.
        int minYear = DateUtils.getCurrentYear();
        int maxYear = DateUtils.getCurrentYear() + 1;
        int minMonth = DateUtils.getCurrentMonth();
        int minDay = DateUtils.getCurrentDay();

        // The month label and monthText come from the calendar's own idea of today, not from
        // DateUtils.
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();

        calendarView.setRange(minYear, minMonth, minDay, maxYear, 12, 31);
        calendarView.setMaxMultiSelectSize(365);
        String mMonth = DateUtils.padZero(curMonth);
        String mDay = DateUtils.padZero(curDay);
        // With curMonth 3, padZero makes monthText end in "-03", the same shape onMonthChange
        // builds.
        monthText = curYear + "-" + mMonth;
        currentMonthView.setText(String.format("%d年%d月", curYear, curMonth));
        currentDateText = curYear + "-" + mMonth + "-" + mDay;
        templateList = new ArrayList<>();
        templateAdapter = new ScheduleTemplateAdapter(this);
        // Only taps on the delete view of a row reach onChildClick.
        templateAdapter.setOnChildClickListener(R.id.item_schedule_template_tv_delete, this);
        recyclerView.setAdapter(templateAdapter);

        // Set before the first load so that any later month change also reloads appointments.
        initialized = true;
        loadAppointments();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        calendarView = findViewById(R.id.schedule_calendar_view);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnCalendarMultiSelectListener(this);
        startDateView = findViewById(R.id.schedule_tv_start_date);
        startTimeView = findViewById(R.id.schedule_tv_start_time);
        endDateView = findViewById(R.id.schedule_tv_end_date);
        endTimeView = findViewById(R.id.schedule_tv_end_time);
        generateView = findViewById(R.id.schedule_tv_generate);

        teachingTimeLayout = findViewById(R.id.schedule_ll_teaching_time);
        teachingTimeView = findViewById(R.id.schedule_tv_teaching_time);
        importTemplateView = findViewById(R.id.schedule_tv_import_template);
        recyclerView = findViewById(R.id.schedule_recycler_view);
        storageView = findViewById(R.id.schedule_tv_storage);
        submitView = findViewById(R.id.schedule_tv_submit);

        previousPageView = findViewById(R.id.schedule_img_previous_page);
        currentMonthView = findViewById(R.id.schedule_tv_current_month);
        nextPageView = findViewById(R.id.schedule_img_next_page);

        setOnClickListener(startDateView, startTimeView, endTimeView, generateView,
                previousPageView, nextPageView, importTemplateView, teachingTimeLayout, teachingTimeView,
                storageView, submitView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    /**
     * Builds a bare Calendar day carrying a scheme color and scheme text; setCalendarSchemes uses
     * it both for the map value and, through toString, for the map key.
     */
    private Calendar createCalendarScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onYearChange(int year) {
        // Only logs the new year; nothing else depends on it.
        Timber.tag(TAG).d("onYearChange  -- " + year);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        Timber.tag(TAG).d("onCalendarOutOfRange%s", calendar);
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        //拦截今天之前的日期
        boolean equals = TextUtils.equals(calendar.getScheme(), getString(R.string.selected));
        boolean equals1 = TextUtils.equals(calendar.getScheme(), getString(R.string.reducible));
        boolean equals2 = TextUtils.equals(calendar.getScheme(), getString(R.string.unselected));
        // A day is blocked when its year and month are each no later than the current ones and its
        // day is earlier than today's. With today as month 5 day 10 of the current year, month 5
        // day 9 is blocked and month 5 day 10 is not.
        return calendar.getYear() <= calendarView.getCurYear()
                && calendar.getMonth() <= calendarView.getCurMonth() && calendar.getDay() < calendarView.getCurDay();

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onMonthChange(int year, int month) {
        Timber.tag(TAG).d("onMonthChange  -- " + year + "  --  " + month);
        // Before initData finishes, the change is ignored, so monthText and the label keep their
        // initial values.
        if (initialized) {
            // Pads one-digit months by hand: month 9 gives "year-09" and month 10 gives "year-10",
            // matching the yyyy-MM form sent to the server.
            if (month <= 9) {
                monthText = year + "-0" + month;
            } else {
                monthText = year + "-" + month;
            }
            currentMonthView.setText(String.format("%d年%d月", year, month));
            loadAppointments();
        }
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Timber.tag(TAG).d("onCalendarSelect  -- " + isClick + "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --    --   " + calendar.getScheme());
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        // Shown when a tap would exceed the 365-day limit set in initData.
        toast("超过最大选择数量 ：" + maxSize);
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        Timber.tag(TAG).d("onCalendarMultiSelect  -- " + curSize + "  -- " + maxSize + "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay());
        int mYear = calendar.getYear();
        int mMonth = calendar.getMonth();
        int mDay = calendar.getDay();

        // Month and day are zero-padded inline, so month 3 day 7 becomes "yyyy-03-07", the same
        // shape as startDate.
        String dateText = mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) +
                "-" + (mDay < 10 ? "0" + mDay : mDay);
        // The same callback serves both selecting and unselecting a day, so a date that is already
        // in the list is removed and any other date is added.
        if (selectedDateList.contains(dateText)) {
            selectedDateList.remove(dateText);
        } else {
            selectedDateList.add(dateText);
        }
        // Rebuilt after every toggle; when the last date is removed, StringUtils.join gives an
        // empty string, which the submit check rejects.
        selectedDatesText = StringUtils.join(selectedDateList, ",");
        Timber.tag(TAG).d("onCalendarMultiSelect日期集合：%s", selectedDatesText);
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        Timber.tag(TAG).d("onCalendarMultiSelectOutOfRange%s", calendar);
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        String scheme = calendar.getScheme();
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        // curDate is not zero-padded, unlike the other date strings in this class.
        String curDate = curYear + "-" + curMonth + "-" + curDay;
        String tips = TextUtils.isEmpty(calendar.getScheme()) ? "onCalendarInterceptClick：" + curDate :
                "onCalendarInterceptClick：" + curDate + "：" + scheme;
        String prefix = "onCalendarInterceptClick：" + curDate + "：";
        String diagnosis = "请选择今天及之后的约课日期：";
        String teacher = "该老师没有约课安排：";

        // For a day with no scheme, the message uses the same earlier-than-today rule as
        // onCalendarIntercept to pick the "choose today or later" prefix or the "no arrangements"
        // prefix. For a day with a scheme, the message shows the scheme text.
        String message = TextUtils.isEmpty(calendar.getScheme()) ?

                (calendar.getYear() <= curYear && calendar.getMonth() <= curMonth
                        && calendar.getDay() < curDay) ?
                        (prefix + diagnosis) : (prefix + teacher) : tips;

        // The click is only logged; no prompt is shown to the user.
        LogUtils.e(message, isClick);
    }

    /**
     * ListView、RecyclerView Adapter Item事件回调
     *
     * @param recyclerView ListView or RecyclerView 对象
     * @param childView    被点击的条目对象
     * @param position     被点击的条目位置
     */
    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
            // Removes the same position from the adapter and both parallel lists so that later
            // rows keep matching indexes, then rebuilds the joined strings. Deleting the last row
            // leaves both strings empty, so the save and submit checks then block sending.
            templateAdapter.removeItem(position);
            minuteList.remove(position);
            timeList.remove(position);
            minuteSetText = StringUtils.join(minuteList, ",");
            timeSetText = StringUtils.join(timeList, ",");

            Timber.tag(TAG).d("onChildClick分钟集合：%s", minuteSetText);
            Timber.tag(TAG).d("onChildClick时间集合：%s", timeSetText);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Dispatches on which bound view was tapped; each branch sets any mode flags before it
        // opens a picker.
        if (startDateView.equals(v)) {
            showStartDatePicker();
        } else if (startTimeView.equals(v)) {
            // Both flags are cleared so that showTimePicker treats the result as the page's start
            // time.
            endTimeSelecting = false;
            teachingTimeMode = false;
            showTimePicker();
        } else if (endTimeView.equals(v)) {
            endTimeSelecting = true;
            teachingTimeMode = false;
            // showTimePicker derives the end time default from startTime, so a start time is
            // filled in first if none is set.
            if (TextUtils.isEmpty(startTime)) {
                startTime = DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm");
            }
            showTimePicker();
        } else if (generateView.equals(v)) {
            // Both date-times use startDate, so the generated range always falls on a single day.
            startDateTime = startDate + " " + startTime;
            endDateTime = startDate + " " + endTime;
            // endTime is null until first picked and is reset to the duration_empty text whenever
            // the start time changes, so both cases mean no end time was chosen.
            if (TextUtils.isEmpty(endTime) || TextUtils.equals(endTime, getString(R.string.duration_empty))) {
                toast("请选择结束时间");
            } else {
                showWaitDialog();
                submitSystemSchedule();
            }
        } else if (previousPageView.equals(v)) {
            calendarView.scrollToPre();
        } else if (nextPageView.equals(v)) {
            // Forward paging is allowed only when the last appointment load reported proximo as
            // true.
            if (hasMoreClasses) {
                calendarView.scrollToNext();
            } else {
                ToastUtils.showShort(getString(R.string.there_are_no_more_classes_available));
            }
        } else if (importTemplateView.equals(v)) {
            showWaitDialog();
            loadTemplates();
        } else if (teachingTimeView.equals(v) || teachingTimeLayout.equals(v)) {
            showTeachingTimeDialog();
        } else if (storageView.equals(v)) {
            // The prompt text is whatever the teaching-time view currently shows.
            if (TextUtils.isEmpty(minuteSetText)) {
                toast(teachingTimeView.getText().toString());
            } else if (TextUtils.isEmpty(timeSetText)) {
                toast(teachingTimeView.getText().toString());
            } else {
                showWaitDialog();
                submitTemplate();
            }
        } else if (submitView.equals(v)) {
            // Submitting needs at least one selected date and at least one slot; checks run in
            // that order and only the first failure is shown.
            if (TextUtils.isEmpty(selectedDatesText)) {
                toast(getResources().getString(R.string.please_select_the_appointment_date));
            } else if (TextUtils.isEmpty(minuteSetText)) {
                toast(teachingTimeView.getText().toString());
            } else if (TextUtils.isEmpty(timeSetText)) {
                toast(teachingTimeView.getText().toString());
            } else {
                showWaitDialog();
                submitSchedule();
            }
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the parent's setting.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return super.isStatusBarEnabled();
    }

    private void showStartDatePicker() {
        // The picker allows today through 31 December eighteen years ahead, a wider range than the
        // calendar's.
        DatePicker picker = new DatePicker(this);
        picker.setTitle(getResources().getString(R.string.dialog_start_date));
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        DateEntity start = new DateEntity();
        start.setYear(DateUtils.getCurrentYear());
        start.setMonth(DateUtils.getCurrentMonth());
        start.setDay(DateUtils.getCurrentDay());
        DateEntity end = new DateEntity();
        end.setYear(DateUtils.getCurrentYear() + 18);
        end.setMonth(12);
        end.setDay(31);
        wheelLayout.setRange(start, end);
        // A picked date updates both date labels and startDate; the chosen start and end times are
        // kept.
        picker.setOnDatePickedListener((year, month, day) -> {
            String monthStr = DateUtils.padZero(month);
            String dayStr = DateUtils.padZero(day);
            String date = year + "." + monthStr + "." + dayStr;
            startDateView.setText(date);
            endDateView.setText(date);
            startDate = year + "-" + monthStr + "-" + dayStr;
        });
        picker.show();
    }


    /**
     * The dialog cannot be dismissed by tapping outside. Confirm closes it and drops the builder,
     * and cancel has an empty handler.
     */
    private void showClearDialog() {
        messageDialogBuilder = new MessageDialog.Builder(getActivity());
        messageDialogBuilder.setMessage(getResources().getString(R.string.confirm_clear_data));
        messageDialogBuilder.setConfirm(getString(R.string.common_determine));
        messageDialogBuilder.setCancel(getString(R.string.common_cancel));
        messageDialogBuilder.setCancelable(false);
        messageDialogBuilder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                messageDialogBuilder = null;
            }

            @Override
            public void onCancel(BaseDialog dialog) {
            }
        });
        messageDialogBuilder.show();
    }

    /**
     * 显示老师上课时段设置
     */
    private void showTeachingTimeDialog() {
        // A new builder is created on every open and kept in the field so that showTimePicker can
        // write a picked start time back into this dialog.
        teachingTimeDialogBuilder = new TeachingTimeDialog.Builder(this);
        teachingTimeDialogBuilder.setTitleText(getString(R.string.schedule_teaching_time));
        teachingTimeDialogBuilder.setListener(new TeachingTimeDialog.TimeSelectListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String min, String startTime) {
                // Appends to timeList, minuteList and, through addTemplateTime, templateList in
                // that order, so the new slot has the same index in all three before the adapter
                // is refreshed.
                timeList.add(startTime);
                minuteList.add(min);
                addTemplateTime(min, startTime);
                minuteSetText = StringUtils.join(minuteList, ",");
                timeSetText = StringUtils.join(timeList, ",");
                templateAdapter.setData(templateList);

                Timber.tag(TAG).d("onAddTeachingTime分钟集合：%s", minuteSetText);
                Timber.tag(TAG).d("onAddTeachingTime时间集合：%s", timeSetText);
            }

            @Override
            public void onStartTimeClick(BaseDialog dialog) {
                // Sets teachingTimeMode so the picked time goes to this dialog instead of the
                // page's start or end field.
                endTimeSelecting = false;
                teachingTimeMode = true;
                showTimePicker();
            }

            @Override
            public void onCloseClick(BaseDialog dialog) {
                TeachingTimeDialog.TimeSelectListener.super.onCloseClick(dialog);
            }
        });

            teachingTimeDialogBuilder.show();
    }

        /**
         * Picks the title and default hour and minute from the mode flags, then opens a wheel time
         * picker and routes the result by the same flags. In end mode the default is startTime
         * plus 45 minutes from DateUtils.plusMinutes, falling back to the current time if that
         * comes back empty. In start mode the default is startTime, or the current time if none is
         * set.
         */
        private void showTimePicker () {
            String title;
            int hour, minute;
            if (endTimeSelecting) {
                title = getResources().getString(R.string.dialog_end_time);
                String defaultTime;
                try {
                    defaultTime = DateUtils.plusMinutes(startTime,
                            45, "HH:mm");
                } catch (ParseException e) {
                    // A ParseException from the start time is rethrown unchecked, so an unparsable
                    // startTime ends the click with a RuntimeException.
                    throw new RuntimeException(e);
                }
                if (!TextUtils.isEmpty(defaultTime)) {
                    hour = Integer.parseInt(DateUtils.getHour(defaultTime));
                    minute = Integer.parseInt(DateUtils.getMinute(defaultTime));
                } else {
                    hour = DateUtils.getCurrentHour();
                    minute = DateUtils.getCurrentMinute();
                }
            } else {
                title = getResources().getString(R.string.start_time);
                if (!TextUtils.isEmpty(startTime)) {
                    hour = Integer.parseInt(DateUtils.getHour(startTime));
                    minute = Integer.parseInt(DateUtils.getMinute(startTime));
                } else {
                    hour = DateUtils.getCurrentHour();
                    minute = DateUtils.getCurrentMinute();
                }
            }
            TimePicker picker = new TimePicker(this);
            picker.setTitle(title);
            TimeWheelLayout timeWheelLayout = picker.getWheelLayout();
            // The mode value 0 is passed straight to the wheel layout.
            timeWheelLayout.setTimeMode(0);
            TimeEntity defaultValue = new TimeEntity();
            defaultValue.setHour(hour);
            defaultValue.setMinute(minute);
            timeWheelLayout.setDefaultValue(defaultValue);
            picker.setOnTimePickedListener(new OnTimePickedListener() {
                @Override
                public void onTimePicked(int hour, int minute, int second) {
                    // Hour and minute each go through DateUtils.padZero, giving the same HH:mm
                    // shape stored in startTime and endTime.
                    String time = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
                    if (teachingTimeMode) {
                        if (teachingTimeDialogBuilder != null) {
                            teachingTimeDialogBuilder.setStartTime(time);
                        }
                    } else {
                        if (endTimeSelecting) {
                            // An end time is stored only when DateUtils.checkInterval accepts it
                            // against startTime with 45 as the limit; otherwise a toast says the
                            // gap must be at least 45 minutes and the old value stays.
                            if (DateUtils.checkInterval(startTime, time, 45)) {
                                endTimeView.setText(time);
                                endTime = time;
                            } else {
                                toast("间隔时间不少于45分钟");
                            }
                        } else {
                            // When DateUtils.isBeforeToday is true for startDate, the new start
                            // time must pass checkInterval against the current startTime with 0 as
                            // the limit, or a toast says the time has expired.
                            if (DateUtils.isBeforeToday(startDate)) {
                                if (DateUtils.checkInterval(startTime, time, 0)) {
                                    startTimeView.setText(time);
                                    startTime = time;
                                    // Changing the start time clears the end time to the
                                    // duration_empty text, so the generate button asks for a new
                                    // end time.
                                    endTimeView.setText(getString(R.string.duration_empty));
                                    endTime = getString(R.string.duration_empty);
                                } else {
                                    toast("时间已过期");
                                }
                            } else {
                                startTimeView.setText(time);
                                startTime = time;
                                endTimeView.setText(getString(R.string.duration_empty));
                                endTime = getString(R.string.duration_empty);
                            }
                        }
                    }
                }
            });
            picker.show();
        }

        /**
         * Fetches the appointment data for monthText. uid and tid both carry the user's id. It is
         * called from initData and from every month change after setup.
         */
        private void loadAppointments () {
            ScheduleAppointmentApi api = new ScheduleAppointmentApi();
            api.setUid(userId);
            api.setTid(userId);
            api.setToken(token);
            api.setYm(monthText);
            EasyHttp.post(this)
                    .api(api)
                    .request(new OnHttpListener<HttpData<ScheduleAppointmentApi.Bean>>() {
                        @Override
                        public void onHttpFail(Throwable throwable) {
                            Timber.tag(TAG).d("请求获取已经预约日期API接口失败原因：%s", throwable.getMessage());
                            toast(throwable.getMessage());
                            dismissWaitDialog();
                        }

                        @Override
                        public void onHttpSuccess(HttpData<ScheduleAppointmentApi.Bean> result) {
                            // Also dismisses when no wait dialog is showing, since
                            // dismissWaitDialog checks isShowing first.
                            dismissWaitDialog();
                            if (result != null && result.getCode() == 200 && result.getData() != null) {
                                ScheduleAppointmentApi.Bean data = result.getData();
                                // Only a successful result with data is used. proximo decides
                                // whether forward paging is allowed.
                                hasMoreClasses = data.getProximo();
                                prebookList = data.getPrebook();
                                // The listener is installed again on every successful load. It
                                // reads the field hasMoreClasses when a week changes, not the
                                // value from this load. When there are no more classes, it walks
                                // the week's days and turns week scrolling off at the first day
                                // SdkUtils.isDateMarked reports as marked. For each unmarked day
                                // before that, scrolling is turned on.
                                calendarView.setOnWeekChangeListener(calendars -> {
                                    LogUtils.eTag(TAG, "周视图滑动监听：" + new Gson().toJson(calendars));
                                    for (Calendar c : calendars) {
                                        if (!hasMoreClasses) {
                                            if (SdkUtils.isDateMarked(c)) {
                                                calendarView.setWeekViewScrollable(hasMoreClasses);
                                                break;
                                            } else {
                                                calendarView.setWeekViewScrollable(true);
                                            }
                                        }
                                    }
                                });
                                calendarView.setMonthViewScrollable(hasMoreClasses);
                                // Schemes are set only when the list has entries; an empty or null
                                // list leaves the calendar's current schemes unchanged.
                                if (prebookList != null && prebookList.size() != 0) {
                                    setCalendarSchemes(prebookList);
                                }
                            }
                        }
                    });
        }

        /**
         * Skipped while the activity is finishing. If dismiss throws, the reference is dropped so
         * that the next showWaitDialog builds a fresh dialog.
         */
        public void dismissWaitDialog () {
            if (!isFinishing()) {
                try {
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                } catch (Exception e) {
                    waitDialog = null;
                    e.printStackTrace();
                }
            }
        }

        /**
         * Creates the dialog lazily and reuses it. A dialog that is already showing is dismissed
         * and shown again, so repeated calls leave one visible dialog.
         */
        public void showWaitDialog () {
            if (!isFinishing()) {
                if (waitDialog == null) {
                    waitDialog = new WaitDialog.Builder(this)
                            .setMessage(getString(R.string.common_loading))
                            .create();
                }
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                waitDialog.show();
            }
        }

        /**
         * Sends the single-day range built in onClick as "yyyy-MM-dd HH:mm" strings. On code 200
         * it sets result 1019 but, unlike submitSchedule, keeps the screen open. Other codes show
         * the server message, and a null result only closes the wait dialog.
         */
        public void submitSystemSchedule () {
            ScheduleSystemApi api = new ScheduleSystemApi();
            api.setToken(token);
            api.setUid(userId);
            api.setStartDate(startDateTime);
            api.setEndDate(endDateTime);
            EasyHttp.post(this)
                    .api(api)
                    .request(new OnHttpListener<HttpData<ScheduleSystemApi.Bean>>() {
                        @Override
                        public void onHttpFail(Throwable e) {
                            Timber.tag(TAG).d("请求系统加课API接口失败原因：%s", e.getMessage());
                            toast(e.getMessage());
                            dismissWaitDialog();
                        }

                        @Override
                        public void onHttpSuccess(HttpData<ScheduleSystemApi.Bean> result) {
                            dismissWaitDialog();
                            if (result != null && result.getCode() == 200) {
                                setResult(1019);
                            } else if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }

        /**
         * Sends the three comma-joined strings built from the selected dates and the parallel slot
         * lists. On code 200 it sets result 1019 and closes the screen, and otherwise it shows the
         * server message.
         */
        private void submitSchedule () {
            ScheduleAddApi api = new ScheduleAddApi();
            api.setUid(userId);
            api.setToken(token);
            api.setDates(selectedDatesText);
            api.setMins(minuteSetText);
            api.setTimes(timeSetText);
            EasyHttp.post(this)
                    .api(api)
                    .request(new OnHttpListener<HttpData<ScheduleAddApi.Bean>>() {
                        @Override
                        public void onHttpFail(Throwable e) {
                            Timber.tag(TAG).d("请求添加约课安排API接口失败原因：%s", e.getMessage());
                            toast(e.getMessage());
                            dismissWaitDialog();
                        }

                        @Override
                        public void onHttpSuccess(HttpData<ScheduleAddApi.Bean> result) {
                            dismissWaitDialog();
                            if (result != null && result.getCode() == 200) {
                                setResult(1019);
                                finish();
                            } else if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }

        /**
         * Saves only the slot strings as a template, without dates; the page is reset on success
         * as described below.
         */
        private void submitTemplate () {
            ScheduleTemplateAddApi api = new ScheduleTemplateAddApi();
            api.setUid(userId);
            api.setToken(token);
            api.setMins(minuteSetText);
            api.setTimes(timeSetText);
            EasyHttp.post(this)
                    .api(api)
                    .request(new OnHttpListener<HttpData<ScheduleTemplateAddApi.Bean>>() {
                        @Override
                        public void onHttpFail(Throwable e) {
                            Timber.tag(TAG).d("请求添加约课模板API接口失败原因：%s", e.getMessage());
                            toast(e.getMessage());
                            dismissWaitDialog();
                        }

                        @Override
                        public void onHttpSuccess(HttpData<ScheduleTemplateAddApi.Bean> result) {
                            dismissWaitDialog();
                            if (result != null && result.getCode() == 200) {
                                // After the template is saved, the slots, dates and their joined
                                // strings are all cleared together. The calendar is reset with clearMultiSelect()
                                // so its marks match the empty date list.
                                templateList.clear();
                                templateAdapter.setData(templateList);
                                timeSetText = "";
                                minuteSetText = "";
                                selectedDatesText = "";
                                timeList.clear();
                                minuteList.clear();
                                selectedDateList.clear();
                                calendarView.clearMultiSelect();
                            } else if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }

        /**
         * Fetches the saved template and replaces the current slots with it. Slots added locally
         * before the call are discarded.
         */
        private void loadTemplates () {
            ScheduleTemplateApi api = new ScheduleTemplateApi();
            api.setUid(userId);
            api.setToken(token);
            EasyHttp.post(this)
                    .api(api)
                    .request(new OnHttpListener<HttpListData<ScheduleTemplateApi.Bean>>() {
                        @Override
                        public void onHttpFail(Throwable e) {
                            Timber.tag(TAG).d("请求获取约课模板API接口失败原因：%s", e.getMessage());
                            toast(e.getMessage());
                            dismissWaitDialog();
                        }

                        @Override
                        public void onHttpSuccess(HttpListData<ScheduleTemplateApi.Bean> result) {
                            dismissWaitDialog();
                            if (result != null && result.getCode() == 200) {
                                // templateList now refers to the list from the response, so later
                                // addTemplateTime calls append to that same list.
                                templateList = result.getData();
                                templateAdapter.setData(templateList);

                                // Both parallel lists are rebuilt from the beans in order, using
                                // each bean's start time and its int minute count, so they line up
                                // with the adapter rows again.
                                timeList.clear();
                                minuteList.clear();
                                for (ScheduleTemplateApi.Bean bean : templateList) {
                                    timeList.add(bean.getStartTime());
                                    minuteList.add(String.valueOf(bean.getMin()));
                                }
                                minuteSetText = StringUtils.join(minuteList, ",");
                                timeSetText = StringUtils.join(timeList, ",");

                                Timber.tag(TAG).d("获取约课模板API分钟集合：%s", minuteSetText);
                                Timber.tag(TAG).d("获取约课模板API时间集合：%s", timeSetText);

                            } else if (result != null) {
                                toast(result.getMessage());
                            }
                        }
                    });
        }

        /**
         * Turns each prebook entry into a scheme day and hands the whole map to the calendar in
         * one call. optional 1 marks "reducible" and optional 0 marks "about full", both in the
         * main color. optional -1 marks a space in gray, optional 2 marks "selected" in the light
         * main color, and any other value is skipped.
         */
        public void setCalendarSchemes (List<ScheduleAppointmentApi.Bean.PrebookBean> courseBeans){
            Map<String, Calendar> map = new HashMap<>(courseBeans.size());
            for (ScheduleAppointmentApi.Bean.PrebookBean prebookBean : courseBeans) {
                prebookBean.getProximo();
                int optional = prebookBean.getOptional();
                String y = prebookBean.getY();
                String m = prebookBean.getM();
                String d = prebookBean.getD();
                // The year, month and day arrive as strings; a non-numeric value makes
                // Integer.parseInt throw and stops the whole update.
                int year = Integer.parseInt(y);
                int month = Integer.parseInt(m);
                int day = Integer.parseInt(d);

                if (optional == 1) {
                    // The key is the toString of a separate Calendar for the same day, and the
                    // value is the Calendar that is actually drawn. If two entries give the same
                    // key, the later one replaces the earlier in the HashMap.
                    map.put(createCalendarScheme(year, month, day,
                            ContextCompat.getColor(this, R.color.app_color_black_text), getString(R.string.reducible)).toString(),
                            createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_main), getString(R.string.reducible)));
                } else if (optional == 0) {
                    map.put(createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_black_text), getString(R.string.about_full)).toString(),
                            createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_main), getString(R.string.about_full)));
                } else if (optional == -1) {
                    map.put(createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_black_text), getString(R.string.space)).toString(),
                            createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_gray_text), getString(R.string.space)));
                } else if (optional == 2) {
                    map.put(createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_main_light), getString(R.string.selected)).toString(),
                            createCalendarScheme(year, month, day,
                                    ContextCompat.getColor(this, R.color.app_color_main_light), getString(R.string.selected)));
                }
            }
            calendarView.setSchemeDate(map);
        }
    }
