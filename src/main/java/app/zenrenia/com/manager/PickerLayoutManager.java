/*
 * Turns a vertical RecyclerView into a wheel picker. The manager shows maxItem rows at once and
 * snaps the nearest row to the center, and reports the centered position when scrolling stops.
 * Attaching to a window stores the RecyclerView and hooks up the LinearSnapHelper, and detaching
 * undoes both. onMeasure sizes the view from the first row's height and pads it so that the first
 * and last rows can reach the center. getPickedPosition asks the snap helper for the centered
 * view.
 */
package app.zenrenia.com.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选择器布局管理器：一次显示几行，滚动停下后居中的那一行就是选中的位置
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Does the snapping and also finds the centered row for getPickedPosition.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /** 同时显示的行数（奇数，选中行在正中） */
    private final int maxItem;

    private RecyclerView recyclerView;
    private OnPickerChangeListener listener;

    private PickerLayoutManager(Context context, int maxItem) {
        // Always vertical and never reversed, which the padding math in onMeasure depends on.
        super(context, RecyclerView.VERTICAL, false);
        this.maxItem = maxItem;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Stored so onMeasure can set padding and onScrollStateChanged can pass the view to the
        // listener; it is null while detached.
        recyclerView = view;
        // 首尾两行也能滚到正中
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Detaching the snap helper and clearing the view keeps the manager from holding a view
        // that has left the window.
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    /** 高度由 onMeasure 按行数算出 */
    @Override
    public boolean isAutoMeasureEnabled() {
        // Turns off auto-measure so that RecyclerView calls onMeasure below.
        return false;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        // With no items or no attached view there is no row to measure, so the parent's normal
        // measuring is used.
        if (getItemCount() == 0 || state.getItemCount() == 0 || recyclerView == null) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // 以第一行的高度为准，留出 maxItem 行的高度，上下各留出半个可见区的内边距
        View child = recycler.getViewForPosition(0);
        measureChildWithMargins(child, 0, 0);
        int itemHeight = child.getMeasuredHeight();
        // For example, maxItem 3 with rows 40px high gives padding 40 above and below and a height
        // of 120, so exactly one row fits on each side of the center.
        int padding = itemHeight * ((maxItem - 1) / 2);
        recyclerView.setPadding(0, padding, 0, padding);
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), itemHeight * maxItem);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only when scrolling has stopped, which is after the snap has settled on a row.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null && recyclerView != null) {
            listener.onPickerChanged(recyclerView, getPickedPosition());
        }
    }

    /**
     * 获取当前选中（居中）的位置
     */
    public int getPickedPosition() {
        View view = snapHelper.findSnapView(this);
        if (view == null) {
            // With no view to snap to, for example an empty list, this returns 0.
            return 0;
        }
        return getPosition(view);
    }

    public void setOnPickerChangeListener(OnPickerChangeListener listener) {
        this.listener = listener;
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            // The constructor is private and this is its only caller, so maxItem is always 3 and
            // the picked row is the middle of three.
            return new PickerLayoutManager(context, 3);
        }
    }

    public interface OnPickerChangeListener {

        /**
         * 滚动停止时回调
         *
         * @param recyclerView      选择器
         * @param position          当前选中的位置
         */
        void onPickerChanged(RecyclerView recyclerView, int position);
    }
}
