/*
 * Lists a displayed course's sections with title, duration, a learned or not-learned label, and
 * either a status icon or a free label. The adapter keeps one buy status that every row reads when
 * it is bound. Changing it through setBuyStatus therefore affects only rows bound afterwards. The
 * study flag of each section bean chooses the learned text.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.display.DisplayDetailsApi;

import com.hjq.base.BaseAdapter;

public class CourseHoursDirectoryAdapter extends AppAdapter<DisplayDetailsApi.Bean.SectionBean> {

    /**
     * Every bind reads this value. It is 0 until set, and the bind treats 0 like any other value
     * except 1.
     */
    private int buyStatus;//买课状态

    public CourseHoursDirectoryAdapter(@NonNull Context context) {
        super(context);
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    @NonNull
    @Override
    public DirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DirectoryViewHolder();
    }

    public final class DirectoryViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView duration;
        @Nullable
        private final TextView learn;
        @Nullable
        private final ImageView status;
        @Nullable
        private final TextView free;

        private DirectoryViewHolder() {
            super(R.layout.item_course_hours_directory);
            name = findViewById(R.id.item_course_hours_directory_tv_name);
            duration = findViewById(R.id.item_course_hours_directory_tv_duration);
            learn = findViewById(R.id.item_course_hours_directory_tv_learn);
            status = findViewById(R.id.item_course_hours_directory_img_status);
            free = findViewById(R.id.item_course_hours_directory_tv_status);
        }

        @Override
        public void onBindView(int position) {
            DisplayDetailsApi.Bean.SectionBean bean = getItem(position);
            int mStatus = bean.getStudy();
            String mName = bean.getTitle();
            String mDuration = bean.getTime();

            name.setText(mName);
            // Duration text is the duration_colon label followed directly by the section's time
            // string.
            duration.setText(String.format("%s%s", getContext().getString(R.string.duration_colon),
                    mDuration));

            // Unless the buy status is 1, row 0 shows the free label instead of the status icon,
            // and every later row shows the icon. With status 1, both views are hidden on every
            // row. For example, with status 0, row 0 shows the free label and row 3 shows the
            // icon.
            if (buyStatus != 1) {
                if (position == 0) {
                    status.setVisibility(View.GONE);
                    free.setVisibility(View.VISIBLE);
                } else {
                    status.setVisibility(View.VISIBLE);
                    free.setVisibility(View.GONE);
                }
            } else {
                status.setVisibility(View.GONE);
                free.setVisibility(View.GONE);
            }

            // Only a study value of 1 gives courses_already_learn, while 0, negative values and
            // any other number give courses_no_learn.
            if (mStatus != 1) {
                learn.setText(getString(R.string.courses_no_learn));
            } else {
                learn.setText(getString(R.string.courses_already_learn));
            }
        }
    }
}
