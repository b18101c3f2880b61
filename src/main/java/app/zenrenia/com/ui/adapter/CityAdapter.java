/*
 * Renders the city list as one row per first-letter group: a letter title above a four-column grid
 * of that group's cities. The grid is fed by a new MainCityAdapter on every bind.
 * getLetterPosition finds a letter's row by searching the adapter's own data, not the list passed
 * to setCityGroups.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.index.CityApi;

import java.util.List;

/**
 * 所有城市列表：按首字母分组，每组一个字母标题和该组的城市
 */
public final class CityAdapter extends AppAdapter<CityApi.Bean.AllBean> {

    /** 有城市的分组 */
    private List<CityApi.Bean.AllBean> cityGroups;

    public CityAdapter(Context context) {
        super(context);
    }

    public List<CityApi.Bean.AllBean> getCityGroups() {
        return cityGroups;
    }

    public void setCityGroups(List<CityApi.Bean.AllBean> cityGroups) {
        this.cityGroups = cityGroups;
    }

    /**
     * 某个字母的分组所在的位置，没有这个字母时为 -1
     */
    public int getLetterPosition(String letter) {
        // This is a linear scan in data order, so the first group with that letter wins: with
        // groups A, B, D, letter B gives 1 and C gives -1. TextUtils.equals also counts two nulls
        // as equal.
        for (int i = 0; i < getCount(); i++) {
            if (TextUtils.equals(letter, getItem(i).getLetter())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityGroupViewHolder();
    }

    private final class CityGroupViewHolder extends ViewHolder {

        private final TextView letterView;
        private final RecyclerView cityView;

        private CityGroupViewHolder() {
            super(R.layout.item_all_city);
            letterView = findViewById(R.id.item_all_city_tv_letter);
            cityView = findViewById(R.id.item_all_city_rv_city);
            // The layout manager is set once per holder because holders are reused; only the
            // adapter changes on bind.
            cityView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        @Override
        public void onBindView(int position) {
            CityApi.Bean.AllBean group = getItem(position);
            letterView.setText(group.getLetter());
            // 子列表点击时带回这一组的位置
            MainCityAdapter cityAdapter = new MainCityAdapter(getContext());
            cityAdapter.setSelectedPosition(position);
            cityAdapter.setData(group.getLists());
            cityView.setAdapter(cityAdapter);
        }
    }
}
