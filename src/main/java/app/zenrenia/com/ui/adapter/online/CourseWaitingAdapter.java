/*
 * Shows upcoming courses as rows of the shared online-course layout. Each row is a
 * CourseWaitingViewHolder, and its onBindView fills date, time, title, teacher and duration from
 * the Bean at its position. Only the enter button is hidden here, so the cancel button stays as
 * the layout defines it. The finished list hides both buttons and today's list hides neither.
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
import app.zenrenia.com.http.api.mine.online.CourseWaitingApi;

import com.hjq.base.BaseAdapter;

/**
 * 课程-待上课
 */
public class CourseWaitingAdapter extends AppAdapter<CourseWaitingApi.Bean> {

    public CourseWaitingAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same holder is used for every viewType.
        return new CourseWaitingViewHolder();
    }

    public final class CourseWaitingViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout llMain;
        private TextView tvTime;
        private TextView tvDate;
        private TextView tvDuration;
        private TextView tvTeacher;
        private TextView tvCancel;
        private TextView tvEnter;
        private TextView tvName;

        /**
         * The constructor only inflates the layout. Child lookups happen on each bind.
         */
        public CourseWaitingViewHolder() {
            super(R.layout.item_common_online_course);
        }

        /**
         * The lint suppression is for the locale-dependent "%d" format below.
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

            // Hidden on each bind so a recycled row cannot show it. tvCancel is left untouched.
            tvEnter.setVisibility(View.GONE);

            CourseWaitingApi.Bean bean = getItem(position);
            String aDate = bean.getDate();
            String aTime = bean.getTime();
            String aName = bean.getTitle();
            String aTeacher = bean.getTname();
            int aDuration = bean.getDuration();

            // The label string and teacher name are joined with no separator. A null name prints
            // as "null".
            tvTeacher.setText(String.format("%s%s", getString(R.string.teacher_colon), aTeacher));
            tvDate.setText(aDate);
            tvTime.setText(aTime);
            // For example, a duration of 60 renders as "60" followed by the minute unit string.
            tvDuration.setText(String.format("%d%s", aDuration, getString(R.string.unit_minute)));
            tvName.setText(aName);
        }
    }
}
