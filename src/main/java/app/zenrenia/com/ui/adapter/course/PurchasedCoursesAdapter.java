/*
 * Lists purchased courses from CoursesOfBuyApi beans, each row showing the course title, its hour
 * and minute counts and the teacher's name. onCreateViewHolder creates a
 * PurchasedCourseViewHolder, which finds its views once and fills them in onBindView. A long press
 * on a row is reported through the adapter's single callback, set by setCallback.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesOfBuyApi;

import com.hjq.base.BaseAdapter;

// 父类AppAdapter<T>需要使用泛型指定JavaBean类
public class PurchasedCoursesAdapter extends AppAdapter<CoursesOfBuyApi.Bean> {

    /**
     * Called on a long press of a row (a plain click opens the course through the child click
     * listeners).
     */
    private OnItemClickListener callback;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PurchasedCoursesAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PurchasedCoursesAdapter.PurchasedCourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PurchasedCoursesAdapter.PurchasedCourseViewHolder();
    }

    /**
     * 已购课程adapter专属内部类
     */
    public final class PurchasedCourseViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;

        private final ImageView enterImage;
        private final TextView teacherView, periodView, minuteView;

        private PurchasedCourseViewHolder() {
            // 视频列表项 动态布局layout
            super(R.layout.item_purchased_courses);
            nameView = findViewById(R.id.item_purchased_courses_tv_name);
            enterImage = findViewById(R.id.item_purchased_courses_img_enter);
            teacherView = findViewById(R.id.item_purchased_courses_tv_teacher);
            periodView = findViewById(R.id.item_purchased_courses_tv_period);
            minuteView = findViewById(R.id.item_purchased_courses_tv_minute);

        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            // 适配器container, 当前position位置数据；
            CoursesOfBuyApi.Bean item = getItem(position);

            String name = item.getTitle();
            // time_m comes from getMinute() and time_h from getPeriod(); the two are easy to swap, so keep the
            // pairing with minuteView and periodView.
            int time_m = item.getMinute();
            int time_h = item.getPeriod();
            item.getEvaluate();
            item.getCore();
            String teacher = item.getTname();
            item.getTpic();
            item.getPrice();
            item.getEstablish();


            nameView.setText(name);

            // Each count is printed with its unit resource. For example, period 3 gives "3"
            // followed by course_hours, and minute 45 gives "45" followed by unit_minute.
            periodView.setText(String.format("%d%s",
                    time_h, getContext().getResources().getString(R.string.course_hours)));
            minuteView.setText(String.format("%d%s",
                    time_m, getContext().getResources().getString(R.string.unit_minute)));

            // The teacher_colon label comes first, then the teacher's name.
            teacherView.setText(String.format("%s%s",getContext().getResources().getString(R.string.teacher_colon), teacher));

            // The listener is reset on every bind so it carries this row's position. It returns
            // true only when a callback exists, which consumes the long press; otherwise it
            // returns false and the press is left unhandled.
            getItemView().setOnLongClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(v, position);
                }
                return callback != null;
            });

        }
    }

    /**
     * The field is read on each long press, so setting or clearing it also affects rows already
     * bound.
     */
    public void setCallback(PurchasedCoursesAdapter.OnItemClickListener callback) {
        this.callback = callback;
    }

}
