/*
 * Shows an order's selected lessons grouped by date. Each outer row writes the date text and fills
 * an inner SparringOrderAdapter with that date's lessons. The holder registers itself as the inner
 * adapter's child-click listener for the delete view. It turns each delete tap into one
 * SparringConfirmOrderListener call carrying the delete view, the outer position and the inner
 * position.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringConfirmOrderApi;

import com.hjq.base.BaseAdapter;

import java.util.List;

public final class SparringConfirmOrderAdapter extends AppAdapter<SparringConfirmOrderApi.Bean.ListsBean> {

    private SparringConfirmOrderListener itemListener;

    public SparringConfirmOrderAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SparringConfirmOrderAdapter.SparringConfirmOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SparringConfirmOrderAdapter.SparringConfirmOrderViewHolder();
    }

    public final class SparringConfirmOrderViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder implements BaseAdapter.OnChildClickListener {
        private final TextView yearText;
        private final RecyclerView dateList;
        /**
         * The outer position is saved on each bind and read later when a delete tap arrives.
         */
        private int currentPosition;

        private SparringConfirmOrderViewHolder() {
            super(R.layout.item_sparring_confirm_order);
            yearText = findViewById(R.id.item_sparring_confirm_order_tv_years);
            dateList = findViewById(R.id.item_sparring_confirm_order_rv_date);
        }

        @Override
        public void onBindView(int position) {
            SparringConfirmOrderApi.Bean.ListsBean item = getItem(position);
            String date = item.getDate();
            List<SparringConfirmOrderApi.Bean.ListsBean.ListBean> list = item.getList();
            yearText.setText(date);
            currentPosition = position;
            SparringOrderAdapter adapter = new SparringOrderAdapter(getContext());
            // Only taps on the view with id item_sparring_order_tv_del in the inner rows are
            // routed to onChildClick below.
            adapter.setOnChildClickListener(R.id.item_sparring_order_tv_del, this);
            dateList.setAdapter(adapter);
            adapter.setData(list);
        }

        @Override
        public void onChildClick(RecyclerView recyclerView, View childView, int position) {
            // Unlike the scheduled adapters' listeners, the arguments here go parent first:
            // deleting lesson 2 of date row 0 calls onDeleteClick(delete, 0, 2). A null listener
            // ignores the tap.
            TextView delete = childView.findViewById(R.id.item_sparring_order_tv_del);
            if (getItemListener() != null) {
                getItemListener().onDeleteClick(delete, currentPosition, position);
            }
        }
    }

    public void setItemListener(SparringConfirmOrderListener listener) {
        this.itemListener = listener;
    }

    private SparringConfirmOrderListener getItemListener() {
        return itemListener;
    }

    public interface SparringConfirmOrderListener {
        void onDeleteClick(View view, int parentPos, int childPos);
    }

}
