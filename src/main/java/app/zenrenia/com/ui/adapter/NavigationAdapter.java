/*
 * Drives a navigation bar of icon-and-title tabs and keeps one selected position. The adapter
 * registers itself as its own click listener. A click on another tab asks the optional
 * NavigationListener whether it may switch, then stores the position and rebinds every tab so
 * onBindView highlights only the selected one. selectPosition changes the tab directly without
 * asking the listener.
 */
package app.zenrenia.com.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.hjq.base.BaseAdapter;

/**
 *  首页导航栏 Adapter
 */
public final class NavigationAdapter extends AppAdapter<NavigationAdapter.NavigationItem> implements BaseAdapter.OnItemClickListener {

    @Nullable
    private NavigationListener listener;

    /**
     * Index of the highlighted tab. It starts at the first tab and is read by each holder during
     * bind.
     */
    private int selectedPosition = 0;

    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    /**
     * Static accessor that returns the same value as getSelectedPosition; the inner holder uses it
     * while binding.
     */
    public static int selectedPositionOf(NavigationAdapter adapter) {
        return adapter.selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavigationViewHolder();
    }

    public void setListener(@Nullable NavigationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectPosition(int position) {
        // Sets the selection without consulting the listener. The full rebind then clears the old
        // highlight and draws the new one.
        this.selectedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Span count equals the item count, so all tabs sit side by side in one row.
        // GridLayoutManager rejects a span count below 1, so items must be present when this is
        // called.
        return new GridLayoutManager(context, getCount(), RecyclerView.VERTICAL, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Clicking the tab that is already selected does nothing and never reaches the listener.
        if (selectedPosition == position) {
            return;
        }

        // With no listener set, every click on another tab switches to it.
        if (listener == null) {
            selectedPosition = position;
            this.notifyDataSetChanged();
            return;
        }

        // The listener can veto the switch; if canSelect returns false, the selection and display
        // stay as they were.
        if (listener.canSelect(position)) {
            selectedPosition = position;
            this.notifyDataSetChanged();
        }
    }

    public interface NavigationListener {
        /**
         * Returns whether the tab at this position may become the selected one.
         */
        boolean canSelect(int position);
    }

    public final class NavigationViewHolder extends AppAdapter<NavigationItem>.ViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;

        private NavigationViewHolder() {
            super(R.layout.home_navigation_item);
            ivIcon = findViewById(R.id.iv_home_navigation_icon);
            tvTitle = findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void onBindView(int position) {
            NavigationItem item = getItem(position);
            ivIcon.setImageDrawable(item.getIcon());
            tvTitle.setText(item.getTitle());

            // Icon and title both receive the selected state, so any selected-state styling on
            // either one follows the same tab.
            ivIcon.setSelected(NavigationAdapter.selectedPositionOf(NavigationAdapter.this)
                    == position);
            tvTitle.setSelected(NavigationAdapter.selectedPositionOf(NavigationAdapter.this)
                    == position);
        }
    }

    public static class NavigationItem {

        private final String title;
        private final Drawable icon;

        public NavigationItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

}
