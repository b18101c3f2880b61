/*
 * Draws a single-selection month calendar in which the selected cell is filled with the main color
 * and its day number turns white. Cells with a scheme get a fixed background and their raw scheme
 * string as a label, drawn with paints colored only in the constructor. The base view calls the
 * three draw callbacks for each cell.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class CustomSingleMonthView extends MultiMonthView {
    private final Paint mSchemeBasicPaint = new Paint();
    private final Paint mTextPaint = new Paint();
    /**
     * Inset on every side of the drawn rectangles, 4 dp in pixels.
     */
    private final int mPadding;

    /**
     * 自定义月视图
     *
     * @param context context
     */
    public CustomSingleMonthView(Context context) {
        super(context);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xff333333);
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setTextSize(dpToPx(context, 11));

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        mPadding = dpToPx(getContext(), 4);
    }

    /**
     * Rounds dp to the nearest pixel; 4 dp at density 3 gives 12.5, truncated to 12.
     */
    private static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    @Override
    public void onPreviewHook() {
    }

    /**
     * Paints are not recolored here, so every scheme background and label keeps its constructor
     * color; the label is the scheme string itself.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        String scheme = calendar.getScheme();
        int cx = x + mItemWidth / 2;
        int top = mItemHeight / 10;
        canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSchemeBasicPaint);
        canvas.drawText(scheme, cx, y + mTextBaseLine + top, mTextPaint);
    }

    /**
     * Fills the selected cell with the main color, inset by mPadding on every side.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int right = x + mItemWidth - mPadding;
        int bottom = y + mItemHeight - mPadding;
        int color = ContextCompat.getColor(getContext(), R.color.app_color_main);

        mSelectedPaint.setColor(color);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding, y + mPadding, right, bottom, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 6;

        int curMonthTextColor = 0;
        int curDayTextColor = 0;
        int otherMonthTextColor = 0;

        // When not selected, only today's number is red, because mCurDayTextPaint is used only for
        // the current day. Other days in the month are black, and days from other months use the
        // hint color.
        if (!isSelected) {
            if (calendar.isCurrentDay()) {
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_red_text);
            } else {
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
            }
            curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        } else {
            // Selected cells print white over the main-color fill from onDrawSelected.
            curMonthTextColor = ContextCompat.getColor(getContext(), R.color.white);
            curDayTextColor = ContextCompat.getColor(getContext(), R.color.white);
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.white);
        }
        mCurMonthTextPaint.setColor(curMonthTextColor);
        mCurDayTextPaint.setColor(curDayTextColor);
        mOtherMonthTextPaint.setColor(otherMonthTextColor);
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                y + top + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
