/*
 * Lists one row per day from ScheduleManageApi, showing the date and that day's time slots in a
 * nested RecyclerView driven by a new ScheduleAdapter. Delete and enter taps inside the nested
 * list are raised again on this adapter's listener with the child adapter, the slot position and
 * the day position. With these, the caller can act on the right slot and change that day's list
 * through the adapter it was given.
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
import app.zenrenia.com.http.api.schedule.ScheduleManageApi;

import com.hjq.base.BaseAdapter;

import java.util.List;

public class ScheduleManageAdapter extends AppAdapter<ScheduleManageApi.Bean> {
    /**
     * Optional; child taps are ignored while it is null.
     */
    private ScheduleManageItemClickListener listener;

    public ScheduleManageAdapter(@NonNull Context context) {
        super(context);
    }
    public void setListener(ScheduleManageItemClickListener callback){
        listener=callback;
    }
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleManageItemHolder();
    }

    public final class ScheduleManageItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LinearLayout contentLayout;
        private final TextView dateView;
        private final TextView weekView;
        private final RecyclerView recyclerView;

        public ScheduleManageItemHolder() {
            super(R.layout.item_schedule_manage);
            contentLayout = findViewById(R.id.item_schedule_manage_ll_main);
            dateView = findViewById(R.id.item_schedule_manage_tv_date);
            weekView = findViewById(R.id.item_schedule_manage_tv_week);
            recyclerView = findViewById(R.id.item_schedule_manage_recycler_view);
            // Keeps the nested list from taking focus away from the outer list.
            recyclerView.setFocusable(false);
        }

        @Override
        public void onBindView(int position) {
            ScheduleManageApi.Bean item = getItem(position);
            String date = item.getDate();//日期
            dateView.setText(date);
            List<ScheduleManageApi.Bean.ListBean> list =item.getList();//时间段集合
            // A new child adapter is built on every bind, so the adapter handed to callbacks
            // belongs only to this binding of the day row.
            ScheduleAdapter adapter = new ScheduleAdapter(ScheduleManageAdapter.this.getContext());
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ScheduleAdapter.ScheduleItemClickListener() {
                @Override
                public void onDeleteClick(View view, int pos) {
                   // pos indexes the slot within the day and position indexes the day itself; the
                   // third slot of the second day reports pos 2 and parentPos 1.
                   if (listener!=null)listener.onChildDeleteClick(adapter,pos,position);
                }

                @Override
                public void onEnterClick(View view, int pos) {
                    if (listener!=null)listener.onChildEnterClick(adapter,pos,position);


                }
            });
            // The child adapter receives this day's slot list only after its listener is in place.
            adapter.setData(list);
        }
    }
    /**
     * Each method passes the nested ScheduleAdapter, so the caller can read or change that day's
     * slots without looking the adapter up again.
     */
    public interface ScheduleManageItemClickListener {
        void onChildEnterClick(ScheduleAdapter adapter,int pos,int parentPos);//子条目进入课堂
        void onChildDeleteClick(ScheduleAdapter adapter,int pos,int parentPos);//子条目删除
    }
}
