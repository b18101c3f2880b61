/*
 * Fills the item_schedule row for one time slot of a ScheduleManageApi list: the date range, a
 * "start-end" time label, the duration in minutes and a status icon. The end time comes from
 * DateUtils.addMinutes applied to the start time and the duration. Each holder sends taps on its
 * delete and enter buttons through private methods to the single listener stored on the adapter,
 * along with the button and the row position. The optional flag decides which of those two buttons
 * is visible, and is_q picks the enter button's background. ScheduleManageAdapter nests one of
 * these adapters inside each of its day rows.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduleManageApi;

import app.sdk.util.DateUtils;

import com.hjq.base.BaseAdapter;

public class ScheduleAdapter extends AppAdapter<ScheduleManageApi.Bean.ListBean> {
    /**
     * May stay null, and every click path checks it first and drops the tap if so. Holders read it
     * when the tap happens, so setting it after rows are bound still takes effect.
     */
    private ScheduleItemClickListener listener;

    public ScheduleAdapter(@NonNull Context context) {
        super(context);
    }

    public void setListener(ScheduleItemClickListener callback){
        listener=callback;
    }
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleItemHolder();
    }
    public final class ScheduleItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView dateSlotView;
        private final TextView timeSlotView;
        private final TextView minuteView;
        private final TextView deleteView;
        private final TextView enterView;
        private final View lineView;
        private final ImageView perImageView;

        public ScheduleItemHolder() {
            super(R.layout.item_schedule);
            dateSlotView = findViewById(R.id.item_schedule_tv_date_slot);
            timeSlotView = findViewById(R.id.item_schedule_tv_time_slot);
            minuteView = findViewById(R.id.item_schedule_tv_minute);
            deleteView = findViewById(R.id.item_schedule_tv_delete);
            enterView = findViewById(R.id.item_schedule_tv_enter);
            perImageView=findViewById(R.id.item_schedule_img_per);
            lineView=findViewById(R.id.item_schedule_tv_line);
        }
        //删除
        /*  Adapter 里面那个删除按钮绑定的方法 */
        private void onDeleteClick(int position, View v) {
            // Reports deleteView rather than v; they are the same view, because only deleteView's
            // click listener calls this method.
            if (listener!=null)listener.onDeleteClick(deleteView,position);
        }
        //进入课堂 进入上课
        private void onEnterClick(int position, View v) {
            if (listener!=null)listener.onEnterClick(enterView,position);
        }
        @Override
        public void onBindView(int position) {


            ScheduleManageApi.Bean.ListBean item = getItem(position);
            String startDate =item.getStartDate();//日程日期
            String endDate =item.getEndDate();//日程日期
            String dateSlot=item.getTime_slot();//日期范围

            String timeSlot =item.getO_time();//开始时间
            int optional=item.getOptional();//日程状况
            int minute=item.getMins();//时长
            int isQ = item.getIs_q();

            dateSlotView.setText(dateSlot);
            String timeS = "%s-%s";//开始时间-结束时间
            // The "%s-%s" pattern joins the start time with this computed end, so "09:30" and
            // "10:15" would show as "09:30-10:15".
            String endTime =DateUtils.addMinutes(timeSlot,minute,"HH:mm");//结束时间
            timeSlotView.setText(String.format(timeS,timeSlot,endTime));
            minuteView.setText(String.valueOf(minute));
            // Listeners are replaced on every bind because holders are recycled; each lambda keeps
            // the position from this bind until the row is bound again.
            deleteView.setOnClickListener(v -> {
                onDeleteClick(position,v);
            });
            enterView.setOnClickListener(v -> {
                onEnterClick(position,v);
            });
            // Both branches set both visibilities, since a recycled holder would otherwise keep
            // the previous row's buttons: 0 shows only enter, and any other value shows only
            // delete.
            if (optional==0){
                deleteView.setVisibility(View.GONE);
                enterView.setVisibility(View.VISIBLE);
                perImageView.setImageResource(R.mipmap.icon_item_circle_per);
            }
            else {
                deleteView.setVisibility(View.VISIBLE);
                enterView.setVisibility(View.GONE);
                perImageView.setImageResource(R.mipmap.icon_item_circle_nor);
            }
            // INVISIBLE keeps the divider's space on the last row, while every other row resets it
            // to VISIBLE for the same recycling reason.
            if (position==getItemCount()-1)lineView.setVisibility(View.INVISIBLE);
            else lineView.setVisibility(View.VISIBLE);
            // 0 and -1 both give the nor background and 1 gives fill; any other value sets
            // nothing, so the view keeps whatever background its last bind gave it.
            if(isQ==0){
                enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
            }else if(isQ==1) {
                enterView.setBackgroundResource(R.drawable.bg_round_label_fill);
            }else if(isQ==-1) {
                enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
            }
        }
    }
    /**
     * Both callbacks receive the tapped button and the position captured when the row was last
     * bound.
     */
    public interface ScheduleItemClickListener {
        void onDeleteClick(View view, int position);
        void onEnterClick(View view, int position);

    }
}
