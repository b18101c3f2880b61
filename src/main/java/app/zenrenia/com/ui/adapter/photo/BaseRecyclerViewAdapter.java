/*
 * Generic RecyclerView adapter over a caller-supplied list. Subclasses create the view holders and
 * fill each row through onBindItem. On every bind, onBindViewHolder first attaches click and
 * long-click handlers to the row's itemView, each fixed to the bind-time position, and then
 * delegates to onBindItem. Those handlers look up the item with getItem and forward holder, item
 * and position to whichever listener is set. The row count comes from ListUtils.sizeOf on the held
 * list, and removeItem edits that same list in place and then notifies the RecyclerView.
 */
package app.zenrenia.com.ui.adapter.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.util.ListUtils;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData stores the caller's list by reference, so removeItem also changes the list the
     * caller holds.
     */
    private List<T> items;
    private final Context context;

    public OnItemClickListener<T> onItemClickListener;
    public OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }
    private void handleItemClick(int position, final RecyclerView.ViewHolder holder, View itemView) {
        if (position >= 0 && onItemClickListener != null) {
            onItemClickListener.onItemClick(holder, getItem(position), position);
        }
    }

    /**
     * Returns true whether or not a listener is set, so the long press is always reported to the
     * View as consumed.
     */
    private boolean handleItemLongClick(int position, RecyclerView.ViewHolder holder, View itemView) {
        if (position >= 0 && onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(holder, getItem(position), position);
        }

        return true;
    }

    public int getDataCount() {
        return ListUtils.sizeOf(items);
    }

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * 获取指定位置的对象
     *
     * @param position 索引
     * @return t
     */

    public T getItem(int position) {
        // An unset or empty list gives null instead of an exception, so listeners and onBindItem
        // must accept a null item.
        if (items == null || items.size() == 0) {
            return null;
        }

        // An out-of-range index, such as 5 on a 3-item list, throws inside get; the exception is
        // logged and the method falls through to return null.
        try {
           return items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据布局id来初始化view
     *
     * @param parent view的父布局
     * @return view
     */
    public View inflate2(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }



    public Context getContext() {
        return context;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView.ViewHolder holder, T data, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(RecyclerView.ViewHolder holder, T data, int position);
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    /**
     * Does nothing when there are no items; otherwise it removes the entry in place and reports
     * the removed row so RecyclerView can animate it.
     */
    public void removeItem(int position) {
        if(getDataCount() ==0){
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        // The rows after the removed one now sit one index lower, but their click handlers still
        // hold the positions captured at bind time, and notifying the range makes them rebind.
        // Example: removing index 1 from 5 items leaves 4 and rebinds 3 rows starting at 1.
        if (position != items.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * 给item设置点击监听器
     *
     * @param holder     RecyclerView.ViewHolder
     * @param itemIndex  int
     */
    public void bindClickListener(final RecyclerView.ViewHolder holder, final int itemIndex) {
        // Each bind replaces the listener on a recycled itemView, and itemIndex stays fixed until
        // the next bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(itemIndex, holder, v);
            }
        });
    }

    /**
     * 给item设置长按监听器
     *
     * @param holder     RecyclerView.ViewHolder
     * @param itemIndex  int
     */
    public void bindLongClickListener(final RecyclerView.ViewHolder holder, final int itemIndex) {
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return handleItemLongClick(itemIndex, holder, v);
            }
        });
    }


    /**
     * 设置item的高度
     *
     * @param itemView View
     * @param height   int
     */
    public void setItemHeight(View itemView, int height) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * 设置item的宽度
     *
     * @param itemView View
     * @param width   int
     */
    public void setItemWidth(View itemView, int width) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = width;
        itemView.setLayoutParams(layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The handlers are attached before onBindItem, so a subclass can set its own listeners on
        // child views afterwards.
        bindClickListener(holder,position);
        bindLongClickListener(holder,position);
        onBindItem(holder, position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setData(List<T> data) {
        this.items = data;
    }
}
