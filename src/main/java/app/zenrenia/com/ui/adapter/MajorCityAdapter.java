/*
 * Lists the major cities as name labels whose text color and rounded background follow each bean's
 * select flag. A tap marks the tapped bean selected and hands its position to
 * CityActivity.onMajorCityItemClick. The new look appears only when that row is bound again.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.index.CityApi;
import app.zenrenia.com.ui.activity.common.CityActivity;

import com.hjq.base.BaseAdapter;

public class MajorCityAdapter extends AppAdapter<CityApi.Bean.MajorBean.ListsBean> {


    public MajorCityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MajorCityViewHolder();
    }


    public final class MajorCityViewHolder extends AppAdapter<CityApi.Bean.MajorBean.ListsBean>.ViewHolder {
        private final TextView tvName;

        private MajorCityViewHolder() {
            super(R.layout.item_city);
            tvName = findViewById(R.id.tv_city_name);
        }

        @Override
        public void onBindView(int position) {
            CityApi.Bean.MajorBean.ListsBean info = getItem(position);
            // Both branches set the color and the background, so a recycled row always shows the
            // state of its current bean.
            if (info.isSelect()) {
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                tvName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
            } else {
                tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                tvName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
            }
            // The position is kept as the view's tag, so the click handler can find its bean from
            // the clicked view alone.
            tvName.setTag(position);
            tvName.setText(info.getName());
            tvName.setOnClickListener(this::onItemClick);
        }

        /**
         * Only sets the tapped bean's flag to true. The context must be a CityActivity, or the
         * cast throws.
         */
        private void onItemClick(View view) {
            getItem(((Integer) view.getTag())).setSelected(true);
            CityActivity cityActivity = (CityActivity) getContext();
            cityActivity.onMajorCityItemClick((Integer) view.getTag());
        }
    }
}
