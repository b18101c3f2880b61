/*
 * Shows each ScheduleTemplateApi entry as a time range and its length in minutes in the
 * item_schedule_template row. The range joins the entry's start time with the result of
 * DateUtils.addMinutes on that start, the integer minute count and the "HH:mm" pattern. The
 * adapter takes no click listener.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduleTemplateApi;

import app.sdk.util.DateUtils;

import com.hjq.base.BaseAdapter;

public class ScheduleTemplateAdapter extends AppAdapter<ScheduleTemplateApi.Bean> {

    public ScheduleTemplateAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleTemplateItemHolder();
    }

    public final class ScheduleTemplateItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {


        private final TextView timeSlotView;
        private final TextView minuteView;
        private final TextView deleteView;

        public ScheduleTemplateItemHolder() {
            super(R.layout.item_schedule_template);
            timeSlotView = findViewById(R.id.item_schedule_template_tv_time_slot);
            minuteView = findViewById(R.id.item_schedule_template_tv_minute);
            deleteView = findViewById(R.id.item_schedule_template_tv_delete);
        }

        @Override
        public void onBindView(int position) {

            ScheduleTemplateApi.Bean item = getItem(position);
            String minute =item.getMinute();
            int min =item.getMin();
             String startTime = item.getStartTime();//开始时间
            // Despite its name, this holds the whole label: a start of "08:00" with "08:40" from
            // the helper becomes "08:00-08:40".
            String endTime = startTime+"-"+ DateUtils.addMinutes(startTime,min,"HH:mm");
            timeSlotView.setText(endTime);
            // The minutes shown come from the integer field, turned into text with String.valueOf.
            minuteView.setText(String.valueOf(min));


        }
    }
}
