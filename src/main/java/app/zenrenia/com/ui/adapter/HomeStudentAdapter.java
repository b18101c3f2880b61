/*
 * Lists students who can be invited, one item_home_student row per bean. It reports invite taps
 * through OnItemClickListener with the tapped view and the row's position. Rows bind nothing per
 * position, so that position is the only link back to the data.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.HomeStudentApi;

/**
 * 可邀请进教室的学生列表：点击邀请时回调该行位置
 */
public final class HomeStudentAdapter extends AppAdapter<HomeStudentApi.Bean> {

    /**
     * The listener is read at click time, so one set after rows exist still receives their taps;
     * while it is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public HomeStudentAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeStudentViewHolder();
    }

    private final class HomeStudentViewHolder extends ViewHolder {

        private final TextView inviteView;

        private HomeStudentViewHolder() {
            super(R.layout.item_home_student);
            inviteView = findViewById(R.id.item_home_student_tv_invite);
            // HomeStudentApi.Bean carries only the ids the invite sends; the row shows the
            // layout's own texts.
            inviteView.setOnClickListener(view -> {
                if (listener != null) {
                    // The position is fetched when the tap happens, not captured at construction,
                    // so a recycled holder reports the row it shows now.
                    listener.onItemClick(view, getViewHolderPosition());
                }
            });
        }

        @Override
        public void onBindView(int position) {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
