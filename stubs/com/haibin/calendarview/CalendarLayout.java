package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Replacement for the CalendarView library's CalendarLayout (not served): the calendar view with
 * the content below it.
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Unlike the library's layout, this one folds nothing on drag.
     */
    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
