/*
 * Lists purchasable video durations, each row showing its minute count, price and price per
 * minute. The selected option is drawn on a different background. Minute and price arrive as
 * strings on the bean, and both are parsed as numbers during binding. The holder looks up its
 * views once and fills them on every bind.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.course.VideoDurationApi;

import com.hjq.base.BaseAdapter;

public final class VideoDurationAdapter extends AppAdapter<VideoDurationApi.Bean> {

    public VideoDurationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DurationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DurationViewHolder();
    }

    /**
     * 视频项的container
     */
    public final class DurationViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder{

        private final RelativeLayout buyLayout;
        private final LinearLayout minuteLayout, discountLayout;

        private final ImageView discountImage;
        private final TextView minuteView, priceView, discountView;

        private DurationViewHolder(){
            super(R.layout.item_video_duration);

            buyLayout=findViewById(R.id.item_video_duration_rl_buy);
            minuteLayout=findViewById(R.id.item_video_duration_ll_minute);
            minuteView=findViewById(R.id.item_video_duration_tv_minute);
            priceView=findViewById(R.id.item_video_duration_tv_price);
            discountImage=findViewById(R.id.item_video_duration_img_discount);
            discountLayout=findViewById(R.id.item_video_duration_ll_discount);
            discountView=findViewById(R.id.item_video_duration_tv_discount);

        }


        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {

            VideoDurationApi.Bean item=getItem(position);

            String minute=item.getMinute();
            String price=item.getPrice();
            boolean select=item.isSelect();

            // The minute string is used as given, followed by the unit_minute resource.
            minuteView.setText(String.format("%s%s",minute, getString(R.string.unit_minute)));
            priceView.setText(price);

            // Selection comes from the bean's flag; setting a background in both branches keeps
            // recycled rows from showing an old highlight.
            if(select){
                buyLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_selector_duration_per));
            }else {
                buyLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_selector_duration_nor));
            }
            // 元/分钟
            double everyPrice=Double.parseDouble(price)/Integer.parseInt(minute);
            // The per-minute value divides the parsed price by the parsed minute count in double
            // arithmetic and is printed with %s. So price "30" over minute "10" shows "3.0", and
            // "10" over "3" shows "3.3333333333333335", each followed by every_minute. A minute
            // count of 0 gives Infinity, or NaN when the price is also 0, and any non-numeric
            // string throws NumberFormatException.
            discountView.setText(String.format("%s%s",everyPrice,getString(R.string.every_minute)));


        }
    }
}
