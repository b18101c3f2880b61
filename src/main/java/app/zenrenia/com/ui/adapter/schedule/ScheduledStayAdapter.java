/*
 * Shows lessons waiting to start, grouped by date, with one outer row per date and an inner
 * ScheduleStayAdapter listing that date's lessons. Three taps in an inner row (enter, change and
 * head) are relayed to ScheduledStayChildListener with the inner adapter, the inner position and
 * the outer position. The listener is looked up on each tap, so it can be set or replaced after
 * binding; while it is null, taps do nothing.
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
import app.zenrenia.com.http.api.schedule.ScheduledStayApi;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 课约 -- 待上课
 */
public class ScheduledStayAdapter extends AppAdapter<ScheduledStayApi.Bean> {

    private ScheduledStayChildListener childListener;

    public ScheduledStayAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduledStayViewHolder();
    }

    public final class ScheduledStayViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LinearLayout layoutMain;
        private final TextView tvDate, tvWeek;
        private final RecyclerView recyclerView;

        public ScheduledStayViewHolder() {
            super(R.layout.item_scheduled_common);
            layoutMain = findViewById(R.id.item_scheduled_common_ll_main);
            tvDate = findViewById(R.id.item_scheduled_common_tv_date);
            tvWeek = findViewById(R.id.item_scheduled_common_tv_week);
            recyclerView = findViewById(R.id.item_scheduled_common_recycler_view);
            // Keeps the nested list from taking focus.
            recyclerView.setFocusable(false);
        }

        @Override
        public void onBindView(int position) {
            ScheduledStayApi.Bean item = getItem(position);
            String date = item.getDate();
            tvDate.setText(date);
            List<ScheduledStayApi.Bean.ListBean> list = item.getList();
            // Built anew on each bind so the three callbacks below capture this row's adapter and
            // outer position; tapping the head of lesson 0 under the third date calls
            // onChildLongClick(adapter, 0, 2).
            ScheduleStayAdapter adapter = new ScheduleStayAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ScheduleStayAdapter.ScheduleStayItemClickListener() {
                @Override
                public void onEnterClick(View view, int pos) {
                    if (getChildListener() != null) {
                        // The enter button maps to onChildSelect: the fragments enter the room.
                        getChildListener().onChildSelect(adapter, pos, position);
                    }
                }

                @Override
                public void onChangeClick(View view, int pos) {
                    if (getChildListener() != null) {
                        // The change button maps to onChildClick: the fragments offer other times.
                        getChildListener().onChildClick(adapter, pos, position);
                    }
                }

                @Override
                public void onHeadClick(View view, int pos) {
                    if (getChildListener() != null) {
                        // A head tap maps to onChildLongClick: the fragments open the teacher.
                        getChildListener().onChildLongClick(adapter, pos, position);
                    }
                }
            });
            adapter.setData(list);
        }
    }

    public void setChildListener(ScheduledStayChildListener listener) {
        this.childListener = listener;
    }

    private ScheduledStayChildListener getChildListener() {
        return childListener;
    }

    /**
     * Each method receives the inner adapter so the callee can read the tapped lesson at childPos,
     * with parentPos naming the date row; unlike the All and Teach listeners, this one adds
     * onChildSelect.
     */
    public interface ScheduledStayChildListener {
        void onChildSelect(ScheduleStayAdapter adapter, int childPos, int parentPos);

        void onChildClick(ScheduleStayAdapter adapter, int childPos, int parentPos);

        void onChildLongClick(ScheduleStayAdapter adapter, int childPos, int parentPos);
    }
}
