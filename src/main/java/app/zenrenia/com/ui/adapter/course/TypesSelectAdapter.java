/*
 * Shows the chosen labels as a row of tags, highlighting those whose bean is marked selected and
 * reporting taps by position. onCreateViewHolder creates a SelectViewHolder holding a single text
 * view, and onBindView sets its text, colours and click listener from the bean. The selection flag
 * lives only on the beans and this adapter never writes it. The highlight changes only when the
 * caller updates a bean and the row is bound again.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.ui.entity.TypesSelectBean;

import com.hjq.base.BaseAdapter;

/**
 * 顶部选中的标签
 */
public class TypesSelectAdapter extends AppAdapter<TypesSelectBean> {

    /**
     * Held once for the adapter and looked up at tap time through getCallback.
     */
    private OnSelectClickListener callback;

    public interface OnSelectClickListener {
        void onItemClick(View view, int position);
    }

    public TypesSelectAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectViewHolder();
    }

    /**
     * RecyclerView Item 单选中高亮标识
     */
    public final class SelectViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;

        public SelectViewHolder() {
            super(R.layout.item_label);
            nameView = findViewById(R.id.tv_label_name);
        }

        // 点击标签时把名称控件和位置回调出去
        private void onItemClick(int position, View view) {
            if (getCallback(TypesSelectAdapter.this) != null) {
                getCallback(TypesSelectAdapter.this).onItemClick(nameView, position);
            }
        }

        @Override
        public void onBindView(int position) {
            // 适配器container, 当前position位置数据；
            TypesSelectBean item = getItem(position);

            String name = item.getBranchName();
            boolean isSelect=item.isSelect();

            // Text colour and background are both set on every bind, so recycled views show the
            // current bean's state.
            if(isSelect){
                nameView.setTextColor(ContextCompat.getColor(getContext(),R.color.app_color_main));
                nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
            }else{
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
            }

            // Re-attaching the click listener on each bind keeps the reported position matched to
            // this bean.
            nameView.setText(name);
            // 点击标签
            nameView.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    public void setCallback(OnSelectClickListener callback) {
        this.callback = callback;
    }

    /**
     * Static so the holder can read the enclosing adapter's private field; it returns null before
     * setCallback is called.
     */
    public static OnSelectClickListener getCallback(TypesSelectAdapter adapter) {
        return adapter.callback;
    }

}
