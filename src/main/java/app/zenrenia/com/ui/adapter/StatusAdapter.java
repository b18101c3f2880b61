/*
 * Shows a plain list of strings, one status_item row per string; each bind copies the string into
 * the row's text view.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;

public final class StatusAdapter extends AppAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder();
    }

    public final class StatusViewHolder extends AppAdapter<String>.ViewHolder {

        private final TextView tvText;

        /**
         * The text view is found once per holder and reused for every position the holder is bound
         * to.
         */
        private StatusViewHolder() {
            super(R.layout.status_item);
            tvText = findViewById(R.id.tv_status_text);
        }

        @Override
        public void onBindView(int position) {
            tvText.setText(getItem(position));
        }
    }

}
