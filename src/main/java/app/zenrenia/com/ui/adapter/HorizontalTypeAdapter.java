/*
 * Shows a row of text labels, one per catalog bean, and reports taps on them. When a row is bound
 * it reads the bean's name and select flag. A selected label is drawn in the main app color and
 * the others in black text. The adapter never changes the select flag itself, so a label changes
 * color only after the bean's flag is updated and the row is bound again.
 */
package app.zenrenia.com.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.course.CourseCatalogApi;

import com.hjq.base.BaseAdapter;

public class HorizontalTypeAdapter extends AppAdapter<CourseCatalogApi.Bean> {
    private static final String TAG = "HorizontalTypeAdapter";

    /**
     * Optional tap receiver, read when a label is tapped, so it may be set after rows are bound.
     * While it is null, taps do nothing.
     */
    private HorizontalTypeAdapter.OnItemClickListener listener;

    public HorizontalTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder();
    }

    public final class TypeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView nameView;

        public TypeViewHolder() {
            super(R.layout.item_little_label);
            nameView = findViewById(R.id.tv_little_label_name);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindView(int position) {
            CourseCatalogApi.Bean bean = getItem(position);
            String name = bean.getName();
            boolean isSelect = bean.isSelect();
            // Both branches set a color, so a recycled label never keeps the color of the bean it
            // showed before.
            if (isSelect) {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main));
            } else {
                nameView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_black_text));
            }

            nameView.setText(name);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the label view and the position this row was bound with.
                        listener.onItemClick(nameView, position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(HorizontalTypeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
