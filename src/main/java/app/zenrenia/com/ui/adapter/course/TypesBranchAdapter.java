/*
 * Shows branch names as selectable labels in a three-column grid. Each row's highlight comes from
 * the bean's select flag, and tapping a name reports that position through the adapter's single
 * listener. The adapter never changes the select flag itself. A new highlight therefore appears
 * only after the listener's owner updates the beans and the rows are bound again.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.ui.entity.TypesBranchBean;

import com.hjq.base.BaseAdapter;

/**
 * 子页面：分支
 */
public class TypesBranchAdapter extends AppAdapter<TypesBranchBean.DataBean> {

    /**
     * Single listener for all rows; while it is null, taps are ignored.
     */
    private OnBranchClickListener callback;
    public interface OnBranchClickListener {
        void onItemClick(View view, int position);
    }

    public TypesBranchAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BranchViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // With three columns, items fill rows left to right: positions 0 to 2 form the first row
        // and 3 to 5 the second.
        return new GridLayoutManager(context, 3);
    }

    /**
     * 子页面：分支
     */
    public final class BranchViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;
        private final ImageView  statusView;

        public BranchViewHolder() {
            super(R.layout.item_common_checked);
            nameView = findViewById(R.id.item_common_checked_tv_name);
            // The shared checked-item layout is reused here with centred text and its status icon
            // hidden. This is set once per holder because bind never changes either.
            nameView.setGravity(Gravity.CENTER);

            statusView=findViewById(R.id.item_common_checked_img_status);
            statusView.setVisibility(View.GONE);

        }

        // 点击分支时把名称控件和位置回调出去
        private void onItemClick(int position, View view) {
            // Reports nameView, which is also the tapped view, with the position captured at bind
            // time.
            if (getCallback(TypesBranchAdapter.this) != null) {
                getCallback(TypesBranchAdapter.this).onItemClick(nameView, position);
            }
        }

        @Override
        public void onBindView(int position) {
            // 适配器container, 当前position位置数据；
            TypesBranchBean.DataBean item = getItem(position);

            boolean isSelect = item.isSelect();
            String name = item.getBranchName();

            // Colour and background are both set in each branch, so a recycled view never keeps
            // the previous row's look.
            if(isSelect){
                nameView.setTextColor(ContextCompat.getColor(getContext(),R.color.app_color_main));
                nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_per));
            }else{
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
                nameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
            }

            nameView.setText(name);
            // 点击分支
            nameView.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    public void setCallback(OnBranchClickListener callback) {
        this.callback = callback;
    }

    public static OnBranchClickListener getCallback(TypesBranchAdapter adapter) {
        return adapter.callback;
    }

}
