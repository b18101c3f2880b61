/*
 * Binds one booked lesson row for the inner lists of SparringConfirmOrderAdapter, showing its time
 * range, subject, length in minutes and price.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringConfirmOrderApi;

import com.hjq.base.BaseAdapter;

/**
 * 陪练课程
 */
public final class SparringOrderAdapter extends AppAdapter<SparringConfirmOrderApi.Bean.ListsBean.ListBean> {

    public SparringOrderAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SparringOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SparringOrderViewHolder();
    }

    public final class SparringOrderViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * deleteText is looked up but not written here; taps on it are handled through the child
         * click listener that SparringConfirmOrderAdapter registers for the same id.
         */
        private final TextView timeslotText, subjectText, minuteText, priceText, deleteText;

        private SparringOrderViewHolder() {
            super(R.layout.item_sparring_order);
            timeslotText = findViewById(R.id.item_sparring_order_tv_timeslot);
            subjectText = findViewById(R.id.item_sparring_order_tv_subject);
            minuteText = findViewById(R.id.item_sparring_order_tv_minute);
            deleteText = findViewById(R.id.item_sparring_order_tv_del);
            priceText = findViewById(R.id.item_sparring_order_tv_price);
        }

        /**
         * The lint warning about String.format without a locale is suppressed, so the %d below
         * formats digits in the device's default locale.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            SparringConfirmOrderApi.Bean.ListsBean.ListBean listBean = getItem(position);
            String oTime = listBean.getO_time();
            String eTime = listBean.getE_time();
            int duration = listBean.getMins();
            String price = listBean.getPrice();
            String subject = listBean.getProject();
            // Start and end are joined with a hyphen, so "09:00" and "09:25" give "09:00-09:25".
            // The minutes and the price are followed by the unit_minute and unit_money_zh strings,
            // so 25 minutes shows "25" followed by that unit.
            timeslotText.setText(String.format("%s-%s", oTime, eTime));
            minuteText.setText(String.format("%d%s", duration, getString(R.string.unit_minute)));
            subjectText.setText(subject);
            priceText.setText(String.format("%s%s", price, getString(R.string.unit_money_zh)));
        }
    }
}
