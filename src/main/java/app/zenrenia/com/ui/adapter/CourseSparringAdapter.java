/*
 * Binds sparring-course income records into the shared item_income_record row. It shows student,
 * subject, time, sales volume and share, each as a localized label followed by the bean's value.
 * The course-name view of that layout is hidden, while CourseVideoAdapter reuses the same row with
 * the sparring group hidden instead.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesSparringApi;

/**
 * 陪练课收入记录：学生、科目、时间、销售额和分成
 */
public final class CourseSparringAdapter extends AppAdapter<CoursesSparringApi.Bean> {

    public CourseSparringAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SparringViewHolder();
    }

    private final class SparringViewHolder extends ViewHolder {

        private final TextView studentView;
        private final TextView subjectView;
        private final TextView timeView;
        private final TextView volumeView;
        private final TextView shareView;

        private SparringViewHolder() {
            super(R.layout.item_income_record);
            // The view is hidden once per holder and no bind makes it visible again, so every row
            // of this adapter leaves out the course name.
            findViewById(R.id.item_income_record_tv_course_name).setVisibility(View.GONE);
            studentView = findViewById(R.id.item_income_record_tv_student);
            subjectView = findViewById(R.id.item_income_record_tv_subject);
            timeView = findViewById(R.id.item_income_record_tv_time);
            volumeView = findViewById(R.id.item_income_record_tv_sales_volume);
            shareView = findViewById(R.id.item_income_record_tv_sales_share);
        }

        @Override
        public void onBindView(int position) {
            CoursesSparringApi.Bean item = getItem(position);
            // Each field is a label string joined to the value by plain concatenation, so the
            // value appears exactly as the bean returns it.
            studentView.setText(getString(R.string.student_colon) + item.getUname());
            subjectView.setText(getString(R.string.subject_colon) + item.getProject());
            timeView.setText(getString(R.string.time_colon) + item.getDatetime());
            volumeView.setText(getString(R.string.sales_volume_colon) + item.getPrice());
            shareView.setText(getString(R.string.sales_share_colon) + item.getDivide());
        }
    }
}
