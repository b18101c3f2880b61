/*
 * Shows today's teaching sessions in the shared online-teaching row layout. TeachTodayViewHolder's
 * onBindView fills in the time, the title and a slash-joined list of student names from the Bean
 * at each position. No button visibility is changed here, while the finished and waiting teaching
 * lists hide the enter button.
 */
package app.zenrenia.com.ui.adapter.online;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.TeachTodayApi;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课-今天
 */
public class TeachTodayAdapter extends AppAdapter<TeachTodayApi.Bean> {

    public TeachTodayAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One holder type is used for every viewType.
        return new TeachTodayViewHolder();
    }

    public final class TeachTodayViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout llMain;
        private TextView tvTime;
        private TextView tvStudent;
        private TextView tvCancel;
        private TextView tvEnter;
        private TextView tvName;

        public TeachTodayViewHolder() {
            // Inflates only. The views are fetched on each bind.
            super(R.layout.item_common_online_teaching);
        }

        @Override
        public void onBindView(int position) {
            llMain = findViewById(R.id.item_common_online_teaching_ll_main);
            tvName = findViewById(R.id.item_common_online_teaching_tv_name);
            tvStudent = findViewById(R.id.item_common_online_teaching_tv_student);
            tvTime = findViewById(R.id.item_common_online_teaching_tv_time);
            tvCancel = findViewById(R.id.item_common_online_teaching_tv_cancel);
            tvEnter = findViewById(R.id.item_common_online_teaching_tv_enter);

            TeachTodayApi.Bean bean = getItem(position);
            String aTime = bean.getTime();
            String aName = bean.getTitle();
            List<TeachTodayApi.Bean.StudentBean> studentBeans = bean.getStudent();
            // Names keep the order of getStudent().
            List<String> studentNames = new ArrayList<>();
            // The list from getStudent() must not be null, or this loop throws.
            for (TeachTodayApi.Bean.StudentBean student : studentBeans) {
                studentNames.add(student.getName());
            }
            // For example, students "A", "B" and "C" give "A/B/C". A single student gives just
            // that name with no slash, and no students give an empty string.
            String aStudent = String.join("/", studentNames);

            // The label string is followed directly by the joined names, so with no students only
            // the label shows.
            tvStudent.setText(String.format("%s%s", getString(R.string.student_colon), aStudent));
            tvTime.setText(aTime);
            tvName.setText(aName);
        }
    }
}
