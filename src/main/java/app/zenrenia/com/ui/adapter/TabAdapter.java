/*
 * Drives a row of string tab labels in a RecyclerView, drawing each label with a holder class
 * chosen by the mode given at construction, and tracks one selected index. A tap goes through
 * onItemClick, which may ask an OnTabListener for consent before moving the selection and
 * rebinding every item, while setSelectedPosition rebinds only the old and new items. When fixed
 * is true the tabs share the width through a grid whose column count equals the item count.
 * DataChangeObserver rebuilds that grid whenever the whole set changes or items are inserted or
 * removed, and after removals it also shifts the selection.
 */
package app.zenrenia.com.ui.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.hjq.base.BaseAdapter;

public final class TabAdapter extends AppAdapter<String> implements BaseAdapter.OnItemClickListener {

    /**
     * Mode constants passed as tabMode. SLIDING and SLIDING_LARGE share SlidingViewHolder and
     * differ only in text size. SHORT and SHORT_ALT share ShortViewHolder and differ in text size
     * and in which underline view they use.
     */
    public static final int TYPE_DESIGN = 1;
    public static final int TYPE_SLIDING = 2;
    public static final int TYPE_SHORT = 3;
    public static final int TYPE_SLIDING_LARGE = 4;
    public static final int TYPE_SHORT_ALT = 5;

    /** 是否平分 TAB 空间 */
    private final boolean fixed;

    /** 当前选中的位置 */
    private int selectedPosition = 0;

    /** TAB 显示模式 */
    private final int tabMode;

    /** 点击拦截监听器 */
    @Nullable
    private OnTabListener interceptListener;

    /**
     * TAB 切换拦截监听器
     */
    public interface OnTabListener {

        /**
         * 拦截切换
         *
         * @param recyclerView      TAB 的 RecyclerView
         * @param position          准备切换的新的位置
         * @return                  true: 拦截切换，显示新的位置页面
         *                          false: 不拦截切换，不显示新的位置页面
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    /**
     * 设置TAB切换拦截监听器
     *
     * @param listener          监听器
     */
    public void setOnTabListener(@Nullable OnTabListener listener) {
        this.interceptListener = listener;
    }

    /**
     * Defaults to the design style with tabs sharing the width equally.
     */
    public TabAdapter(Context context) {
        this(context, TYPE_DESIGN, true);
    }

    public TabAdapter(Context context, int tabMode, boolean fixed) {
        super(context);
        this.tabMode = tabMode;
        this.fixed = fixed;

        // Registering itself is what routes taps to onItemClick below. The observer keeps the
        // grid's column count matched to the item count in fixed mode.
        setOnItemClickListener(this);

        registerAdapterDataObserver(new DataChangeObserver());
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        if (fixed) {
            // One column per item puts every tab in a single row of equal shares. An empty list
            // still yields 1, because GridLayoutManager rejects a span count below 1.
            int count = getCount();
            if (count < 1) {
                count = 1;
            }
            // 支持 Item 要么一个一个显示，要么全部显示在屏幕内，不能出现一个 Item 在屏幕内显示不完的问题
            return new GridLayoutManager(context, count, RecyclerView.VERTICAL, false);
        } else {
            // Not fixed: tabs keep their own widths and scroll horizontally.
            return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 去除动画效果，比如 刷新、移动、透明度、缩放、删除 时，闪烁的残影问题
        recyclerView.setItemAnimator(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, the mode, so onCreateViewHolder builds only one
        // holder kind per adapter.
        return tabMode;
    }

    /**
     * Read by DataChangeObserver to adjust the selection after removals.
     */
    public int getCurrentPosition(){
        return selectedPosition;
    }

    /**
     * 设置选中位置
     *
     * @param position          位置
     */
    public void setSelectedPosition(int position) {
        // Programmatic selection never consults interceptListener. Returning on the same index
        // avoids redundant rebinds.
        if (selectedPosition == position) {
            return;
        }
        // 那一段取消选中后重新绘制
        notifyItemChanged(selectedPosition);
        // The old index is notified before it is overwritten, because afterwards it would be lost.
        // Both rebinds run later and see the new value, so the old tab draws as unselected.
        selectedPosition = position;
        // 这一段选中之后重新绘制
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the tab that is already selected does nothing and never reaches the listener.
        if (selectedPosition == position) {
            return;
        }

        // With no listener every tap switches tabs. The whole list is rebound here, not just the
        // two affected items.
        if (interceptListener == null) {
            // 不需要拦截
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }

        // 通过监听器判断是否需要拦截切换
        if (interceptListener.onTabSelected(recyclerView, position)) {
            // Only a true result moves the selection. A false result leaves both the index and the
            // display unchanged.
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always tabMode, so a mode outside 1 to 5 throws IllegalArgumentException as
        // soon as the first item is created.
        switch (viewType) {
            case TYPE_DESIGN:
                return new DesignViewHolder();
            case TYPE_SLIDING:
            case TYPE_SLIDING_LARGE:
                return new SlidingViewHolder();
            case TYPE_SHORT:
            case TYPE_SHORT_ALT:
                return new ShortViewHolder();
            default:
                throw new IllegalArgumentException("are you ok?");
        }
    }

    /**
     * Sliding-style label whose underline shows only under the selected tab. It can animate its
     * pixel text size between normalTextSize and selectedTextSize through onAnimationUpdate.
     */
    public final class SlidingViewHolder extends BaseAdapter<?>.ViewHolder implements ValueAnimator.AnimatorUpdateListener {

        private final TextView titleView;
        private final View lineView;

        private int selectedTextSize;
        private int normalTextSize;

        private SlidingViewHolder() {
            super(R.layout.tab_item_sliding);
            titleView = findViewById(R.id.tv_tab_sliding_title);
            lineView = findViewById(R.id.v_tab_sliding_line);
            // Both sizes come from dimension resources as pixels: sp_14 for SLIDING and sp_17 for
            // SLIDING_LARGE. Only these two modes create this holder.
            if (getTabMode(TabAdapter.this) == TYPE_SLIDING){
                selectedTextSize = (int) getResources().getDimension(R.dimen.sp_14);
                normalTextSize = (int) getResources().getDimension(R.dimen.sp_14);
            }else if (getTabMode(TabAdapter.this) == TYPE_SLIDING_LARGE){
                selectedTextSize = (int) getResources().getDimension(R.dimen.sp_17);
                normalTextSize = (int) getResources().getDimension(R.dimen.sp_17);
            }
            // COMPLEX_UNIT_PX is needed because getDimension has already converted to pixels. The
            // default sp unit would scale the value a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // In fixed mode the item is stretched to fill its grid column. Otherwise it keeps the
            // layout's own width.
            if (!isFixed(TabAdapter.this)) {
                return;
            }

            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position));
            // Selection drives the title's selected state, the underline and bold weight.
            // INVISIBLE keeps the underline's space, so the labels do not shift when the selection
            // moves.
            titleView.setSelected(getSelectedPosition(TabAdapter.this) == position);
            lineView.setVisibility(getSelectedPosition(TabAdapter.this) == position ? View.VISIBLE : View.INVISIBLE);
            titleView.setTypeface(getSelectedPosition(TabAdapter.this) == position ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            // The selected tab animates from selectedTextSize to normalTextSize unless the view
            // already reports normalTextSize, and other tabs do the reverse. When the view already
            // has the end size, no animator is started.
            int textSize = (int) titleView.getTextSize();
            if (getSelectedPosition(TabAdapter.this) == position) {
                if (textSize != normalTextSize){
                    startIndicatorAnimation(selectedTextSize, normalTextSize);
                }
            }else {
                if (textSize != selectedTextSize){
                    startIndicatorAnimation(normalTextSize, selectedTextSize);
                }
            }

        }
        /**
         * Each call creates a new 100 ms animator that reports to this holder. Every int step is
         * written as a pixel text size.
         */
        private void startIndicatorAnimation(int startTextSize, int endTextSize) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startTextSize,endTextSize);
            valueAnimator.addUpdateListener(this);
            valueAnimator.setDuration(100);
            valueAnimator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)animation.getAnimatedValue());
        }
    }

    /**
     * Design-style label. Selection swaps the rounded background drawable and switches the text
     * between the main and black colors, and its line view stays hidden in every state.
     */
    public final class DesignViewHolder extends BaseAdapter<?>.ViewHolder {

        private final TextView titleView;
        private final View lineView;

        private DesignViewHolder() {
            super(R.layout.tab_item_design);
            titleView = findViewById(R.id.tv_tab_design_title);
            lineView = findViewById(R.id.v_tab_design_line);

            if (!isFixed(TabAdapter.this)) {
                return;
            }
            // In fixed mode the item fills its grid column.
            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(getSelectedPosition(TabAdapter.this) == position);
            titleView.setBackgroundResource(getSelectedPosition(TabAdapter.this) == position ? R.drawable.bg_round_label_per : R.drawable.bg_round_label_nor);
            titleView.setTextColor(getSelectedPosition(TabAdapter.this) == position ? ContextCompat.getColor(getContext(), R.color.app_color_main) : ContextCompat.getColor(getContext(), R.color.app_color_black_text));
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Short-style label with bold text. SHORT uses the first line view and sp_19 text, and
     * SHORT_ALT uses the second line view and sp_18 text.
     */
    public final class ShortViewHolder extends BaseAdapter<?>.ViewHolder {

        private final TextView titleView;
        private final View lineView;
        private final View lineView2;

        private int textSize;

        private ShortViewHolder() {
            super(R.layout.tab_item_short);
            titleView = findViewById(R.id.tv_tab_short_title);
            lineView = findViewById(R.id.v_tab_short_line);
            lineView2 = findViewById(R.id.v_tab_short_line2);
            if (getTabMode(TabAdapter.this) == TYPE_SHORT){
                textSize = (int) getResources().getDimension(R.dimen.sp_19);
                lineView.setVisibility(View.VISIBLE);
                // The line view this mode does not use is made GONE once here and is never touched
                // again on bind.
                lineView2.setVisibility(View.GONE);
            }else if (getTabMode(TabAdapter.this) == TYPE_SHORT_ALT){
                textSize = (int) getResources().getDimension(R.dimen.sp_18);
                lineView.setVisibility(View.GONE);
                lineView2.setVisibility(View.VISIBLE);
            }

            // Pixels from getDimension, so COMPLEX_UNIT_PX avoids a second scaling.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            if (!isFixed(TabAdapter.this)) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(getSelectedPosition(TabAdapter.this) == position);
            // Only the line view belonging to this mode toggles with selection.
            if (getTabMode(TabAdapter.this) == TYPE_SHORT) {
                lineView.setVisibility(getSelectedPosition(TabAdapter.this) == position ? View.VISIBLE : View.INVISIBLE);
            }else if (getTabMode(TabAdapter.this) == TYPE_SHORT_ALT){
                lineView2.setVisibility(getSelectedPosition(TabAdapter.this) == position ? View.VISIBLE : View.INVISIBLE);
            }

        }
    }

    /**
     * These static accessors expose the outer adapter's private fields to the inner holders and to
     * the observer.
     */
    public static boolean isFixed(TabAdapter adapter) {
        return adapter.fixed;
    }

    public static int getSelectedPosition(TabAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static int getTabMode(TabAdapter adapter) {
        return adapter.tabMode;
    }



    /**
     * {@link RecyclerView.AdapterDataObserver}
     */
    public final class DataChangeObserver extends RecyclerView.AdapterDataObserver {

        private DataChangeObserver() {}

        /**
         * Rebuilds the grid so its column count follows the new item count. Nothing is done in
         * non-fixed mode, or while getRecyclerView returns null.
         */
        private void refreshLayoutManager() {
            if (!isFixed(TabAdapter.this)) {
                return;
            }

            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }

            // 更新 RecyclerView 的布局管理器
            recyclerView.setLayoutManager(TabAdapter.this.generateDefaultLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            refreshLayoutManager();
        }

        /**
         * A content change keeps the item count the same, so the grid is left unchanged.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshLayoutManager();
        }

        /**
         * The layout is rebuilt first. setSelectedPosition then rebinds the old and new selected
         * indices.
         */
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Example: removing 2 items at position 5 moves a selection at 8 to 6, a selection at 6
            // (removed) to the tab now at 5, and leaves a selection at 4 as it is.
            refreshLayoutManager();
            // 适配当前选中位置，如果当前选中的位置比删除节点的位置要大，就代表会影响
            if (getCurrentPosition() > positionStart) {
                // 刷新当前选中的 TAB
                setSelectedPosition(Math.max(positionStart, getCurrentPosition() - itemCount));
            }
        }

        /**
         * A move keeps the item count the same, so neither the grid nor the selection is adjusted.
         */
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }
}
