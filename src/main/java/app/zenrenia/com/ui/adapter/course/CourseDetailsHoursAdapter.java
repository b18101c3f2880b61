/*
 * Lists the curriculum entries of a teacher's data, one item_course_details_hour row each, with
 * title, period count, minutes, price and types. Binding colors only the period number through
 * inline HTML and appends the course_hours label. It formats minutes with unit_minute and shows
 * the price string unchanged. A comma-separated type string becomes a slash-separated one.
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
import androidx.annotation.Nullable;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.TeacherDataApi;

import com.hjq.base.BaseAdapter;

public class CourseDetailsHoursAdapter extends AppAdapter<TeacherDataApi.Bean.CurriculumBean> {

    public CourseDetailsHoursAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DetailsHoursViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsHoursViewHolder();
    }

    public final class DetailsHoursViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        @Nullable
        private final TextView period;
        @Nullable
        private final TextView minute;
        @Nullable
        private final TextView price;
        @Nullable
        private final TextView types;

        private DetailsHoursViewHolder() {
            super(R.layout.item_course_details_hour);
            name = findViewById(R.id.item_course_details_hour_tv_name);
            period = findViewById(R.id.item_course_details_hour_tv_period);
            minute = findViewById(R.id.item_course_details_hour_tv_minute);
            price = findViewById(R.id.item_course_details_hour_tv_price);
            types = findViewById(R.id.item_course_details_hour_tv_types);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(int position) {
            TeacherDataApi.Bean.CurriculumBean bean = getItem(position);
            String mName = bean.getTitle();
            int mPeriod = bean.getPeriod();
            int mMinute = bean.getMinute();
            String mPrice = bean.getPrice();
            String mType = bean.getType();

            name.setText(mName);
            // Only the number sits inside the font tag, so only the number takes the fixed color
            // and the course_hours label keeps the view's own color. For example, 12 renders a
            // colored 12 followed by the label.
            Spanned str_1 = Html.fromHtml("<font color='#BB8331'>" + mPeriod + "</font>" + getContext().getResources().getString(R.string.course_hours));
            period.setText(str_1);
            // String.format with %d uses the default locale, so 45 becomes "45" followed by
            // unit_minute.
            minute.setText(String.format("%d%s", mMinute, getContext().getResources().getString(R.string.unit_minute)));
            price.setText(mPrice);
            // A null or empty type skips the replacement and is set as it is. Otherwise replace
            // swaps every comma, so "A,B,C" becomes "A/B/C".
            if (!TextUtils.isEmpty(mType)) {
                if (mType.contains(",")) {
                    mType = mType.replace(",", "/");
                }
            }
            types.setText(mType);
        }
    }
}
