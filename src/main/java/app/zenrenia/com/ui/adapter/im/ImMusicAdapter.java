/*
 * Shows each music item of a message as a tappable label. onCreateViewHolder builds one
 * LabelViewHolder per row from item_little_label. onBindView sets that row's text, colour and
 * rounded background, then wires a click that reports back through the listener held by the
 * adapter. The listener is optional: clicks that happen while no listener is set are dropped.
 */
package app.zenrenia.com.ui.adapter.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.im.ImMessageApi;

import com.hjq.base.BaseAdapter;

public class ImMusicAdapter extends AppAdapter<ImMessageApi.Bean.MusicBean>{
    private ImMusicAdapter.OnLabelClickListener listener;
    public ImMusicAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImMusicAdapter.LabelViewHolder();
    }

    /**
     * Static accessor the inner holder uses to read the adapter's listener at click time, so a
     * listener set after binding still receives clicks.
     */
    public static OnLabelClickListener getListener(ImMusicAdapter adapter) {
        return adapter.listener;
    }

    /**
     * 标签
     */
    public final class LabelViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder{

        private final TextView labelName;

        public LabelViewHolder() {
            super(R.layout.item_little_label);
            labelName = findViewById(R.id.tv_little_label_name);

        }

        /**
         * Hands the listener the label TextView rather than v, together with the position captured
         * when the row was bound.
         */
        private void notifyClick(int position, View v) {
            if (ImMusicAdapter.getListener(ImMusicAdapter.this) != null) {
                ImMusicAdapter.getListener(ImMusicAdapter.this).onLabelClick(labelName, position);
            }
        }


        @Override
        public void onBindView(int position) {
            // The label text comes from getName() of the item at this position; the row reads its data
            // from the adapter, not from the holder.
            String name = ImMusicAdapter.this.getItem(position).getName();

            // Colour and background are set again on every bind because row holders are reused for
            // other positions.
            labelName.setTextColor(ContextCompat.getColor(ImMusicAdapter.this.getContext(), R.color.app_color_main));
            labelName.setBackground(ContextCompat.getDrawable(ImMusicAdapter.this.getContext(), R.drawable.bg_round_label_per));
            labelName.setText(name);

            labelName.setOnClickListener(v -> notifyClick(position, v));
        }
    }

    public void setListener(ImMusicAdapter.OnLabelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLabelClickListener{
        /**
         * 标签被点击
         */
        void onLabelClick(View view, int position);
    }
}
