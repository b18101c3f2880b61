/*
 * Renders screening labels as pill-styled text chips and colours each one by its check flag.
 * Tapping a chip passes the label view and its position to ScreenResultListener. The adapter
 * itself never changes the check flag, so a chip's look changes only when the caller updates the
 * data and the row is bound again.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.ui.entity.SparringScreenBean;

import com.hjq.base.BaseAdapter;

/**
 * 搜索结果
 */
public class ScreenResultAdapter
        extends AppAdapter<SparringScreenBean.DataBean> {

    private ScreenResultListener childListener;

    public ScreenResultAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenResultViewHolder();
    }

    public final class ScreenResultViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView labelText;

        public ScreenResultViewHolder() {
            super(R.layout.item_label);
            labelText = findViewById(R.id.tv_label_name);
        }

        private void onLabelClick(int position, View v) {
            if (getChildListener() != null) {
                getChildListener().onItemClick(labelText, position);
            }
        }

        @Override
        public void onBindView(int position) {
            // The cast requires the label's layout params to be RecyclerView.LayoutParams. The
            // right margin of 10 and the 10 left and right padding are raw pixel values and are
            // reapplied on every bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) labelText.getLayoutParams();
            layoutParams.rightMargin = 10;
            labelText.setLayoutParams(layoutParams);
            labelText.setGravity(Gravity.CENTER);
            labelText.setPadding(10,0,10,0);
            SparringScreenBean.DataBean item = getItem(position);
            String label = item.getTxt();
            boolean check = item.isCheck();
            // A checked item gets app_color_main text on bg_round_label_per, and an unchecked one
            // gets app_color_black_text on bg_round_label_nor. Both branches set text colour and
            // background, so a recycled view never keeps the other state.
            if (check) {
                labelText.setTextColor(ContextCompat.getColor(getContext(),R.color.app_color_main));
                labelText.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_round_label_per));
            }else {
                labelText.setTextColor(ContextCompat.getColor(getContext(),R.color.app_color_black_text));
                labelText.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_round_label_nor));
            }
            labelText.setText(label);
            // The lambda captures the bind-time position, which onLabelClick passes on together
            // with labelText.
            labelText.setOnClickListener(v -> onLabelClick(position,v));
        }
    }

    public void setChildListener(ScreenResultListener listener) {
        this.childListener = listener;
    }

    private ScreenResultListener getChildListener() {
        return childListener;
    }

    public interface ScreenResultListener {
        void onItemClick(View view, int childPos);
    }

}
