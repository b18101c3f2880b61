/*
 * Shows the names of chosen students as simple labels. Each row is a StudentSelectViewHolder
 * inflated from the label layout, and onBindView puts the Bean's sname into its single text view.
 */
package app.zenrenia.com.ui.adapter.online;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.StudentApi;

import com.hjq.base.BaseAdapter;

/**
 * 选中学生
 */
public class StudentSelectAdapter extends AppAdapter<StudentApi.Bean> {

    public StudentSelectAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentSelectViewHolder();
    }

    public final class StudentSelectViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private TextView tvLabel;

        public StudentSelectViewHolder() {
            super(R.layout.item_label);
        }

        @Override
        public void onBindView(int position) {
            // Looked up on each bind, so the field is null until the first bind.
            tvLabel = findViewById(R.id.tv_label_name);

            StudentApi.Bean bean = getItem(position);
            String aName = bean.getSname();

            // A null sname leaves the label empty.
            tvLabel.setText(aName);
        }
    }
}
