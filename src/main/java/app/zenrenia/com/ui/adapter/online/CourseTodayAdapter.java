/*
 * Shows today's courses as list rows, using the same online-course item layout as the other course
 * lists. onCreateViewHolder returns a CourseTodayViewHolder for every row, and onBindView copies
 * date, time, title, teacher and duration from the Bean at that position into the row's text
 * views. The finished and waiting lists hide buttons, but no button visibility is changed here.
 * The cancel and enter buttons keep whatever visibility the layout gives them.
 */
package app.zenrenia.com.ui.adapter.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.CourseTodayApi;

import com.hjq.base.BaseAdapter;

/**
 * 课程-今天
 */
public class CourseTodayAdapter extends AppAdapter<CourseTodayApi.Bean> {

    public CourseTodayAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, and every row uses this one holder.
        return new CourseTodayViewHolder();
    }

    public final class CourseTodayViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout llMain;
        private TextView tvTime;
        private TextView tvDate;
        private TextView tvDuration;
        private TextView tvTeacher;
        private TextView tvCancel;
        private TextView tvEnter;
        private TextView tvName;

        /**
         * Inflation only. The views are found on each bind instead of here.
         */
        public CourseTodayViewHolder() {
            super(R.layout.item_common_online_course);
        }

        /**
         * Suppresses the lint warning for the "%d" format, which formats digits in the default
         * locale.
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

            CourseTodayApi.Bean bean = getItem(position);
            String aDate = bean.getDate();
            String aTime = bean.getTime();
            String aName = bean.getTitle();
            String aTeacher = bean.getTname();
            int aDuration = bean.getDuration();

            // Joins the teacher_colon string and the teacher name with nothing in between.
            tvTeacher.setText(String.format("%s%s", getString(R.string.teacher_colon), aTeacher));
            tvDate.setText(aDate);
            tvTime.setText(aTime);
            // Gives the duration number followed by the minute unit. For example, 30 becomes "30"
            // plus the unit string.
            tvDuration.setText(String.format("%d%s", aDuration, getString(R.string.unit_minute)));
            tvName.setText(aName);
        }
    }
}
