/*
 * Shows a teacher's suggested courses from TeacherDataApi suggest beans. Each row has a name, hour
 * count, minute count, price text and type labels. onCreateViewHolder creates a
 * SuggestCourseViewHolder that looks up its five text views once, and onBindView fills them for
 * each position. No click handling is attached to these rows.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.TeacherDataApi;

import com.hjq.base.BaseAdapter;

/**
 * 父类AppAdapter<T>需要使用泛型指定JavaBean类
 */
public class SuggestCourseAdapter extends AppAdapter<TeacherDataApi.Bean.SuggestBean> {

    public SuggestCourseAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SuggestCourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SuggestCourseViewHolder();
    }

    /**
     * 视频列表项container
     */
    public final class SuggestCourseViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;
        private final TextView periodView;
        private final TextView minuteView;
        private final TextView priceView;
        private final TextView typesView;

        private SuggestCourseViewHolder() {
            // 视频列表项 动态布局layout
            super(R.layout.item_course_details_hour);

            nameView = findViewById(R.id.item_course_details_hour_tv_name);
            periodView = findViewById(R.id.item_course_details_hour_tv_period);
            minuteView = findViewById(R.id.item_course_details_hour_tv_minute);
            priceView = findViewById(R.id.item_course_details_hour_tv_price);
            typesView = findViewById(R.id.item_course_details_hour_tv_types);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            // 适配器container, 当前position位置数据；
            TeacherDataApi.Bean.SuggestBean item = getItem(position);

            // Content:标题
            String course_name = item.getTitle();
            // getPeriod() is the hour count and getMinute() the minute count, and each feeds its own view below.
            int time = item.getPeriod();

            int minute = item.getMinute();
            // The price string is kept as given and shown unformatted in priceView.
            String learningCount = item.getPrice();

            nameView.setText(course_name);

            // 学时
            String footTime = "<font color='#BB8331'>" + time + "</font>"
                    + getContext().getResources().getString(R.string.course_hours);

            // Only the hour number sits inside the font tag, so it alone is coloured. For example,
            // time 8 gives a coloured "8" followed by the course_hours text.
            Spanned result = Html.fromHtml(footTime);

            periodView.setText(result);
            // String.format uses the default locale for %d, hence the DefaultLocale suppression;
            // minute 30 shows "30" followed by unit_minute.
            minuteView.setText(String.format("%d%s",
                    minute, getContext().getResources().getString(R.string.unit_minute)));
            priceView.setText(learningCount);

            String labels=item.getType();
            // Commas become slashes, e.g. "a,b,c" turns into "a/b/c"; null or empty labels are set
            // as they are.
            if(!TextUtils.isEmpty(labels)&&labels.contains(",")){
                labels=labels.replace(",","/");
            }
            typesView.setText(labels);

        }
    }

}
