/*
 * Shows finished courses as list rows. onCreateViewHolder gives every row a CourseClosedViewHolder
 * built from the shared online-course item layout, and onBindView fills that row from the Bean at
 * the given position. Both the cancel and enter buttons are hidden on every bind, so a finished
 * course row offers no action.
 */
package app.zenrenia.com.ui.adapter.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.CourseClosedApi;

import com.hjq.base.BaseAdapter;

/**
 * 课程-已结束
 */
public class CourseClosedAdapter extends AppAdapter<CourseClosedApi.Bean> {

    public CourseClosedAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type maps to the same holder, so the viewType argument is not read.
        return new CourseClosedViewHolder();
    }

    public final class CourseClosedViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout llMain;
        private TextView tvTime;
        private TextView tvDate;
        private TextView tvDuration;
        private TextView tvTeacher;
        private TextView tvCancel;
        private TextView tvEnter;
        private TextView tvName;

        /**
         * Only inflates the layout. The child views are looked up in onBindView, so the fields
         * stay null until the first bind.
         */
        public CourseClosedViewHolder() {
            super(R.layout.item_common_online_course);
        }

        /**
         * The lint suppression covers the "%d" format below, which formats its digits in the
         * device's default locale.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            llMain = findViewById(R.id.item_common_online_course_ll_main);
            tvTime = findViewById(R.id.item_common_online_course_tv_time);
            tvDate = findViewById(R.id.item_common_online_course_tv_date);
            tvDuration = findViewById(R.id.item_common_online_course_tv_duration);
            tvTeacher = findViewById(R.id.item_common_online_course_tv_teacher);
            tvCancel = findViewById(R.id.item_common_online_course_tv_cancel);
            tvEnter = findViewById(R.id.item_common_online_course_tv_enter);
            tvName = findViewById(R.id.item_common_online_course_tv_name);

            // This is set on each bind, so a recycled row never shows either button.
            tvCancel.setVisibility(View.GONE);
            tvEnter.setVisibility(View.GONE);

            CourseClosedApi.Bean bean = getItem(position);
            String aDate = bean.getDate();
            String aTime = bean.getTime();
            String aName = bean.getTitle();
            String aTeacher = bean.getTname();
            int aDuration = bean.getDuration();

            // Puts the teacher_colon string directly before the teacher name, with no separator. A
            // null name appears as "null".
            tvTeacher.setText(String.format("%s%s", getString(R.string.teacher_colon), aTeacher));
            tvDate.setText(aDate);
            tvTime.setText(aTime);
            // Writes the number followed by the minute unit string. For example, a duration of 45
            // gives "45" plus that unit.
            tvDuration.setText(String.format("%d%s", aDuration, getString(R.string.unit_minute)));
            tvName.setText(aName);
        }
    }
}
