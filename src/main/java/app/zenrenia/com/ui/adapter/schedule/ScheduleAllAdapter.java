/*
 * Binds one item_scheduled_classroom row per ScheduledAllApi list item: a "start-end" label built
 * from the item's two time strings, the project text and a round avatar loaded with Glide. Taps on
 * the change and enter buttons go through private holder methods to the one listener set on the
 * adapter, together with the button and the row position. When no listener is set, the tap is
 * dropped. The is_q value chooses the enter button's background.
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
import app.zenrenia.com.http.api.schedule.ScheduledAllApi;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


public class ScheduleAllAdapter extends AppAdapter<ScheduledAllApi.Bean.ListBean> {
    /**
     * Null until setListener is called; holders read it at tap time, not at bind time.
     */
    private ScheduleAllItemClickListener listener;

    public ScheduleAllAdapter(@NonNull Context context) {
        super(context);
    }
    public void setListener(ScheduleAllItemClickListener callback){
        listener=callback;
    }
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleAllItemHolder();
    }
    public final class ScheduleAllItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final LinearLayout teacherDetailsLayout;
        private final ImageView headView;
        private final TextView timeSlotView;
        private final LinearLayout timeSlotLayout;
        private final TextView startView;
        private final TextView endView;
        private final TextView programView;
        private final TextView changeView;
        private final TextView enterView;


        public ScheduleAllItemHolder() {
            // ScheduleStayAdapter and ScheduleTeachAdapter inflate this same layout, so the view
            // IDs looked up here must stay in step with those holders.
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

            // Reports changeView itself; v is the same view, because only changeView's click
            // listener calls this method.
            if (listener!=null)listener.onChangeClick(changeView,position);

        }
        //进入课堂
        private void onEnterClick(int position, View v) {
            // Passes enterView and the bind-time position; nothing happens while the listener is
            // null.
            if (listener!=null) listener.onEnterClick(enterView,position);
        }
        @Override
        public void onBindView(int position) {
            ScheduledAllApi.Bean.ListBean item = getItem(position);
            String head = item.getPic();
            String startTime = item.getO_time();
            String endTime = item.getE_time();
            String program = item.getProject();
            int isQ=item.getIs_q();

            // There is no date math here: both ends come straight from the item, so "14:00" and
            // "14:45" give "14:00-14:45".
            timeSlotView.setText(String.format("%s-%s", startTime, endTime));
            programView.setText(program);
            // The avatar is center-cropped to fill the view and then cut to a circle, and the
            // default avatar shows both while loading and when the load fails. Glide.with on the
            // adapter's context ties the request to whatever lifecycle that context carries.
            Glide.with(ScheduleAllAdapter.this.getContext()).load(head)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(headView);
            // Set again on each bind so a recycled holder reports the position it now shows.
            changeView.setOnClickListener(v -> onChangeClick(position,v));
            enterView.setOnClickListener(v -> onEnterClick(position,v));
            // Values 0 and -1 share the nor background and 1 uses fill; other values leave the
            // previous background in place.
            if(isQ==0) enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
            else if(isQ==1) enterView.setBackgroundResource(R.drawable.bg_round_label_fill);
            else if(isQ==-1) enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
        }
    }
    /**
     * Both methods receive the tapped button and the row position captured at bind time.
     */
    public interface ScheduleAllItemClickListener {
        void onEnterClick(View view, int position);
        void onChangeClick(View view, int position);
    }
}
