/*
 * Binds schedule beans into rows, each showing the bean's time_slot label and a nested
 * AppointTimeslotAdapter for its list. Every bind builds a fresh child adapter and wires its check
 * callback, so a slot toggle reaches OnTimeslotCheckedListener with both the row position and the
 * slot position. The listener field is read when a toggle happens, so setting it after binding
 * still takes effect.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduleTeacherApi;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * One full-width row per time slot group, one group under another. Each row holds a nested
 * grid of selectable slots, three per row.
 */
public final class AppointTimeAdapter extends AppAdapter<ScheduleTeacherApi.Bean> {
    /**
     * Can also be set through setOnTimeslotCheckedListener; while it is null, slot toggles are
     * dropped.
     */
    public OnTimeslotCheckedListener listener;

    public AppointTimeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TimeViewHolder();
    }

    public void setOnTimeslotCheckedListener(OnTimeslotCheckedListener callback) {
        this.listener = callback;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // LinearLayoutManager with no orientation given lays the rows out vertically.
        return new LinearLayoutManager(context);
    }

    public final class TimeViewHolder extends BaseAdapter<?>.ViewHolder {
        private final TextView timeText;
        private final RecyclerView slotRecyclerView;

        private TimeViewHolder() {
            super(R.layout.item_appoint_time);
            timeText = findViewById(R.id.item_appoint_time_tv_slot);
            slotRecyclerView = findViewById(R.id.item_appoint_time_rv_slot);
        }

        /**
         * 可选时间类型回调
         *
         * @param adapter          可选时间Adapter
         * @param adapterPosition  时间数组索引
         * @param slotView         可选时间控件
         * @param slotAdapterPosition  可选时间索引
         * @param isChecked        是否选择
         */
        private void onSlotChecked(AppointTimeslotAdapter adapter, int adapterPosition, View slotView, int slotAdapterPosition, boolean isChecked) {
            // Forwards the child adapter along with both indices, so the receiver can tell which
            // row's nested list changed.
            if (listener != null) {
                listener.onTimeslotChecked(adapter, adapterPosition, slotAdapterPosition, isChecked);
            }
        }

        @Override
        public void onBindView(int position) {
            ScheduleTeacherApi.Bean data = getItem(position);
            String timeValue = data.getTime_slot();
            List<ScheduleTeacherApi.Bean.ListBean> timeslotList = data.getList();

            timeText.setText(timeValue);

            // A new child adapter is created on every bind, so any state kept only in the previous
            // child adapter is discarded on rebind.
            AppointTimeslotAdapter adapter = new AppointTimeslotAdapter(getContext());
            slotRecyclerView.setAdapter(adapter);
            adapter.setData(timeslotList);
            // The lambda captures this bind's row position together with the child adapter it
            // belongs to.
            adapter.setOnSlotCheckedChangeListener((slotView, slotAdapterPosition, isChecked) -> onSlotChecked(adapter, position, slotView, slotAdapterPosition, isChecked));
        }
    }

    public interface OnTimeslotCheckedListener {
        /**
         * 可选时间类型回调
         *
         * @param adapter          可选时间Adapter
         * @param adapterPosition  时间数组索引
         * @param slotAdapterPosition  可选时间索引
         * @param isChecked        是否选择
         */
        void onTimeslotChecked(AppointTimeslotAdapter adapter, int adapterPosition, int slotAdapterPosition, boolean isChecked);
    }
}
