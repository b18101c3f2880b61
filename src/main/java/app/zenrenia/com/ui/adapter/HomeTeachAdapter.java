/*
 * Shows a list of teaching sessions, one row per HomeTeachApi.Bean, using the item_home_teach
 * layout. onCreateViewHolder makes a HomeTeachViewHolder. Its constructor looks up the row's views
 * once. onBindView then copies the bean's name, time and joined student names into those views
 * each time a row is shown.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.home.HomeTeachApi;

import com.hjq.base.BaseAdapter;

import java.util.List;
import java.util.stream.Collectors;

public class HomeTeachAdapter extends AppAdapter<HomeTeachApi.Bean> {

    public HomeTeachAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeTeachViewHolder();
    }

    public final class HomeTeachViewHolder extends AppAdapter<HomeTeachApi.Bean>.ViewHolder {

        private final LinearLayout llMain;

        //学生 时间
        private final TextView tvName;
        private final TextView tvStudent;
        private final TextView tvTime;

        private final TextView tvDate;

        private final TextView tvCancel;
        private final TextView tvEnter;

        /**
         * Each view is found once, when the holder is built, and the same references serve every
         * later bind of this recycled holder.
         */
        public HomeTeachViewHolder() {
            super(R.layout.item_home_teach);
            llMain = findViewById(R.id.item_home_teach_ll_main);
            tvName = findViewById(R.id.item_home_teach_tv_name);
            tvStudent = findViewById(R.id.item_home_teach_tv_student);
            tvTime = findViewById(R.id.item_home_teach_tv_time);
            tvDate = findViewById(R.id.item_home_course_tv_date);
            tvCancel = findViewById(R.id.item_home_teach_tv_cancel);
            tvEnter = findViewById(R.id.item_home_teach_tv_enter);
        }

        @Override
        public void onBindView(int position) {
            HomeTeachApi.Bean item = getItem(position);
            String time = item.getTime();
            String name = item.getName();
            // Student names are joined with a slash, so students A and B give "A/B", and an empty
            // list gives an empty string that leaves only the label. getStudent must not return
            // null, or stream() throws.
            List<HomeTeachApi.Bean.StudentBean> students = item.getStudent();
            String collect = students.stream()
                    .map(HomeTeachApi.Bean.StudentBean::getName)
                    .collect(Collectors.joining("/"));
            // The student_colon resource text is placed directly before the joined names, with
            // nothing added between them.
            tvStudent.setText(String.format("%s%s", getString(R.string.student_colon), collect));
            tvTime.setText(time);
            tvName.setText(name);
        }
    }
}
