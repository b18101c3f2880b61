package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Replacement for CalendarView's month view where several days can be selected (the library is
 * not served): a month's days in rows of seven, each drawn through the hooks below at its cell's
 * top-left corner (x, y).
 */
public abstract class MultiMonthView extends BaseView {

    public MultiMonthView(Context context) {
        super(context);
    }

    /**
     * Draws a selected day; isSelectedPre/isSelectedNext tell whether the days before and after it
     * are selected too. Returns true to have the day's scheme drawn over it.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                         boolean isSelectedPre, boolean isSelectedNext) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme, isSelectedPre, isSelectedNext);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onDrawScheme(canvas, calendar, x, y, isSelected);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
