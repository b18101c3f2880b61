/*
 * Renders one schedule row per ScheduleArrangementApi.Bean in the item_appointment layout, with
 * that layout's grid lines made visible. Each row shows the week and rq labels plus three period
 * cells. Each period value is treated as a student count: zero or below gives a blank white cell,
 * and a positive count gives the count followed by the space string, in white bold text on the
 * main text color.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduleArrangementApi;

import com.hjq.base.BaseAdapter;

public final class ArrangementAdapter extends AppAdapter<ScheduleArrangementApi.Bean> {
    private OnArrangementClickListener listener;

    public ArrangementAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ArrangementViewHolder();
    }

    public void setOnArrangementClickListener(OnArrangementClickListener callback) {
        this.listener = callback;
    }

    public final class ArrangementViewHolder extends BaseAdapter<?>.ViewHolder {
        private final TextView dateText;
        private final TextView weekText;
        private final TextView morningText;
        private final TextView noonText;
        private final TextView nightText;

        private ArrangementViewHolder() {
            // The four lines are made visible once, when the holder is created, and no bind
            // changes them.
            super(R.layout.item_appointment);
            dateText = findViewById(R.id.item_appointment_tv_date);
            weekText = findViewById(R.id.item_appointment_tv_week);
            morningText = findViewById(R.id.item_appointment_tv_morning);
            noonText = findViewById(R.id.item_appointment_tv_noon);
            nightText = findViewById(R.id.item_appointment_tv_night);

            findViewById(R.id.view_horizontal_line_one).setVisibility(View.VISIBLE);
            findViewById(R.id.view_horizontal_line_two).setVisibility(View.VISIBLE);
            findViewById(R.id.view_horizontal_line_three).setVisibility(View.VISIBLE);
            findViewById(R.id.view_vertical_line).setVisibility(View.VISIBLE);
        }

        /**
         * 设置预约人数与时间段ui
         *
         * @param studentCount    预约人数
         * @param periodTextView       预定时间段ui
         * @param date            当前日期
         */
        private void bindPeriod(int studentCount, TextView periodTextView, String date) {
            // Example: a count of 3 shows 3 followed by the space string on app_color_main_text,
            // while 0 or -1 shows only the space string in white on white.
            if (studentCount <= 0) {
                periodTextView.setText(getString(R.string.space));
                periodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                // The background is reset to white so a recycled cell that showed a count loses
                // its colored fill.
                periodTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                periodTextView.setText(String.format("%d%s", studentCount, getString(R.string.space)));
                periodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                periodTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_color_main_text));
                // Bold is set only for positive counts, so an empty cell keeps any bold from an
                // earlier bind, which is not visible in white on white.
                periodTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

        @Override
        public void onBindView(int position) {
            ScheduleArrangementApi.Bean data = getItem(position);
            String dateValue = data.getDate();
            int morning = data.getMorning();
            int afternoon = data.getAfternoon();
            int night = data.getNight();
            String weekValue = data.getW();
            // This local shadows the dateText field, which is why the field is written through
            // this.dateText below.
            String dateText = data.getRq();

            weekText.setText(weekValue);
            this.dateText.setText(dateText);
            bindPeriod(morning, morningText, dateValue);
            bindPeriod(afternoon, noonText, dateValue);
            bindPeriod(night, nightText, dateValue);
        }
    }

    public interface OnArrangementClickListener {
        /**
         * 时间段点击回调
         */
        void onArrangementClick(View view, String date);
    }
}
