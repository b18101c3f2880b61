/*
 * Lists the cities of the full city index as tappable names and reports taps to the hosting
 * CityActivity. Each bind resets the name to the plain black, unhighlighted look and stores the
 * row position in the view's tag. A tap reads that tag back and marks the bean selected. It then
 * passes the activity both the adapter's stored selectedPosition and the tapped position.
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

public class MainCityAdapter extends AppAdapter<CityApi.Bean.AllBean.ListsBean> {

    /**
     * Starts at 0 and changes only through setSelectedPosition. A tap reads this value but does
     * not update it.
     */
    private int selectedPosition;

    public MainCityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainCityViewHolder();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static int getSelectedPosition(MainCityAdapter mainCityAdapter) {
        return mainCityAdapter.selectedPosition;
    }


    public final class MainCityViewHolder extends AppAdapter<CityApi.Bean.AllBean.ListsBean>.ViewHolder {
        private final TextView tvName;

        private MainCityViewHolder() {
            super(R.layout.item_main_city);
            tvName = findViewById(R.id.item_main_city_tv_name);
        }

        @Override
        public void onBindView(int position) {
            CityApi.Bean.AllBean.ListsBean info = getItem(position);
            // Color and background are reset on every bind, so a recycled row never keeps another
            // row's look.
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
            tvName.setBackgroundResource(0);
            // The position travels with the view as its tag, so the click handler can find the
            // bean from the clicked view alone.
            tvName.setTag(position);
            tvName.setText(info.getName());
            tvName.setOnClickListener(this::onItemClick);
        }

        /**
         * getContext must be a CityActivity, because the cast below throws ClassCastException
         * otherwise.
         */
        private void onItemClick(View view) {
            getItem(((Integer) view.getTag())).setSelected(true);
            CityActivity cityActivity = (CityActivity) getContext();
            cityActivity.onCityItemClick(MainCityAdapter.getSelectedPosition(MainCityAdapter.this),
                    (Integer) view.getTag());
        }
    }
}
