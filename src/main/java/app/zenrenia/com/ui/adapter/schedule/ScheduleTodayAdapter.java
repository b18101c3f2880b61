/*
 * Binds one item_sparring_today row per SparringOnlineApi today entry, showing its start time and
 * a round avatar loaded with Glide. Only the enter button is wired: its tap goes through a private
 * holder method to the adapter's listener with that button and the row position, and it is dropped
 * while no listener is set.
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
import app.zenrenia.com.http.api.schedule.SparringOnlineApi;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;


public class ScheduleTodayAdapter extends AppAdapter<SparringOnlineApi.Bean.TodayBean> {
    /**
     * Null until setListener; it is read when a tap happens.
     */
    private ScheduleTodayItemClickListener listener;
    public ScheduleTodayAdapter(@NonNull Context context) {
        super(context);
    }
    public void setListener(ScheduleTodayItemClickListener callback){
        listener=callback;
    }
    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleTodayItemHolder();
    }

    public final class ScheduleTodayItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView timeView;//时间
        private final TextView enterView;//进入课堂
        private final ImageView headView;//头像

        public ScheduleTodayItemHolder() {
            super(R.layout.item_sparring_today);
            timeView =findViewById(R.id.item_sparring_today_tv_time);
            enterView = findViewById(R.id.item_sparring_today_tv_enter);
            headView = findViewById(R.id.item_sparring_today_img_head);
        }
        //进入课堂
        private void onEnterClick(int position, View v) {
            // Passes enterView and the bind-time position.
            if (listener!=null)listener.onEnterClick(enterView,position);
        }
        @Override
        public void onBindView(int position) {
            SparringOnlineApi.Bean.TodayBean item = getItem(position);


            String pic = item.getPic();//头像
            String oTime =item.getO_time();//开始时间
            // Only the start time is shown; these rows read no end time.
            timeView.setText(oTime);
            // Center crop and then circle crop give a round avatar, and the default avatar covers
            // both loading and failure.
            Glide.with(ScheduleTodayAdapter.this.getContext()).load(pic)
                    .error(R.mipmap.icon_default_avatar)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                    .into(headView);
            // Reset on each bind so a recycled row reports its current position.
            enterView.setOnClickListener(v -> onEnterClick(position,v));


        }
    }
    /**
     * Receives the enter button and the row position captured at bind time.
     */
    public interface ScheduleTodayItemClickListener {
        void onEnterClick(View view, int position);

    }
}
