/*
 * Three equal-width wheels; setRange, setDateFormatter and each wheel change call updateWheels. It
 * keeps the month inside the range's bounds for the chosen year, and the day inside the range or
 * the month's length. When a formatter is set, it then relabels every wheel. For example, with the
 * range starting 2020-03-15 and year 2020, month runs 3-12, and in March day runs 15-31. Only a
 * change the user makes on a wheel reaches the listener.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Replacement for AndroidPicker's DateWheelLayout (not served): year, month and day wheels on the
 * framework's NumberPicker, kept inside a date range; each change is reported as the whole date.
 */
public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private DateFormatter formatter;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 0: year, month and day; 1: year and month; 2: month and day.
     */
    public void setDateMode(int mode) {
        yearWheel.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        updateWheels();
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity current) {
        this.start = start;
        this.end = end;
        yearWheel.setDisplayedValues(null);
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setValue(current.getYear());
        updateWheels();
        monthWheel.setValue(current.getMonth());
        updateWheels();
        dayWheel.setValue(current.getDay());
        updateWheels();
    }

    /** The range, with the wheels at its start. */
    public void setRange(DateEntity start, DateEntity end) {
        setRange(start, end, start);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void onWheelChanged() {
        updateWheels();
        if (listener != null) {
            listener.onDateSelected(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
        }
    }

    /** Keeps the month and day wheels inside the range and the chosen month. */
    private void updateWheels() {
        int year = yearWheel.getValue();
        int minMonth = year == start.getYear() ? start.getMonth() : 1;
        int maxMonth = year == end.getYear() ? end.getMonth() : 12;
        setBounds(monthWheel, minMonth, maxMonth);
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int maxDay = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setBounds(dayWheel, minDay, maxDay);
        if (formatter != null) {
            label(yearWheel, 0);
            label(monthWheel, 1);
            label(dayWheel, 2);
        }
    }

    private static void setBounds(NumberPicker wheel, int min, int max) {
        int value = Math.max(min, Math.min(max, wheel.getValue()));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    private void label(NumberPicker wheel, int kind) {
        String[] labels = new String[wheel.getMaxValue() - wheel.getMinValue() + 1];
        for (int i = 0; i < labels.length; i++) {
            int value = wheel.getMinValue() + i;
            labels[i] = kind == 0 ? formatter.formatYear(value)
                    : kind == 1 ? formatter.formatMonth(value) : formatter.formatDay(value);
        }
        wheel.setDisplayedValues(labels);
    }
}
