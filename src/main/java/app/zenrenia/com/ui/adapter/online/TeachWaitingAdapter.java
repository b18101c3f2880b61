/*
 * Shows upcoming teaching sessions in the shared online-teaching row layout. Each
 * TeachWaitingViewHolder's onBindView fills in the time, the title and the slash-joined student
 * names from its Bean. The enter button is hidden on every bind, while the cancel button keeps the
 * visibility the layout gives it.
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
import app.zenrenia.com.http.api.mine.online.TeachWaitingApi;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 授课-待上课
 */
public class TeachWaitingAdapter extends AppAdapter<TeachWaitingApi.Bean> {

    public TeachWaitingAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, and every row gets this holder.
        return new TeachWaitingViewHolder();
    }

    public final class TeachWaitingViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private LinearLayout llMain;
        private TextView tvTime;
        private TextView tvStudent;
        private TextView tvCancel;
        private TextView tvEnter;
        private TextView tvName;

        public TeachWaitingViewHolder() {
            // The constructor only inflates the layout, so the view fields are null until
            // onBindView runs.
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

            // Repeated on each bind, which keeps every row, new or recycled, without the enter
            // button.
            tvEnter.setVisibility(View.GONE);

            TeachWaitingApi.Bean bean = getItem(position);
            String aTime = bean.getTime();
            String aName = bean.getTitle();
            List<TeachWaitingApi.Bean.StudentBean> studentBeans = bean.getStudent();
            // Names are added in the order getStudent() returns them.
            List<String> studentNames = new ArrayList<>();
            // The list from getStudent() must not be null, or iteration throws a NullPointerException.
            for (TeachWaitingApi.Bean.StudentBean student : studentBeans) {
                studentNames.add(student.getName());
            }
            // For example, two students "A" and "B" give "A/B". An empty list gives "", and a null
            // name is written as "null".
            String aStudent = String.join("/", studentNames);

            // The student_colon label comes first, with the joined names appended directly after
            // it.
            tvStudent.setText(String.format("%s%s", getString(R.string.student_colon), aStudent));
            tvTime.setText(aTime);
            tvName.setText(aName);
        }
    }
}
