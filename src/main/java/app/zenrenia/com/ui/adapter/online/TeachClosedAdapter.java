/*
 * Shows finished teaching sessions as rows of the shared online-teaching layout. Each
 * TeachClosedViewHolder's onBindView writes the session's time and title. It also writes a student
 * line built by joining the names from the Bean's student list. The enter button is hidden on
 * every bind, while the cancel button is left as the layout sets it.
 */
package app.zenrenia.com.ui.adapter.online;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.online.TeachClosedApi;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课-已结束
 */
public class TeachClosedAdapter extends AppAdapter<TeachClosedApi.Bean> {

    public TeachClosedAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All view types share this holder.
        return new TeachClosedViewHolder();
    }

    public final class TeachClosedViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout llMain;
        private TextView tvTime;
        private TextView tvStudent;
        private TextView tvCancel;
        private TextView tvEnter;
        private TextView tvName;

        public TeachClosedViewHolder() {
            super(R.layout.item_common_online_teaching);
        }

        @Override
        public void onBindView(int position) {
            llMain = findViewById(R.id.item_common_online_teaching_ll_main);
            tvTime = findViewById(R.id.item_common_online_teaching_tv_time);
            tvName = findViewById(R.id.item_common_online_teaching_tv_name);
            tvStudent = findViewById(R.id.item_common_online_teaching_tv_student);
            tvCancel = findViewById(R.id.item_common_online_teaching_tv_cancel);
            tvEnter = findViewById(R.id.item_common_online_teaching_tv_enter);

            // This is reset on each bind because rows are recycled.
            tvEnter.setVisibility(View.GONE);

            TeachClosedApi.Bean bean = getItem(position);
            String aTime = bean.getTime();
            String aName = bean.getTitle();
            List<TeachClosedApi.Bean.StudentBean> studentBeans = bean.getStudent();
            // Names are collected in list order, so they display in the order getStudent() returns
            // them.
            List<String> studentNames = new ArrayList<>();
            // The list from getStudent() must not be null, or the loop throws a NullPointerException.
            for (TeachClosedApi.Bean.StudentBean student : studentBeans) {
                studentNames.add(student.getName());
            }
            // Slash-separated. For example, names "A" and "B" give "A/B", an empty list gives "",
            // and a null name appears as "null".
            String aStudent = String.join("/", studentNames);

            // The student_colon label is placed directly before the joined names.
            tvStudent.setText(String.format("%s%s", getString(R.string.student_colon), aStudent));
            tvTime.setText(aTime);
            tvName.setText(aName);
        }
    }
}
