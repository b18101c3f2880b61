/*
 * Shows a list of music entries as rounded labels and reports which one is tapped. Binding sets
 * the name, then picks one of two looks from the bean's select flag. A selected entry gets white
 * name and topic text on the filled background. An unselected one gets a black name, a main-color
 * topic and the plain background. The topic view's color is set here but its text is not. Taps on
 * the whole content block go to one optional listener.
 */
package app.zenrenia.com.ui.adapter.dynamics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.dynamic.DynamicsMusicApi;

import com.hjq.base.BaseAdapter;

public class DynamicsMusicAdapter extends AppAdapter<DynamicsMusicApi.Bean> {
    /**
     * Optional tap receiver, read at tap time; while it is null, taps are ignored.
     */
    private DynamicsMusicItemClickListener listener;

    public DynamicsMusicAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicsMusicViewHolder();
    }


    public final class DynamicsMusicViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView nameView;
        private final TextView topicView;
        private final LinearLayout contentLayout;

        public DynamicsMusicViewHolder() {
            super(R.layout.item_dynamics_music);
            nameView = findViewById(R.id.item_dynamics_music_tv_name);
            topicView = findViewById(R.id.item_dynamics_music_tv_topic);
            contentLayout = findViewById(R.id.item_dynamics_music_ll_txt);
        }

        @Override
        public void onBindView(int position) {
            DynamicsMusicApi.Bean bean = getItem(position);
            boolean isSelect = bean.isSelect();

            String name = bean.getName();

            nameView.setText(name);

            // Each branch sets all three of name color, topic color and background, so a recycled
            // holder shows no leftover style from the entry it showed before.
            if (isSelect) {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                topicView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                contentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_fill));
            } else {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black));
                topicView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
                contentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_label_nor));
            }
            // The click is attached to the content block rather than the name, so a tap anywhere
            // in the block counts. The receiver gets the block view and the position from this
            // bind.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(contentLayout, position);
                    }
                }
            });
        }
    }

    public interface DynamicsMusicItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(DynamicsMusicItemClickListener listener) {
        this.listener = listener;
    }


}
