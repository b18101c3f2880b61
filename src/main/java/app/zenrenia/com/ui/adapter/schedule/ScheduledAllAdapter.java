/*
 * Shows scheduled lessons grouped by date. Each outer row writes its date and hosts an inner
 * RecyclerView filled by a fresh ScheduleAllAdapter. Button taps in the inner rows go to the
 * single ScheduledAllChildListener with the inner adapter, the inner position and the outer
 * position, so a caller can find the exact lesson in the nested data.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduledAllApi;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 课约 -- 全部
 */
public class ScheduledAllAdapter extends AppAdapter<ScheduledAllApi.Bean> {

    /**
     * Read at tap time, not at bind time, so a listener set after rows are bound still receives
     * taps; while it is null, taps are dropped.
     */
    private ScheduledAllChildListener childListener;

    public ScheduledAllAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduledAllViewHolder();
    }

    public final class ScheduledAllViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LinearLayout layoutMain;
        private final TextView tvDate, tvWeek;
        private final RecyclerView recyclerView;

        public ScheduledAllViewHolder() {
            super(R.layout.item_scheduled_common);
            layoutMain = findViewById(R.id.item_scheduled_common_ll_main);
            tvDate = findViewById(R.id.item_scheduled_common_tv_date);
            tvWeek = findViewById(R.id.item_scheduled_common_tv_week);
            recyclerView = findViewById(R.id.item_scheduled_common_recycler_view);
            // Keeps the inner list from taking focus.
            recyclerView.setFocusable(false);
        }

        @Override
        public void onBindView(int position) {
            ScheduledAllApi.Bean item = getItem(position);
            String date = item.getDate();
            tvDate.setText(date);
            List<ScheduledAllApi.Bean.ListBean> list = item.getList();
            // A new inner adapter is built on every bind, so the callbacks below close over this
            // row's adapter and position; a recycled holder reports the row it was last bound to.
            ScheduleAllAdapter adapter = new ScheduleAllAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ScheduleAllAdapter.ScheduleAllItemClickListener() {
                @Override
                public void onEnterClick(View view, int pos) {
                    if (getChildListener() != null) {
                        getChildListener().onChildClick(adapter, pos, position);
                    }
                }

                @Override
                public void onChangeClick(View view, int pos) {
                    if (getChildListener() != null) {
                        getChildListener().onChildLongClick(adapter, pos, position);
                    }
                }
            });
            adapter.setData(list);
        }

    }

    public void setChildListener(ScheduledAllChildListener listener) {
        this.childListener = listener;
    }

    private ScheduledAllChildListener getChildListener() {
        return childListener;
    }

    public interface ScheduledAllChildListener {
        void onChildClick(ScheduleAllAdapter adapter, int childPos, int parentPos);

        void onChildLongClick(ScheduleAllAdapter adapter, int childPos, int parentPos);
    }
}
