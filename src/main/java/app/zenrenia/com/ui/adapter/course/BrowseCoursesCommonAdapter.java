/*
 * Binds one browsed course per row: a circular teacher avatar loaded through Glide, the title, the
 * teacher name, the lesson count and minutes with unit strings, and the price. A tap on the row's
 * main layout reports the row position through OnCourseClickListener. BrowseCoursesAdapter uses
 * that to relay the click to its own group-level listener.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesOfBrowseApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.base.BaseAdapter;

public class BrowseCoursesCommonAdapter extends AppAdapter<CoursesOfBrowseApi.Bean> {
	public BrowseCoursesCommonAdapter(@NonNull Context context) {
		super(context);
	}

	@NonNull
	@Override
	public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CourseViewHolder();
	}

	public interface OnCourseClickListener {
		void onCourseItemClick(View itemView, int position);
	}

	public OnCourseClickListener courseCallback;

	public void setCourseCallback(OnCourseClickListener courseCallback) {
		this.courseCallback = courseCallback;
	}

	public final class CourseViewHolder extends BaseAdapter<?>.ViewHolder {
		private final TextView nameView;
		private final TextView teacherView;
		private final ImageView headImageView;
		private final TextView priceView;
		private final TextView periodView;
		private final TextView minuteView;
		private final LinearLayout mainLayout;
		private CourseViewHolder() {
			super(R.layout.item_browse_course_common);
			nameView = findViewById(R.id.item_browse_course_common_tv_name);
			teacherView = findViewById(R.id.item_browse_course_common_tv_teacher);
			headImageView = findViewById(R.id.item_browse_course_common_img_head);
			priceView = findViewById(R.id.item_browse_course_common_tv_price);
			periodView = findViewById(R.id.item_browse_course_common_tv_period);
			minuteView = findViewById(R.id.item_browse_course_common_tv_minute);
			mainLayout = findViewById(R.id.item_browse_course_common_ll_main);
		}

		@SuppressLint("DefaultLocale")
		@Override
		public void onBindView(int position) {
			CoursesOfBrowseApi.Bean courseData = getItem(position);
			String courseName = courseData.getTitle();
			int minute = courseData.getMinute();
			int period = courseData.getPeriod();
			String teacherName = courseData.getTname();
			String price = courseData.getPrice();
			String headImageUrl = courseData.getTpic();

			// The default avatar shows both while loading and when the load fails. CenterCrop runs
			// before CircleCrop, so the picture fills a square before it is masked to a circle.
			Glide.with(getContext())
				.load(headImageUrl)
				.placeholder(R.mipmap.icon_default_avatar)
				.error(R.mipmap.icon_default_avatar)
				.transform(new MultiTransformation<>(
					new CenterCrop(), new CircleCrop()))
				.into(headImageView);

			nameView.setText(courseName);
			// The number is followed directly by the unit string; for example, period 12 becomes
			// 12 followed by the course_hours text. %d uses the default locale, which the lint
			// suppression accepts.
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

			teacherView.setText(teacherName);
			// The price arrives as a string from the bean and is shown as is, followed by the
			// space resource.
			String str_price = String.format(
				"%s%s",
				price,
				getContext().getResources().getString(R.string.space)
			);
			priceView.setText(str_price);
			// The listener is replaced on every bind, so a recycled view reports its current item.
			// courseCallback is read at click time, and position is the one captured at bind.
			mainLayout.setOnClickListener(
				v -> {
					if (courseCallback != null) {
						courseCallback.onCourseItemClick(mainLayout, position);
					}
				}
			);
		}
	}
}
