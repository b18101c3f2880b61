/*
 * Binds the item_scheduled_classroom row for one ScheduledStayApi list item: a "start-end" label
 * from the item's two times, the project, a tip line and a round avatar loaded with Glide. Three
 * taps are forwarded to the adapter's single listener along with the tapped view and the row
 * position: change, enter and the avatar itself. Taps are dropped while no listener is set. The
 * is_q value picks the enter button's background.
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
import app.zenrenia.com.http.api.schedule.ScheduledStayApi;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


public class ScheduleStayAdapter extends AppAdapter<ScheduledStayApi.Bean.ListBean> {
    /**
     * Null until set; each click method checks it before calling.
     */
    private ScheduleStayItemClickListener listener;

    public ScheduleStayAdapter(@NonNull Context context) {
        super(context);
    }
    public void setListener(ScheduleStayItemClickListener callback){
        listener=callback;
    }
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleStayItemHolder();
    }
    public final class ScheduleStayItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView headView;
        private final TextView liveView;
        private final TextView timeSlotView;
        private final TextView programView;
        private final TextView changeView;
        private final TextView enterView;

        public ScheduleStayItemHolder() {
            // Shares its layout with ScheduleAllAdapter and ScheduleTeachAdapter, and this holder
            // also fills the tip view, which those two leave alone.
            super(R.layout.item_scheduled_classroom);
            headView = findViewById(R.id.item_scheduled_classroom_img_head);
            liveView = findViewById(R.id.item_scheduled_classroom_tv_live);
            timeSlotView = findViewById(R.id.item_scheduled_classroom_tv_timeslot);
            programView = findViewById(R.id.item_scheduled_classroom_tv_program);
            changeView = findViewById(R.id.item_scheduled_classroom_tv_change);
            enterView = findViewById(R.id.item_scheduled_classroom_tv_enter);
        }
        // 改期
        private void onChangeClick(int position, View v) {
            // Sends changeView and the bind-time position; with no listener the tap does nothing.
            if (listener!=null)listener.onChangeClick(changeView,position);
        }
        //进入课堂
        private void onEnterClick(int position, View v) {
            if (listener!=null)listener.onEnterClick(enterView,position);
        }
        //点击头像
        private void onHeadClick(int position, View v) {
            // headView is the view that was tapped, so it is the same as v here.
            if (listener!=null)listener.onHeadClick(headView,position);
        }
        @Override
        public void onBindView(int position) {
            ScheduledStayApi.Bean.ListBean item =getItem(position);

            String pic = item.getPic();
            String oTime =item.getO_time();
            String eTime =item.getE_time();
            String project =item.getProject();
            String tipInfo =item.getTip();
            int isQ=item.getIs_q();

            // Both ends come from the item without conversion, so "19:00" and "19:30" show as
            // "19:00-19:30".
            timeSlotView.setText(String.format("%s-%s",oTime,eTime));
            programView.setText(project);
            // The tip is set on every bind, so a recycled row does not keep an older item's tip.
            liveView.setText(tipInfo);
            // Center crop fills the view before the circle crop, so the circle is cut from a
            // filled square, and the default avatar covers both loading and failure.
            Glide.with(ScheduleStayAdapter.this.getContext()).load(pic)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(headView);
            changeView.setOnClickListener(v -> onChangeClick(position,v));
            enterView.setOnClickListener(v -> onEnterClick(position,v));
            // All three listeners are reset per bind, so each reports the position currently
            // shown.
            headView.setOnClickListener(v -> onHeadClick(position,v));
            // 0 and -1 map to nor and 1 to fill; any other value keeps the background from the
            // row's last bind.
            if(isQ==0) enterView.setBackgroundResource(R.drawable.bg_round_label_nor);
            else if(isQ==1) enterView.setBackgroundResource(R.drawable.bg_round_label_fill);
            else if(isQ==-1) enterView.setBackgroundResource(R.drawable.bg_round_label_nor);

        }
    }
    /**
     * Every callback gets the tapped view and the row position captured at bind time.
     */
    public interface ScheduleStayItemClickListener {
        void onEnterClick(View view, int position);
        void onChangeClick(View view, int position);
        void onHeadClick(View view, int position);//点击头像
    }
}
