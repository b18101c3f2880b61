package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the AndroidProject widget library's WrapRecyclerView (not served): a
 * RecyclerView whose header views sit above the rows of the adapter it is given.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Only header views are kept in this stub; the library's view also takes footer views.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter.setRealAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /** Inflates the layout and adds it as a header; answers the inflated view. */
    public View addHeaderView(@LayoutRes int id) {
        View view = LayoutInflater.from(getContext()).inflate(id, new FrameLayout(getContext()), false);
        headerViews.add(view);
        wrapAdapter.notifyDataSetChanged();
        return view;
    }

    /** The headers (each its own view type below 0), then the real adapter's rows. */
    private final class WrapAdapter extends Adapter<ViewHolder> {

        private Adapter<ViewHolder> realAdapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        void setRealAdapter(Adapter<?> adapter) {
            if (realAdapter != null) {
                realAdapter.unregisterAdapterDataObserver(observer);
            }
            realAdapter = (Adapter<ViewHolder>) adapter;
            if (realAdapter != null) {
                realAdapter.registerAdapterDataObserver(observer);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + (realAdapter == null ? 0 : realAdapter.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return -1 - position;
            }
            return realAdapter.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0) {
                return new ViewHolder(headerViews.get(-1 - viewType)) {
                };
            }
            return realAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                realAdapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}
