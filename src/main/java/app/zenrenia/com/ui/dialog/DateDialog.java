/*
 * Builds a bottom-sheet date picker from three scrolling lists (year, month, day) and reports the
 * chosen date through OnListener. The builder fills the year list from startYear to endYear and
 * the month list with 1 to 12. It fills the day list with the day count of the current month.
 * Every year, month or day setter scrolls its list and then schedules run(), which recounts the
 * days for the picked year and month. Year and month scroll changes also schedule run(), through
 * onPickerChanged. On confirm, the dialog turns the picked list positions back into year, month
 * and day numbers.
 */
package app.zenrenia.com.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.manager.PickerLayoutManager;

import app.zenrenia.com.aop.SingleClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择对话框
 */
public final class DateDialog {

    /** 日期选择监听 */
    public interface OnListener {

        /**
         * 选择完日期后回调
         *
         * @param dialog                对话框对象
         * @param year                  选择的年份
         * @param month                 选择的月份
         * @param day                   选择的天数
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 对话框被取消了
         *
         * @param dialog                对话框对象
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    /**
     * Serves as the dialog builder, the Runnable that recounts the days, and the listener on the
     * year and month pickers. No listener is attached to the day picker, so moving it never
     * triggers a recount.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements Runnable, PickerLayoutManager.OnPickerChangeListener {

        /** 起始年份 */
        @IntRange(from = 1, to = Integer.MAX_VALUE)
        private final int startYear;

        private final RelativeLayout contentLayout;
        private final TextView titleView;
        private final TextView confirmView;

        private final ImageView closeView;

        private final RecyclerView yearView;
        private final RecyclerView monthView;
        private final RecyclerView dayView;

        private final PickerAdapter yearAdapter;
        private final PickerAdapter monthAdapter;
        private final PickerAdapter dayAdapter;

        private final PickerLayoutManager yearLayoutManager;
        private final PickerLayoutManager monthLayoutManager;
        private final PickerLayoutManager dayLayoutManager;

        /** 事件监听 */
        private DateDialog.OnListener listener;

        /** Day requested by setDay, applied again once the day list is recounted (0 when none) */
        private int presetDay;

        /**
         * Covers the hundred years up to the current year, which gives a year list of 101 entries.
         */
        public Builder(Context context) {
            this(context, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100);
        }

        /**
         * Ends the year range at the current year.
         */
        public Builder(Context context, @IntRange(from = 1, to = Integer.MAX_VALUE) int startYear) {
            this(context, startYear, Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR));
        }

        /**
         * Year position 0 always stands for startYear, so a picked year is always startYear plus
         * the picked position. With startYear 1925, position 93 means 2018.
         */
        @SuppressLint("MissingInflatedId")
        public Builder(Context context, @IntRange(from = 1, to = Integer.MAX_VALUE) int startYear,
                       @IntRange(from = 1, to = Integer.MAX_VALUE) int endYear) {
            super(context);
            this.startYear = startYear;
            setContentView(R.layout.date_dialog);
            setAnimStyle(ANIM_DEFAULT);
            setGravity(Gravity.BOTTOM);

            contentLayout = findViewById(R.id.dialog_date_rl_content);
            titleView = findViewById(R.id.dialog_date_tv_title);
            confirmView = findViewById(R.id.dialog_date_tv_confirm);

            closeView = findViewById(R.id.dialog_date_img_close);

            yearView = findViewById(R.id.dialog_date_rv_date_year);
            monthView = findViewById(R.id.dialog_date_rv_date_month);
            dayView = findViewById(R.id.dialog_date_rv_date_day);

            setOnClickListener(R.id.dialog_date_img_close, R.id.dialog_date_tv_confirm);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Fixes the content height at 60% of the screen height and keeps it aligned to the
            // bottom of the parent.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.6);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            contentLayout.setLayoutParams(layoutParams);

            yearAdapter = new PickerAdapter(context);
            monthAdapter = new PickerAdapter(context);
            dayAdapter = new PickerAdapter(context);

            ArrayList<String> yearSource = new ArrayList<>(10);
            // Each item's text is the number followed by a space. Results are taken from list
            // positions, so this text is never parsed.
            for (int i = startYear; i <= endYear; i++) {
                yearSource.add(i + " ");
            }

            ArrayList<String> monthSource = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                monthSource.add(i + " ");
            }

            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The first day list uses the current month's length. It is only corrected for another
            // month once run() executes.
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            ArrayList<String> daySource = new ArrayList<>(maxDay);
            for (int i = 1; i <= maxDay; i++) {
                daySource.add(i + " ");
            }

            yearAdapter.setData(yearSource);
            monthAdapter.setData(monthSource);
            dayAdapter.setData(daySource);

            yearLayoutManager = new PickerLayoutManager.Builder(context).build();
            monthLayoutManager = new PickerLayoutManager.Builder(context).build();
            dayLayoutManager = new PickerLayoutManager.Builder(context).build();

            yearView.setLayoutManager(yearLayoutManager);
            monthView.setLayoutManager(monthLayoutManager);
            dayView.setLayoutManager(dayLayoutManager);

            yearView.setAdapter(yearAdapter);
            monthView.setAdapter(monthAdapter);
            dayView.setAdapter(dayAdapter);

            // Selects today's date. Calendar months are 0-based, so one is added to get the month
            // list's 1-based value.
            setYear(calendar.get(Calendar.YEAR));
            setMonth(calendar.get(Calendar.MONTH) + 1);
            setDay(calendar.get(Calendar.DAY_OF_MONTH));

            // The listeners are attached last, so the initial setters above do not also fire
            // onPickerChanged.
            yearLayoutManager.setOnPickerChangeListener(this);
            monthLayoutManager.setOnPickerChangeListener(this);
        }

        /**
         * 延迟更新
         */
        private void scheduleDayUpdate() {
            // Removing any pending post first collapses a burst of calls into a single run(). For
            // example, setDate calls three setters, which leads to one recount instead of three.
            yearView.removeCallbacks(this);
            yearView.post(this);
        }

        @Override
        public void onPickerChanged(RecyclerView recyclerView, int position) {
            // 延迟更新天数
            scheduleDayUpdate();
        }

        /**
         * 设置关闭图标
         */
        public Builder setCloseIcon(@DrawableRes int id) {
            return setCloseIcon(getDrawable(id));
        }

        /**
         * 设置关闭图标
         */
        public Builder setCloseIcon(Drawable icon) {
            closeView.setImageDrawable(icon);
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitleRes(@StringRes int id) {
            return setTitle(getString(id));
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String text) {
            titleView.setText(text);
            return this;
        }

        /**
         * 设置确认按钮文本
         */
        public Builder setConfirmTextRes(@StringRes int id) {
            return setConfirm(getString(id));
        }

        /**
         * 设置确认按钮文本
         */
        public Builder setConfirm(String text) {
            confirmView.setText(text);
            return this;
        }

        /**
         * 设置选中日期
         */
        public Builder setDateMillis(long time) {
            // Only positive times are applied. The time is formatted as yyyyMMdd in the default
            // locale and parsed again by setDate.
            if (time > 0) {
                setDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time)));
            }
            return this;
        }

        /**
         * 设置选中日期
         */
        public Builder setDate(String time) {

            // Strings matching neither pattern are ignored. For 2018-10-19 the substrings are 0–4
            // for the year, 5–7 for the month and 8–10 for the day.
            if (!TextUtils.isEmpty(time)) {
                // 支持 20181019 或者 2018-10-19 格式
                if (time.matches("\\d{8}")) {
                    setYearText(time.substring(0, 4));
                    setMonthText(time.substring(4, 6));
                    setDayText(time.substring(6, 8));
                } else if (time.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    setYearText(time.substring(0, 4));
                    setMonthText(time.substring(5, 7));
                    setDayText(time.substring(8, 10));
                }
            }
            return this;
        }

        /**
         * 设置选中年份
         */
        public Builder setYearText(String year) {
            // Integer.parseInt throws NumberFormatException on text that is not a whole number.
            return setYear(Integer.parseInt(year));
        }

        /**
         * 设置选中年份
         */
        public Builder setYear(@IntRange(from = 1, to = Integer.MAX_VALUE) int year) {
            // Years outside the list are clamped to its ends. With startYear 1925 and 101 entries,
            // 1900 goes to index 0 and 2100 goes to index 100.
            int index = year - startYear;
            if (index < 0) {
                // 兼容比最小年份还早的时间
                index = 0;
            } else if (index > yearAdapter.getCount() - 1) {
                // 兼容比最大年份还大的时间
                index = yearAdapter.getCount() - 1;
            }
            yearView.scrollToPosition(index);
            scheduleDayUpdate();
            return this;
        }

        /**
         * 设置选中月份
         */
        public Builder setMonthText(String month) {
            return setMonth(Integer.parseInt(month));
        }

        /**
         * 设置选中月份
         */
        public Builder setMonth(@IntRange(from = 1, to = 12) int month) {
            // Months below 1 clamp to January, and months above 12 clamp to December.
            int index = month - 1;
            if (index < 0) {
                // 兼容小于1月份的时间
                index = 0;
            } else if (index > monthAdapter.getCount() - 1) {
                // 兼容大于12月份的时间
                index = monthAdapter.getCount() - 1;
            }
            monthView.scrollToPosition(index);
            scheduleDayUpdate();
            return this;
        }

        /**
         * 设置选中天数
         */
        public Builder setDayText(String day) {
            return setDay(Integer.parseInt(day));
        }

        /**
         * 设置选中天数
         */
        public Builder setDay(@IntRange(from = 1, to = 31) int day) {
            // The upper clamp uses the day count in effect at the time of the call. The requested
            // day is kept so that run() can select it again after recounting the days.
            presetDay = day;
            // Suppose the list holds 30 days and setDay(31) is called. The list scrolls to 30, but
            // presetDay keeps 31. If run() later changes the count to 31, it scrolls to day 31.
            int index = day - 1;
            if (index < 0) {
                // 兼容小于1号的日期
                index = 0;
            } else if (index > dayAdapter.getCount() - 1) {
                // 兼容大于最大天数的日期
                index = dayAdapter.getCount() - 1;
            }
            dayView.scrollToPosition(index);
            scheduleDayUpdate();
            return this;
        }

        /**
         * 隐藏日期选择器
         */
        public Builder hideDayPicker() {
            // The day list is only hidden. On confirm, the reported day is still the hidden list's
            // picked position plus one.
            dayView.setVisibility(View.GONE);
            return this;
        }

        public Builder setListener(DateDialog.OnListener listener) {
            this.listener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.dialog_date_tv_confirm) {
                // The dialog is dismissed before the listener runs. With no listener set, confirm
                // just closes the dialog.
                dismiss();
                if (listener == null) {
                    return;
                }
                // Converts positions back to values: the year adds startYear, and the 1-based
                // month and day each add one.
                listener.onSelected(getDialog(),
                        startYear + yearLayoutManager.getPickedPosition(),
                        monthLayoutManager.getPickedPosition() + 1,
                        dayLayoutManager.getPickedPosition() + 1);
            } else if (viewId == R.id.dialog_date_img_close) {
                dismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The month position is passed straight in because Calendar months are 0-based. The
            // day is set to 1 so that the month does not roll over. For example, position 1 in a
            // leap year gives February with a maximum of 29.
            calendar.set(startYear + yearLayoutManager.getPickedPosition(), monthLayoutManager.getPickedPosition(), 1);
            int currentMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // presetDay is read and cleared before the early return. A requested day therefore
            // applies to at most one recount, even when the count is unchanged.
            int day = presetDay;
            presetDay = 0;
            // When the count already matches, the list and its current scroll position are kept as
            // they are.
            if (dayAdapter.getCount() == currentMaxDay) {
                return;
            }
            ArrayList<String> daySource = new ArrayList<>(currentMaxDay);
            for (int i = 1; i <= currentMaxDay; i++) {
                daySource.add(i + " ");
            }
            dayAdapter.setData(daySource);
            if (day > 0) {
                // The requested day is clamped to the new length. Day 31 in a 30-day month lands
                // on position 29.
                dayView.scrollToPosition(Math.min(day, currentMaxDay) - 1);
            }
        }

        /**
         * Feeds plain strings to the picker lists.
         */
        public static final class PickerAdapter extends AppAdapter<String> {

            PickerAdapter(Context context) {
                super(context);
            }

            @NonNull
            @Override
            public PickerAdapter.PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new PickerAdapter.PickerViewHolder();
            }

            /**
             * Each row inflates picker_item and shows the adapter's string for its position.
             */
            public final class PickerViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

                private final TextView nameView;

                public PickerViewHolder() {
                    super(R.layout.picker_item);
                    nameView = findViewById(R.id.tv_picker_name);
                }

                @Override
                public void onBindView(int position) {
                    nameView.setText(PickerAdapter.this.getItem(position));
                }
            }
        }
    }
}
