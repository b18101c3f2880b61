package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the CalendarView library's calendar view (not served): one month at a time, six
 * weeks from Sunday, drawn by the month view class named in the layout's month_view attribute.
 * Several days can be selected: a tap on a day goes first to the intercept listener, then is
 * checked against the range, then toggles the day's selection up to the maximum size. Pages turn
 * only through scrollToPre/scrollToNext (there is no swipe paging and no week view here).
 */
public class CalendarView extends FrameLayout {

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int year = today.get(java.util.Calendar.YEAR);
    private int month = today.get(java.util.Calendar.MONTH) + 1;
    private int minDate = 19710101;
    private int maxDate = 20551231;
    private int maxMultiSelectSize = Integer.MAX_VALUE;
    private final List<Calendar> selected = new ArrayList<>();
    private Map<String, Calendar> schemes;
    private BaseView monthView;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarMultiSelectListener multiSelectListener;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, app.zenrenia.com.R.styleable.CalendarView);
        String monthViewClass = array.getString(app.zenrenia.com.R.styleable.CalendarView_month_view);
        array.recycle();
        if (monthViewClass != null) {
            try {
                monthView = (BaseView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
            monthView.setOnCalendarClickListener(this::onDayClick);
            addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            showMonth();
        }
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Days are selected several at a time here, so single selections are never reported. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
    }

    /** There is no week view here, so no week is ever changed to. */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
    }

    /** Without swipe paging there is nothing to lock. */
    public void setMonthViewScrollable(boolean scrollable) {
    }

    /** Without a week view there is nothing to lock. */
    public void setWeekViewScrollable(boolean scrollable) {
    }

    /** The days that can be selected, both ends included; months (1-12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = (minYear * 100 + minMonth) * 100 + minDay;
        maxDate = (maxYear * 100 + maxMonth) * 100 + maxDay;
    }

    public void setMaxMultiSelectSize(int maxSize) {
        maxMultiSelectSize = maxSize;
    }

    /** Marks the days whose "yyyyMMdd" keys the map holds with the schemes of its values. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        showMonth();
    }

    public void clearMultiSelect() {
        selected.clear();
        showMonth();
    }

    public void scrollToPre() {
        turnMonth(-1);
    }

    public void scrollToNext() {
        turnMonth(1);
    }

    /** Turns to the month before or after, unless that month lies wholly outside the range. */
    private void turnMonth(int step) {
        int newYear = year + (month + step - 1 + 12) / 12 - 1;
        int newMonth = (month + step - 1 + 12) % 12 + 1;
        int first = (newYear * 100 + newMonth) * 100 + 1;
        if (first + 30 < minDate || first > maxDate) {
            return;
        }
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void showMonth() {
        if (monthView == null) {
            return;
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(day.get(java.util.Calendar.YEAR));
            calendar.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setCurrentMonth(calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.getYear() == getCurYear() && calendar.getMonth() == getCurMonth()
                    && calendar.getDay() == getCurDay());
            Calendar scheme = schemes == null ? null : schemes.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            days.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setItems(days);
        monthView.setSelectedCalendars(selected);
    }

    private void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        int date = (calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay();
        if (date < minDate || date > maxDate) {
            if (multiSelectListener != null) {
                multiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            }
            return;
        }
        if (!selected.remove(calendar)) {
            if (selected.size() >= maxMultiSelectSize) {
                if (multiSelectListener != null) {
                    multiSelectListener.onMultiSelectOutOfSize(calendar, maxMultiSelectSize);
                }
                return;
            }
            selected.add(calendar);
        }
        monthView.setSelectedCalendars(selected);
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(calendar, selected.size(), maxMultiSelectSize);
        }
    }
}
