/*
 * Binds one calendar row per CalendarBean: a week label, the rq date label, and three period cells
 * for morning, afternoon and night. Each period's integer status picks the cell's text and color
 * in bindPeriodStatus. Only status 1 makes a cell clickable, and a click hands the cell and the
 * bean's getDate() value to OnDateClickListener, not the displayed getRq() text.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringAppointDateApi;

import com.hjq.base.BaseAdapter;

public final class AppointmentAdapter extends AppAdapter<SparringAppointDateApi.Bean.CalendarBean> {
    /**
     * Read when a cell is tapped, so it can be set after rows are bound; while it is null, taps do
     * nothing.
     */
    private OnDateClickListener listener;

    public AppointmentAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DateViewHolder();
    }

    public void setOnDateClickListener(OnDateClickListener callback) {
        this.listener = callback;
    }

    public final class DateViewHolder extends BaseAdapter<?>.ViewHolder {
        private final TextView dateText;
        private final TextView weekText;
        private final TextView morningText;
        private final TextView noonText;
        private final TextView nightText;

        private DateViewHolder() {
            super(R.layout.item_appointment);
            dateText = findViewById(R.id.item_appointment_tv_date);
            weekText = findViewById(R.id.item_appointment_tv_week);
            morningText = findViewById(R.id.item_appointment_tv_morning);
            noonText = findViewById(R.id.item_appointment_tv_noon);
            nightText = findViewById(R.id.item_appointment_tv_night);
        }

        private void onDateClick(TextView dateTextView, String date, View view) {
            if (listener != null) {
                listener.onDateClick(dateTextView, date);
            }
        }

        /**
         * 设置预定状态
         *
         * @param time    预定状态
         * @param periodTextView    预定时间段ui
         * @param date    当前日期
         */
        private void bindPeriodStatus(int time, TextView periodTextView, String date) {
            // Only state 1 attaches a click listener. Any listener left by a recycled view is
            // cleared first.
            periodTextView.setOnClickListener(null);
            // Example: morning 1, afternoon 2 and night 0 give a tappable reducible label in the
            // main color, a black about_full label and a grey irreducible label.
            switch (time) {
                // 可预订
                case 1:
                    periodTextView.setText(getString(R.string.reducible));
                    periodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                    // The lambda captures this bind's date and passes the same cell view back to
                    // the listener.
                    periodTextView.setOnClickListener(v -> onDateClick(periodTextView, date, v));
                    break;
                // 不可预订
                case 0:
                    periodTextView.setText(getString(R.string.irreducible));
                    periodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_gray_text));
                    break;
                // 无时间段
                case -1:
                    // Clears the text but keeps the previous color, which has no visible effect on
                    // an empty cell.
                    periodTextView.setText("");
                    break;
                // 约满
                case 2:
                    periodTextView.setText(getString(R.string.about_full));
                    periodTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                    break;
                // Any other status leaves the text and color as they were; only the click listener
                // was cleared above.
                default:
                    break;
            }
        }

        @Override
        public void onBindView(int position) {
            SparringAppointDateApi.Bean.CalendarBean data = getItem(position);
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
            bindPeriodStatus(morning, morningText, dateValue);
            // The afternoon status feeds the noonText cell.
            bindPeriodStatus(afternoon, noonText, dateValue);
            bindPeriodStatus(night, nightText, dateValue);
        }
    }

    public interface OnDateClickListener {
        /**
         * 时间段点击回调
         */
        void onDateClick(View view, String date);
    }
}
