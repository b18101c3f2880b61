/*
 * Draws each day cell of a multi-select month calendar, picking a label, a label color and a cell
 * background from the day's scheme string and scheme color. The base calendar view calls
 * onDrawSelected, onDrawScheme and onDrawText for each cell. The first two fill the same inset
 * rectangle, and onDrawText then prints the day number above the label. Schemes are matched
 * against string resources, so whatever sets schemes on Calendar objects must use those resource
 * strings and the scheme colors tested here. The paints and padding are set up once in the
 * constructor, and the draw calls recolor them for each cell.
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
import com.haibin.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {
    /**
     * Fill paint for the cell background in onDrawScheme; its color is replaced on every call.
     */
    private final Paint mSchemeBasicPaint = new Paint();
    /**
     * Paint for the scheme label under the day number: 11 dp, centered on cx, with its color set
     * per cell.
     */
    private final Paint mTextPaint = new Paint();
    /**
     * Inset in pixels applied to all four sides of every drawn rectangle, computed once from 4 dp.
     */
    private final int mPadding;

    /**
     * 自定义月视图
     *
     * @param context context
     */
    public CustomMultiMonthView(Context context) {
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
     * Rounds dp to the nearest whole pixel by adding 0.5 before truncating; 4 dp at density 2.75
     * gives 11.0 + 0.5 = 11.5, cast to 11, while at density 3 it gives 12.5, cast to 12.
     */
    private static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Nothing is prepared ahead of drawing; every value this view needs is read inside the draw
     * callbacks.
     */
    @Override
    public void onPreviewHook() {
    }

    /**
     * Chooses the label text, its color and the background color from the day's scheme, then fills
     * the inset cell and draws the label below the day number.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Resource strings the scheme is compared with; a scheme matching none of them, null
        // included, falls through to the final else branch.
        String reducible = getResources().getString(R.string.reducible);
        String about_full = getResources().getString(R.string.about_full);
        String selected = getResources().getString(R.string.selected);
        String unselected = getResources().getString(R.string.unselected);
        String scheduled = getResources().getString(R.string.scheduled);
        // Logs the date and its selection state at error level on every scheme draw.
        LogUtils.e("onDrawScheme" + "日期：" + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "日期是否选中：" + isCalendarSelected(calendar));
        int cx = x + mItemWidth / 2;
        // Moves the label one tenth of the cell height below the shared baseline; with mItemHeight
        // 120 it sits 12 px below, while onDrawText lifts the day number 20 px above.
        int top = mItemHeight / 10;
        int color = 0;
        String text = "";
        String scheme = calendar.getScheme();
        int schemeColor = 0;
        // 根据标记类型确定文字、文字颜色和背景颜色
        if (TextUtils.equals(scheme, reducible)) {
            // Reducible days show the reducible label in the main color on white.
            text = getResources().getString(R.string.reducible);
            color = ContextCompat.getColor(getContext(), R.color.app_color_main);
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        } else if (TextUtils.equals(scheme, about_full)) {
            // About-full days show their own label in gray on white.
            text = getResources().getString(R.string.about_full);
            color = ContextCompat.getColor(getContext(), R.color.app_color_gray_text);
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        } else if (TextUtils.equals(scheme, selected)) {
            // Selected days also show the reducible label, but the background is the day's own
            // scheme color and the label color contrasts with it: red on white, main on
            // main_light, white on main_text.
            text = getResources().getString(R.string.reducible);
            schemeColor = calendar.getSchemeColor();
            if (schemeColor == ContextCompat.getColor(getContext(), R.color.white)) {
                color = ContextCompat.getColor(getContext(), R.color.app_color_red_text);
            } else if (schemeColor == ContextCompat.getColor(getContext(), R.color.app_color_main_light)) {
                color = ContextCompat.getColor(getContext(), R.color.app_color_main);
            } else if (schemeColor == ContextCompat.getColor(getContext(), R.color.app_color_main_text)) {
                color = ContextCompat.getColor(getContext(), R.color.white);
            }
        } else if (TextUtils.equals(scheme, unselected)) {
            // Unselected days keep a red label when the scheme color is the red text color, and
            // use the main color otherwise, always on white.
            text = getResources().getString(R.string.reducible);
            int tempColor = calendar.getSchemeColor();
            if (tempColor == ContextCompat.getColor(getContext(), R.color.app_color_red_text)) {
                color = tempColor;
            } else {
                color = ContextCompat.getColor(getContext(), R.color.app_color_main);
            }
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        } else if (TextUtils.equals(scheme, scheduled)) {
            // Scheduled days with a white scheme color are drawn exactly like reducible days; with
            // main_text they keep the scheduled label in white on a main_light background.
            text = getResources().getString(R.string.scheduled);
            schemeColor = calendar.getSchemeColor();
            if (schemeColor == ContextCompat.getColor(getContext(), R.color.white)){
                text = getResources().getString(R.string.reducible);
                color = ContextCompat.getColor(getContext(), R.color.app_color_main);
                schemeColor = ContextCompat.getColor(getContext(), R.color.white);
            } else if (schemeColor == ContextCompat.getColor(getContext(), R.color.app_color_main_text)) {
                color = ContextCompat.getColor(getContext(), R.color.white);
                schemeColor = ContextCompat.getColor(getContext(), R.color.app_color_main_light);
            }
        } else {
            // Unmatched schemes show the space string in the hint color on white.
            text = getResources().getString(R.string.space);
            color = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            schemeColor = ContextCompat.getColor(getContext(), R.color.white);
        }
        // Both paints are shared fields, so they are recolored before each draw; without this a
        // cell would inherit the previous cell's colors.
        mTextPaint.setColor(color);
        mSchemeBasicPaint.setColor(schemeColor);

        // Fills the cell inset by mPadding on each side; with x 0, mItemWidth 100 and mPadding 8
        // it spans 8 to 92 across.
        canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSchemeBasicPaint);
        canvas.drawText(text, cx, y + mTextBaseLine + top, mTextPaint);
    }

    /**
     * Fills the selected cell with white, using the same bounds as onDrawScheme so a scheme drawn
     * afterwards covers it exactly. Returning true tells the base view to still draw this day's
     * scheme.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        LogUtils.e("onDrawSelected" + "日期：" + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "日期是否选中：" + isCalendarSelected(calendar));
        mSelectedPaint.setStyle(Paint.Style.FILL);
        int color = ContextCompat.getColor(getContext(), R.color.white);
        mSelectedPaint.setColor(color);
        canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    /**
     * Prints the day-of-month number. Three paints are colored from the scheme and scheme color,
     * then one is chosen: today's paint for the current day, the current-month paint for the rest
     * of the month, and the other-month paint otherwise.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Negative offset: the number sits one sixth of the cell height above the baseline, so it
        // clears the label drawn below it.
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
            // For selected days the number color follows the background that onDrawScheme picks:
            // red on white, black text on main_light, white on main_text. Days from other months
            // stay in the hint color.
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
            // Unselected days print the number in the scheme color itself.
            curMonthTextColor = calendar.getSchemeColor();
            curDayTextColor = calendar.getSchemeColor();
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        } else if (TextUtils.equals(scheme, scheduled)) {
            // Scheduled days on white print black, like reducible days; on main_text even days
            // from other months turn white, unlike every other branch.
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
            // Unmatched schemes print every number in the hint color.
            curMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            curDayTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
            otherMonthTextColor = ContextCompat.getColor(getContext(), R.color.app_color_hint_text);
        }
        mCurMonthTextPaint.setColor(curMonthTextColor);
        mCurDayTextPaint.setColor(curDayTextColor);
        mOtherMonthTextPaint.setColor(otherMonthTextColor);
        // The current-day check comes first, so today uses mCurDayTextPaint even when it falls
        // outside the displayed month.
        canvas.drawText(String.valueOf(calendar.getDay()),
                cx,
                y + top + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
