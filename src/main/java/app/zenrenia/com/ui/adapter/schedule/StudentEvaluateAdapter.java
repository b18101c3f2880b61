/*
 * An adapter typed on SparringAppointDateApi whose holder inflates copy_item for each row.
 * getItemCount fixes the row count instead of taking it from the data list, and onBindView writes
 * no data, so every row shows the layout exactly as it was inflated.
 */
package app.zenrenia.com.ui.adapter.schedule;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.schedule.SparringAppointDateApi;

import com.hjq.base.BaseAdapter;

public final class StudentEvaluateAdapter extends AppAdapter<SparringAppointDateApi> {

    public StudentEvaluateAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public StudentEvaluateAdapter.EvaluateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder's constructor is private, but the outer class can still call it; each call
        // inflates a new row.
        return new StudentEvaluateAdapter.EvaluateHolder();
    }

    // 固定显示 10 条
    @Override
    public int getItemCount() {
        return 10;
    }

    public final class EvaluateHolder extends BaseAdapter<?>.ViewHolder {

        private EvaluateHolder() {
            super(R.layout.copy_item);
        }

        @Override
        public void onBindView(int position) {
        }
    }
}
