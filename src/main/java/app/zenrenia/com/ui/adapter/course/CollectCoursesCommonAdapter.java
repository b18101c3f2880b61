/*
 * Binds one collected course per row: the title, the lesson count and minutes, a teacher label,
 * the price, and a cancel control that is made visible on every bind. Taps on the main layout go
 * to onCourseClick and taps on the cancel view go to onCourseCancel, both with the bind-time
 * position. CollectCoursesAdapter turns these into its group-level callbacks.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesOfCollectApi;

import com.hjq.base.BaseAdapter;

public class CollectCoursesCommonAdapter  extends AppAdapter<CoursesOfCollectApi.Bean> {

	/**
	 * Each method receives the tapped view, either the main layout or the cancel view, together
	 * with the row position.
	 */
	public interface OnCollectCourseListener {
		void onCourseClick(View view, int position);
		void onCourseCancel(View view, int position);
	}

	public OnCollectCourseListener courseCallback;

	public void setCourseCallback(OnCollectCourseListener courseCallback) {
		this.courseCallback = courseCallback;
	}

	public CollectCoursesCommonAdapter(@NonNull Context context) {
		super(context);
	}

	@NonNull
	@Override
	public CollectCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CollectCourseViewHolder();
	}

	public final class CollectCourseViewHolder extends BaseAdapter<?>.ViewHolder {
		private final TextView nameView;
		private final TextView teacherView;
		private final TextView priceView;
		private final TextView periodView;
		private final TextView minuteView;
		private final TextView cancelView;
		private final LinearLayout mainLayout;
		private CollectCourseViewHolder() {
			super(R.layout.item_collect_course_common);
			nameView = findViewById(R.id.item_collect_course_common_tv_name);
			teacherView = findViewById(R.id.item_collect_course_common_tv_teacher);
			priceView = findViewById(R.id.item_collect_course_common_tv_price);
			periodView = findViewById(R.id.item_collect_course_common_tv_period);
			minuteView = findViewById(R.id.item_collect_course_common_tv_minute);
			cancelView = findViewById(R.id.item_collect_course_common_tv_cancel);
			mainLayout = findViewById(R.id.item_collect_course_common_ll_main);
		}

		@SuppressLint("DefaultLocale")
		@Override
		public void onBindView(int position) {
			CoursesOfCollectApi.Bean courseData = getItem(position);
			String courseName = courseData.getTitle();
			int minute = courseData.getMinute();
			int period = courseData.getPeriod();
			String teacherName = courseData.getTname();
			String price = courseData.getPrice();

			nameView.setText(courseName);
			// %d formats with the default locale; for example, period 8 and minute 45 become 8 and
			// 45, each followed by its unit string.
			String str_period = String.format(
				"%d%s",
				period,
				getContext().getResources().getString(R.string.course_hours)
			);


			periodView.setText(str_period);
			String str_minute = String.format(
				"%d%s",
				minute,
				getContext().getResources().getString(R.string.unit_minute)
			);
			minuteView.setText(str_minute);

			// The teacher name is prefixed with the teacher_colon string.
			String teacherShowText = String.format("%s%s", getString(R.string.teacher_colon), teacherName);
			teacherView.setText(teacherShowText);
			String str_price = String.format(
				"%s%s",
				price,
				getContext().getResources().getString(R.string.space)
			);
			priceView.setText(str_price);
			// Set on each bind, so a recycled view always shows the cancel control.
			cancelView.setVisibility(View.VISIBLE);

			// Both click listeners are replaced on every bind, overriding those from the view's
			// previous item. position is captured at bind, so it refers to the row as it was
			// bound.
			cancelView.setOnClickListener(v ->{
				if (courseCallback != null) {
					courseCallback.onCourseCancel(cancelView, position);
				}
			});

			mainLayout.setOnClickListener(
				v -> {
					if (courseCallback != null) {
						courseCallback.onCourseClick(mainLayout, position);
					}
				}
			);
		}
	}

}
