/*
 * Lists course sections in item_course_hours rows, showing each section's title and its time after
 * the duration_colon label. The holder looks up both views once, and each bind overwrites both, so
 * a recycled row shows no text from its earlier section.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.course.CourseHoursApi;

import com.hjq.base.BaseAdapter;

public class CourseHoursAdapter extends AppAdapter<CourseHoursApi.Bean.SectionBean> {

    public CourseHoursAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HoursViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HoursViewHolder();
    }

    public final class HoursViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView duration;

        private HoursViewHolder() {
            super(R.layout.item_course_hours);
            name = findViewById(R.id.item_course_hours_tv_name);
            duration = findViewById(R.id.item_course_hours_tv_duration);
        }

        @Override
        public void onBindView(int position) {
            CourseHoursApi.Bean.SectionBean bean = getItem(position);
            String mName = bean.getTitle();
            String mDuration = bean.getTime();

            name.setText(mName);
            // The time string is shown unchanged right after the label with nothing between them,
            // so "10:00" appears as the label followed directly by 10:00.
            duration.setText(String.format("%s%s", getString(R.string.duration_colon), mDuration));
        }
    }
}
