/*
 * Lists teaching lessons grouped by date in a two-level list: an outer row per date with its date
 * text and an inner RecyclerView driven by a new ScheduleTeachAdapter. Enter and change taps in
 * the inner rows reach ScheduledTeachChildListener with the inner adapter and both positions. The
 * listener field is read at tap time, and a null listener makes taps no-ops.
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
import app.zenrenia.com.http.api.schedule.ScheduledTeachApi;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 课约
 */
public class ScheduledTeachAdapter extends AppAdapter<ScheduledTeachApi.Bean> {

    private ScheduledTeachChildListener childListener;

    public ScheduledTeachAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduledTeachViewHolder();
    }

    public final class ScheduledTeachViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LinearLayout layoutMain;
        private final TextView tvDate, tvWeek;
        private final RecyclerView recyclerView;

        public ScheduledTeachViewHolder() {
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
            ScheduledTeachApi.Bean item = getItem(position);
            String date = item.getDate();
            tvDate.setText(date);
            List<ScheduledTeachApi.Bean.ListBean> list = item.getList();
            // A fresh adapter per bind ties the callbacks to this date row, so a recycled holder
            // reports positions from the row it was last bound to.
            ScheduleTeachAdapter adapter = new ScheduleTeachAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ScheduleTeachAdapter.ScheduleTeachItemClickListener() {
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

    public void setChildListener(ScheduledTeachChildListener listener) {
        this.childListener = listener;
    }

    private ScheduledTeachChildListener getChildListener() {
        return childListener;
    }

    /**
     * childPos indexes the inner adapter's data and parentPos indexes this adapter's date rows.
     */
    public interface ScheduledTeachChildListener {

        void onChildClick(ScheduleTeachAdapter adapter, int childPos, int parentPos);

        void onChildLongClick(ScheduleTeachAdapter adapter, int childPos, int parentPos);
    }
}
