package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Replacement for CalendarView's week view where several days can be selected (the library is not
 * served): one row of seven days, each drawn through the hooks below at its cell's left edge x.
 */
public abstract class MultiWeekView extends BaseView {

    public MultiWeekView(Context context) {
        super(context);
    }

    /**
     * Draws a selected day; isSelectedPre/isSelectedNext tell whether the days before and after it
     * are selected too. Returns true to have the day's scheme drawn over it.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected int getRows() {
        return mItems.isEmpty() ? 0 : 1;
    }

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                         boolean isSelectedPre, boolean isSelectedNext) {
        return onDrawSelected(canvas, calendar, x, hasScheme, isSelectedPre, isSelectedNext);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        onDrawScheme(canvas, calendar, x, isSelected);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
