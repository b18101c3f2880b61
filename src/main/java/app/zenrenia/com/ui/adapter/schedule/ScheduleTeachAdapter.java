/*
 * Binds the item_scheduled_classroom row for one ScheduledTeachApi list item, filling the time
 * label, the project text and a round avatar. The label joins the item's start and end strings as
 * "start-end" without parsing them. Change and enter taps pass through private holder methods to
 * the listener set on the adapter, along with the tapped button and the row position, and are
 * dropped when no listener is set. The is_q value selects the enter button's background.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.ScheduledTeachApi;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


public class ScheduleTeachAdapter extends AppAdapter<ScheduledTeachApi.Bean.ListBean> {
    /**
     * Stays null until setListener; both click methods check it at tap time.
     */
    private ScheduleTeachItemClickListener listener;

    public ScheduleTeachAdapter(@NonNull Context context) {
        super(context);
    }
    public void setListener(ScheduleTeachItemClickListener callback){
        listener=callback;
    }
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleTeachItemHolder();
    }
    public final class ScheduleTeachItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        //对应item_scheduled_classroom.xml布局

        private final LinearLayout teacherDetailsLayout;//老师详情
        private final ImageView headView;//老师头像
        private final TextView timeSlotView;//上课时间
        private final LinearLayout timeSlotLayout;//时间段
        private final TextView startView;//开始时间
        private final TextView endView;//结束时间
        private final TextView programView;//节目内容
        private final TextView changeView;//改期
        private final TextView enterView;//进入课堂

        public ScheduleTeachItemHolder() {
            // This layout is shared with ScheduleAllAdapter and ScheduleStayAdapter, so renaming
            // its IDs affects all three holders.
            super(R.layout.item_scheduled_classroom);
            teacherDetailsLayout = findViewById(R.id.item_scheduled_classroom_ll_teacher_details);
            headView = findViewById(R.id.item_scheduled_classroom_img_head);
            timeSlotView = findViewById(R.id.item_scheduled_classroom_tv_timeslot);
            timeSlotLayout = findViewById(R.id.item_scheduled_classroom_ll_timeslot);
            startView = findViewById(R.id.item_scheduled_classroom_tv_start);
            endView = findViewById(R.id.item_scheduled_classroom_tv_end);
            programView = findViewById(R.id.item_scheduled_classroom_tv_program);
            changeView = findViewById(R.id.item_scheduled_classroom_tv_change);
            enterView = findViewById(R.id.item_scheduled_classroom_tv_enter);
        }
        // 改期
        private void onChangeClick(int position, View v) {
           // changeView is the only view wired to this method, so it matches v.
           if (listener!=null)listener.onChangeClick(changeView,position);



        }
        //进入课堂
        private void onEnterClick(int position, View v) {
            // Sends enterView and the position from the last bind.
            if (listener!=null)listener.onEnterClick(enterView,position);
        }
        @Override
        public void onBindView(int position) {

            ScheduledTeachApi.Bean.ListBean item = getItem(position);
            String head = item.getPic();
            String startTime = item.getO_time();
            String endTime = item.getE_time();
            String program = item.getProject();
            int isQ=item.getIs_q();

            // Start and end are shown as given, e.g. "10:00" and "10:50" become "10:00-10:50".
            timeSlotView.setText(String.format("%s-%s", startTime, endTime));
            programView.setText(program);
            // Crops to fill first and then to a circle; the default avatar stands in during
            // loading and after a failed load.
            Glide.with(ScheduleTeachAdapter.this.getContext()).load(head)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(headView);
            // Reassigned on every bind because holders are recycled, so taps report the row's
            // current position.
            changeView.setOnClickListener(v -> onChangeClick(position,v));
            enterView.setOnClickListener(v -> onEnterClick(position,v));
            // 0 and -1 give the nor background and 1 gives fill; other values keep the background
            // left from the previous bind.
            if(isQ==0) enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
            else if(isQ==1) enterView.setBackgroundResource(R.drawable.bg_round_label_fill);
            else if(isQ==-1) enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
        }
    }
    /**
     * Positions passed here are the ones captured when the row was last bound.
     */
    public interface ScheduleTeachItemClickListener {
        void onEnterClick(View view, int position);
        void onChangeClick(View view, int position);

    }
}
