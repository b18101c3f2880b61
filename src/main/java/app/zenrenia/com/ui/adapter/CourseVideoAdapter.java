/*
 * Binds video-course income records into the shared item_income_record row: the course title
 * stands alone, while time, sales volume and share get a localized label prefix. The group with id
 * item_income_record_ll_sparring is hidden. This is the reverse of CourseSparringAdapter, which
 * hides the course name and fills the sparring fields.
 */
package app.zenrenia.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesVideoApi;

/**
 * 视频课收入记录：课程名、时间、销售额和分成
 */
public final class CourseVideoAdapter extends AppAdapter<CoursesVideoApi.Bean> {

    public CourseVideoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder();
    }

    private final class VideoViewHolder extends ViewHolder {

        private final TextView nameView;
        private final TextView timeView;
        private final TextView volumeView;
        private final TextView shareView;

        private VideoViewHolder() {
            super(R.layout.item_income_record);
            // The group is hidden in the constructor, once per holder, and nothing shows it again,
            // so recycled rows keep it hidden.
            findViewById(R.id.item_income_record_ll_sparring).setVisibility(View.GONE);
            nameView = findViewById(R.id.item_income_record_tv_course_name);
            timeView = findViewById(R.id.item_income_record_tv_time);
            volumeView = findViewById(R.id.item_income_record_tv_sales_volume);
            shareView = findViewById(R.id.item_income_record_tv_sales_share);
        }

        @Override
        public void onBindView(int position) {
            CoursesVideoApi.Bean item = getItem(position);
            // The title is set without a label, unlike the three fields below.
            nameView.setText(item.getTitle());
            timeView.setText(getString(R.string.time_colon) + item.getDatetime());
            volumeView.setText(getString(R.string.sales_volume_colon) + item.getPrice());
            shareView.setText(getString(R.string.sales_share_colon) + item.getDivide());
        }
    }
}
