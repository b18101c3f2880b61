package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Replacement for CalendarView's day grid (the library is not served): the days it is given are
 * laid out in rows of seven, and each is drawn through the subclass's hooks: the selected look,
 * then the scheme (when the day has one, and for a selected day only when the selected hook asks
 * for it), then the day's text. The calendar that hosts the view hands it its days
 * ({@link #setItems}), the selected ones ({@link #setSelectedCalendars}) and a listener for taps
 * on a day ({@link #setOnCalendarClickListener}).
 */
public abstract class BaseView extends View {

    /** A tap on a day. */
    public interface OnCalendarClickListener {
        void onCalendarClick(Calendar calendar);
    }

    /** Text of days in the month on show, of today, and of days of other months. */
    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mCurDayTextPaint = new Paint();
    protected final Paint mOtherMonthTextPaint = new Paint();
    /** Fill of a selected day. */
    protected final Paint mSelectedPaint = new Paint();

    /** Size of one day's cell, and the baseline of its text from the cell's top. */
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /** The days on show, in order, seven a row. */
    protected final List<Calendar> mItems = new ArrayList<>();

    private final List<Calendar> selected = new ArrayList<>();
    private OnCalendarClickListener listener;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mCurDayTextPaint, mOtherMonthTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        // These text colours are fixed here, whereas the library takes them from the
        // CalendarView's attributes.
        mCurMonthTextPaint.setColor(0xff111111);
        mCurDayTextPaint.setColor(0xffff0000);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    public void setItems(Collection<Calendar> items) {
        mItems.clear();
        mItems.addAll(items);
        requestLayout();
        invalidate();
    }

    public void setSelectedCalendars(Collection<Calendar> calendars) {
        selected.clear();
        selected.addAll(calendars);
        invalidate();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** Whether the day is one of the selected ones. */
    protected boolean isCalendarSelected(Calendar calendar) {
        return selected.contains(calendar);
    }

    /** Called before each drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Rows of days on show. */
    protected int getRows() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : getRows() * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = getRows();
        if (rows == 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = isCalendarSelected(calendar);
            if (isSelected) {
                boolean isSelectedPre = i > 0 && isCalendarSelected(mItems.get(i - 1));
                boolean isSelectedNext = i < mItems.size() - 1 && isCalendarSelected(mItems.get(i + 1));
                if (drawSelected(canvas, calendar, x, y, hasScheme, isSelectedPre, isSelectedNext) && hasScheme) {
                    drawScheme(canvas, calendar, x, y, true);
                }
            } else if (hasScheme) {
                drawScheme(canvas, calendar, x, y, false);
            }
            drawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** The selected look of one cell; true to draw its scheme over it too. */
    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelectedPre, boolean isSelectedNext);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size()) {
                performClick();
                if (listener != null) {
                    listener.onCalendarClick(mItems.get(index));
                }
            }
        }
        return true;
    }
}
