/*
 * Shows a list in a dialog where rows toggle on tap, then hands the chosen positions and their
 * texts to a listener on confirm. The Builder inflates a RecyclerView as the custom view of the
 * common dialog and is itself the adapter's item click listener. SelectAdapter keeps the picks in
 * one map that both the toggling and the row binding read. Call setList before setSelect, because
 * select drops positions outside the current data. Call setSingleSelect before setSelect too,
 * since select clears older picks only while single mode is already on.
 */
package app.zenrenia.com.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.aop.SingleClick;
import app.zenrenia.com.app.AppAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 列表选择对话框：单选或多选，确定时带回选中项（下标 -> 文本）
 */
public final class SelectDialog {

    public static final class Builder extends CommonDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private final SelectAdapter adapter;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            // A throwaway FrameLayout is passed as parent with attach false, so the root's layout
            // params are resolved without adding it anywhere.
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context)
                    .inflate(R.layout.select_dialog, new FrameLayout(context), false);
            // With no item animator, rebinding a row after a toggle redraws it at once instead of
            // cross-fading.
            recyclerView.setItemAnimator(null);
            adapter = new SelectAdapter(context);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            setCustomView(recyclerView);
        }

        public Builder setList(String... data) {
            return setList(Arrays.asList(data));
        }

        public Builder setList(List<String> data) {
            adapter.setData(data);
            return this;
        }

        /**
         * 设置默认选中的位置
         */
        public Builder setSelect(int... positions) {
            // Each position goes through select, so out-of-range ones are skipped; in single mode
            // only the last valid one stays, e.g. setSelect(1, 3) keeps 3.
            for (int position : positions) {
                adapter.select(position);
            }
            return this;
        }

        public Builder setSelect(List<Integer> positions) {
            for (int position : positions) {
                adapter.select(position);
            }
            return this;
        }

        /**
         * 只能选一项
         */
        public Builder setSingleSelect() {
            adapter.singleSelect = true;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // A tap only changes the adapter's picks; nothing reaches the listener until confirm.
            adapter.toggle(position);
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_confirm) {
                // Confirming with nothing picked shows the minimum hint filled with 1 and leaves
                // the dialog open.
                if (adapter.selected.isEmpty()) {
                    ToastUtils.showShort(String.format(getString(R.string.select_min_hint), 1));
                    return;
                }
                autoDismiss();
                if (listener != null) {
                    // The listener gets a copy of the map, so later changes in the adapter don't
                    // reach it.
                    listener.onSelected(getDialog(), new HashMap<>(adapter.selected));
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }

    private static final class SelectAdapter extends AppAdapter<String> {

        /** 选中的下标和文本 */
        private final HashMap<Integer, String> selected = new HashMap<>();
        private boolean singleSelect;

        private SelectAdapter(Context context) {
            super(context);
        }

        private void select(int position) {
            // Silently ignores positions outside the data, which includes every position while the
            // list is still empty.
            if (position < 0 || position >= getCount()) {
                return;
            }
            if (singleSelect) {
                // In single mode the old pick is dropped first, so the map never holds more than
                // one entry.
                selected.clear();
            }
            selected.put(position, getItem(position));
            // The whole list is rebound because clearing may have unchecked another row, not just
            // the one at position.
            notifyDataSetChanged();
        }

        private void toggle(int position) {
            if (selected.containsKey(position)) {
                // In single mode tapping the picked row does nothing, so once a row is picked one
                // always stays picked.
                if (!singleSelect) {
                    selected.remove(position);
                    notifyItemChanged(position);
                }
                return;
            }
            select(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectHolder();
        }

        private final class SelectHolder extends ViewHolder {

            private final CheckBox checkBox;
            private final TextView textView;

            private SelectHolder() {
                super(R.layout.select_item);
                checkBox = findViewById(R.id.tv_select_checkbox);
                textView = findViewById(R.id.tv_select_text);
                // 勾选框只显示状态，点击整行才改变选中
                checkBox.setClickable(false);
            }

            @Override
            public void onBindView(int position) {
                textView.setText(getItem(position));
                // The check state comes from the map, not from the checkbox, so recycled rows show
                // the right state.
                checkBox.setChecked(selected.containsKey(position));
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         *
         * @param data          选中的下标和文本
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, String> data);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
