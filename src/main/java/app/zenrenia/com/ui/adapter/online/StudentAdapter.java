/*
 * Lists students as vertical rows, each showing a name and a selection icon, and reports taps
 * through StudentItemCallback. onCreateViewHolder creates a StudentViewHolder that looks up its
 * three views once. onBindView draws the Bean's select flag and name. Each bind also installs
 * click listeners on the name, icon and status layout, and these forward the tapped view and the
 * row position to the callback given to setCallback. The adapter never changes the select flag
 * itself, so the icon only changes when a row is bound again.
 */
package app.zenrenia.com.ui.adapter.online;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.StudentApi;

import com.hjq.base.BaseAdapter;

/**
 * 学生状态
 */
public class StudentAdapter extends AppAdapter<StudentApi.Bean> {

    public StudentAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // A LinearLayoutManager built from just a context lays items out vertically.
        return new LinearLayoutManager(context);
    }

    /**
     * Receives the child view that was tapped and the position the row had when it was last bound.
     */
    public interface StudentItemCallback {
        void onChildClick(View view, int position);
    }

    /**
     * This may stay null, and the click handlers then do nothing. It is read at click time, so
     * setting it after binding still takes effect.
     */
    private StudentItemCallback callback;

    public void setCallback(StudentItemCallback callback) {
        this.callback = callback;
    }

    public final class StudentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView ivStatus;
        private final TextView tvName;
        private final LinearLayout llStatus;

        public StudentViewHolder() {
            // The layout is inflated in this constructor, so the views are found once here and
            // reused across binds.
            super(R.layout.item_student);
            ivStatus = findViewById(R.id.item_student_img_status);
            tvName = findViewById(R.id.item_student_tv_name);
            llStatus = findViewById(R.id.item_student_ll_status);
        }

        /**
         * Passes the holder's own view rather than the lambda's argument. Both are the same view,
         * since the listener is installed on it.
         */
        private void onNameClick(int position, View view) {
            if (callback != null) callback.onChildClick(tvName, position);
        }

        private void onImageClick(int position, View view) {
            if (callback != null) callback.onChildClick(ivStatus, position);
        }

        private void onLayoutClick(int position, View view) {
            if (callback != null) callback.onChildClick(llStatus, position);
        }

        @Override
        public void onBindView(int position) {
            StudentApi.Bean bean = getItem(position);
            boolean isSelect = bean.isSelect();
            String aName = bean.getSname();

            // The cast requires the status layout's parent to be a LinearLayout, or it throws
            // ClassCastException. The margins are 15 pixels on each side and are reapplied on
            // every bind.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llStatus.getLayoutParams();
            layoutParams.leftMargin = 15;
            layoutParams.rightMargin = 15;
            llStatus.setLayoutParams(layoutParams);

            // Both branches set an image, so a recycled row never keeps the previous student's
            // icon.
            if (isSelect) {
                ivStatus.setImageResource(R.mipmap.icon_circle_per);
            } else {
                ivStatus.setImageResource(R.mipmap.icon_circle_nor);
            }
            tvName.setText(aName);
            // The listeners are replaced on each bind, so the captured position matches the item
            // just bound.
            tvName.setOnClickListener(view -> onNameClick(position, view));
            ivStatus.setOnClickListener(view -> onImageClick(position, view));
            llStatus.setOnClickListener(view -> onLayoutClick(position, view));
        }
    }
}
