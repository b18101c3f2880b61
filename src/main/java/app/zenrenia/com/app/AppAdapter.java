/*
 * Keeps a list and tells RecyclerView of each change with the narrowest notify it can. It also
 * holds a last-page flag that paging callers set and read; the flag never changes with the data.
 */
package app.zenrenia.com.app;

import android.annotation.SuppressLint;
import android.content.Context;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items, with the paging state of the list it shows.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> data;
    private boolean lastPage;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up here.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<T> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            // With nothing shown yet, more becomes the list itself.
            setData(more);
            return;
        }
        data.addAll(more);
        // The start is the old size: 10 items plus 5 notify 5 inserted at position 10.
        notifyItemRangeInserted(data.size() - more.size(), more.size());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearData() {
        if (data == null || data.isEmpty()) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // With a list present, an out-of-range position throws from List.get.
        return data == null ? null : data.get(position);
    }

    public void setItem(int position, T item) {
        // Needs setData or addItem first; a null list throws here, as it does in removeItem(int).
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void addItem(T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void removeItem(T item) {
        // Matches by equals and removes only the first match; absent items are ignored.
        int index = data == null ? -1 : data.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean last) {
        lastPage = last;
    }
}
