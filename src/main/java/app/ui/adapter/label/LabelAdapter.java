/*
 * Binds plain strings into label text views, styled by the type string fixed at construction. Type
 * "1" and type "2" give left-aligned 14sp main-color text, and type "1" adds a right margin. Type
 * "3" gives centered text with a button background and margins on three sides. Any other type only
 * sets the text and keeps the inflated styling. Because the type never changes, recycled holders
 * always get the same style and nothing needs resetting.
 */
package app.ui.adapter.label;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

import com.hjq.base.BaseAdapter;

public class LabelAdapter extends AppAdapter<String> {
    //标签样式类型，取值 "1"、"2"、"3"
    private final String type;

    public LabelAdapter(@NonNull Context context, String type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder();
    }

    public final class LabelViewHolder extends ViewHolder {

        private final TextView labelView;

        public LabelViewHolder() {
            super(R.layout.item_label);
            labelView = findViewById(R.id.tv_label_name);
        }

        /**
         * The layout params are cast to RecyclerView.LayoutParams. This works only while
         * tv_label_name is the root view of item_label, whose params RecyclerView assigns.
         * Otherwise the cast throws.
         */
        @Override
        public void onBindView(int position) {
            String item = getItem(position);

            if (TextUtils.equals(type, "1")) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) labelView.getLayoutParams();
                // Margins are set as raw pixels, not dp, so 14 shrinks in physical size on denser
                // screens.
                params.rightMargin = 14;
                labelView.setLayoutParams(params);
                labelView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_text));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            } else if (TextUtils.equals(type, "2")) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) labelView.getLayoutParams();
                // Type "2" sets the params back unchanged, so any margins from the inflated layout
                // stay as they are.
                labelView.setLayoutParams(params);
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_text));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                labelView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else if (TextUtils.equals(type, "3")) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) labelView.getLayoutParams();
                params.rightMargin = 14;
                params.leftMargin = 14;
                params.bottomMargin = 5;
                labelView.setLayoutParams(params);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                labelView.setBackgroundResource(R.mipmap.btn_select_nor);
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_text));
                labelView.setGravity(Gravity.CENTER);
            }

            labelView.setText(item);

        }
    }
}
