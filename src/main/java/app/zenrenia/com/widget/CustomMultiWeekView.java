/*
 * Draws each cell of a multi-select week row with the same scheme-driven color rules as the month
 * view. The base view passes only x, so every rectangle and baseline is measured from the top of
 * the row. For each cell, onDrawSelected and onDrawScheme fill the same inset rectangle, and
 * onDrawText prints the day number above a label. In onDrawScheme the label is the scheme variable
 * itself, reassigned in some branches. As a result, reducible, about-full and unmatched days print
 * their own scheme string.
 */
package app.zenrenia.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiWeekView;

public class CustomMultiWeekView extends MultiWeekView {
    /**
     * Background fill paint, recolored on every onDrawScheme call.
     */
    private final Paint mSchemeBasicPaint = new Paint();
    /**
     * Label paint, 11 dp and centered, recolored per cell.
     */
    private final Paint mTextPaint = new Paint();
    /**
     * Inset on every side of the drawn rectangles, 4 dp in pixels.
     */
    private final int mPadding;
    private final int mW;
    private final int mH;

    /**
     * 自定义周视图
     *
     * @param context context
     */
    public CustomMultiWeekView(Context context) {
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
        mH = dpToPx(getContext(), 2);
        mW = dpToPx(getContext(), 8);
    }

    /**
     * Nearest-pixel conversion; 4 dp at density 2 gives 8.5, truncated to 8.
     */
    private static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * No preparation is done before drawing; all values are read in the draw callbacks.
     */
    @Override
    public void onPreviewHook() {
    }

    /**
     * Chooses the label, its color and the background from the scheme, then fills the inset cell
     * and draws the label below the day number.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        String reducible = getResources().getString(R.string.reducible);
        String about_full = getResources().getString(R.string.about_full);
        String selected = getResources().getString(R.string.selected);
        String unselected = getResources().getString(R.string.unselected);
        String scheduled = getResources().getString(R.string.scheduled);
        // Logs the date and selection state at error level on each scheme draw.
        LogUtils.e("onDrawScheme" + "日期：" + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "日期是否选中：" + isCalendarSelected(calendar));
        int cx = x + mItemWidth / 2;
        // The label sits one tenth of the cell height below the baseline, e.g. 6 px when
        // mItemHeight is 60.
        int top = mItemHeight / 10;

        String scheme = calendar.getScheme();
        int color = 0;
        int schemeColor = 0;
        // 根据标记类型确定文字、文字颜色和背景颜色
        if (TextUtils.equals(scheme, reducible)) {
            // The reducible scheme keeps its own string as the label, drawn in the main color on
            // white.
            color = ContextCompat.getColor(getContext(), R.color.app_color_main);
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        } else if (TextUtils.equals(scheme, about_full)) {
            color = ContextCompat.getColor(getContext(), R.color.app_color_gray_text);
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        } else if (TextUtils.equals(scheme, selected)) {
            // Selected days show the reducible string; the background is the day's scheme color,
            // and the label is red, main or white to contrast with white, main_light or main_text.
            scheme = getResources().getString(R.string.reducible);
            schemeColor = calendar.getSchemeColor();
            if (schemeColor == ContextCompat.getColor(getContext(), R.color.white)) {
                color = ContextCompat.getColor(getContext(), R.color.app_color_red_text);
            } else if (schemeColor == ContextCompat.getColor(getContext(), R.color.app_color_main_light)) {
                color = ContextCompat.getColor(getContext(), R.color.app_color_main);
            } else if (schemeColor == ContextCompat.getColor(getContext(), R.color.app_color_main_text)) {
                color = ContextCompat.getColor(getContext(), R.color.white);
            }
        } else if (TextUtils.equals(scheme, unselected)) {
            // Unselected days also show the reducible string; the label stays red if the scheme
            // color is red text, otherwise it uses the main color, on white.
            scheme = getResources().getString(R.string.reducible);
            int tempColor = calendar.getSchemeColor();
            if (tempColor == ContextCompat.getColor(getContext(), R.color.app_color_red_text)) {
                color = tempColor;
            } else {
                color = ContextCompat.getColor(getContext(), R.color.app_color_main);
            }
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        } else if (TextUtils.equals(scheme, scheduled)) {
            // Scheduled days on white are relabeled reducible and drawn like reducible days; on
            // main_text they keep the scheduled label in white over main_light.
            scheme = getResources().getString(R.string.scheduled);
            schemeColor = calendar.getSchemeColor();
            if (schemeColor == ContextCompat.getColor(getContext(), R.color.white)){
                scheme = getResources().getString(R.string.reducible);
                color = ContextCompat.getColor(getContext(), R.color.app_color_main);
                schemeColor = ContextCompat.getColor(getContext(), R.color.white);
            } else if (schemeColor == ContextCompat.getColor(getContext(), R.color.app_color_main_text)) {
                color = ContextCompat.getColor(getContext(), R.color.white);
                schemeColor = ContextCompat.getColor(getContext(), R.color.app_color_main_light);
            }
        } else {
            // Unmatched schemes draw their own string in the hint color on white.
            color = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        }

        mTextPaint.setColor(color);
        mSchemeBasicPaint.setColor(schemeColor);

        // No y offset, since the row's cells share the view's height; with mItemHeight 60 and
        // mPadding 8 the rectangle spans 8 to 52 vertically.
        int cy = mPadding;
        canvas.drawRect(x + mPadding, cy, x + mItemWidth - mPadding, mItemHeight - mPadding, mSchemeBasicPaint);
        // Draws the possibly reassigned scheme string as the label.
        canvas.drawText(scheme, cx, mTextBaseLine + top, mTextPaint);
    }

    /**
     * Fills the selected cell white with the same bounds as onDrawScheme, and returns true so the
     * base view still draws the scheme on top.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        LogUtils.e("onDrawSelected" + "日期：" + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "日期是否选中：" + isCalendarSelected(calendar));

        int right = x + mItemWidth - mPadding;
        int bottom = mItemHeight - mPadding;
        int color = ContextCompat.getColor(getContext(), R.color.white);

        mSelectedPaint.setColor(color);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding, mPadding, right, bottom, mSelectedPaint);
        return true;
    }

    /**
     * Colors three paints from the scheme and scheme color, then prints the day number with
     * today's, the current month's or the other-month paint, in that order of checks.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Lifts the number one sixth of the cell height above the baseline, 10 px when mItemHeight
        // is 60.
        int top = -mItemHeight / 6;

        int curMonthTextColor = 0;
        int curDayTextColor = 0;
        int otherMonthTextColor = 0;
        String scheme = calendar.getScheme();
        String reducible = getResources().getString(R.string.reducible);
        String about_full = getResources().getString(R.string.about_full);
        String selected = getResources().getString(R.string.selected);
        String unselected = getResources().getString(R.string.unselected);
        String scheduled = getResources().getString(R.string.scheduled);
        // 根据标记类型确定日期文字颜色
        if (TextUtils.equals(scheme, reducible)) {
            curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
            curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        } else if (TextUtils.equals(scheme, about_full)) {
            curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_gray_text);
            curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_gray_text);
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        } else if (TextUtils.equals(scheme, selected)) {
            // Selected numbers match the background chosen in onDrawScheme: red on white, black
            // text on main_light, white on main_text.
            if (calendar.getSchemeColor() == ContextCompat.getColor(getContext(), R.color.white)){
                curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_red_text);
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_red_text);
            } else if (calendar.getSchemeColor() == ContextCompat.getColor(getContext(), R.color.app_color_main_light)){
                curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black_text);
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black_text);
            } else if (calendar.getSchemeColor() == ContextCompat.getColor(getContext(), R.color.app_color_main_text)){
                curMonthTextColor = ContextCompat.getColor(getContext(), R.color.white);
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.white);
            }
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        } else if (TextUtils.equals(scheme, unselected)) {
            // Unselected numbers are drawn directly in the scheme color.
            curMonthTextColor = calendar.getSchemeColor();
            curDayTextColor = calendar.getSchemeColor();
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        } else if (TextUtils.equals(scheme, scheduled)) {
            // Scheduled days on white use black; on main_text every paint, including the
            // other-month one, turns white.
            if (calendar.getSchemeColor() == ContextCompat.getColor(getContext(), R.color.white)) {
                curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_black);
                otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            } else if (calendar.getSchemeColor() == ContextCompat.getColor(getContext(), R.color.app_color_main_text)) {
                curMonthTextColor = ContextCompat.getColor(getContext(), R.color.white);
                curDayTextColor = ContextCompat.getColor(getContext(), R.color.white);
                otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.white);
            }
        } else {
            // Unmatched schemes draw all numbers in the hint color.
            curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        }
        mCurMonthTextPaint.setColor(curMonthTextColor);
        mCurDayTextPaint.setColor(curDayTextColor);
        mOtherMonthTextPaint.setColor(otherMonthTextColor);
        // No y term: the baseline is measured from the top of the row.
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                top + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
