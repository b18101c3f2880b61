/*
 * Lists browsed courses grouped under a date heading, with each group row holding its own nested
 * RecyclerView of course items. Binding a row creates a fresh BrowseCoursesCommonAdapter for the
 * group's list. Its item clicks are forwarded up through OnChildClickListener with both the group
 * position and the child position.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesOfBrowseApi;
import app.zenrenia.com.ui.entity.BrowseCoursesBean;

import com.hjq.base.BaseAdapter;

import java.util.List;

public class BrowseCoursesAdapter extends AppAdapter<BrowseCoursesBean> {
	public BrowseCoursesAdapter(@NonNull Context context) {
		super(context);
	}

	@NonNull
	@Override
	public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new DateViewHolder();
	}

	/**
	 * Receives the child adapter together with both positions, so the caller can reach the clicked
	 * course through it.
	 */
	public interface OnChildClickListener {
		void onChildClick(BrowseCoursesCommonAdapter commonAdapter, int parentPosition, int childPosition);
	}

	public OnChildClickListener branchCallback;

	public void setOnChildClickListener(OnChildClickListener branchCallback) {
		this.branchCallback = branchCallback;
	}

	public final class DateViewHolder extends BaseAdapter<?>.ViewHolder {
		private final TextView dateView;
		private final RecyclerView branchView;
		private DateViewHolder() {
			super(R.layout.item_browse_course);
			dateView = findViewById(R.id.item_browse_course_tv_date);
			branchView = findViewById(R.id.item_browse_course_rv_branch);

		}

		@Override
		public void onBindView(int position) {
			BrowseCoursesBean courseData = getItem(position);
			String shortDate = courseData.getType();
			List<CoursesOfBrowseApi.Bean> childData = courseData.getData();

			dateView.setText(shortDate);

			// A new child adapter is built on every bind, so a recycled row never keeps another
			// group's courses.
			BrowseCoursesCommonAdapter branchAdapter = new BrowseCoursesCommonAdapter(getContext());
			branchView.setAdapter(branchAdapter);
			branchAdapter.setData(childData);
			branchAdapter.setCourseCallback(
				(itemView, childPosition) -> {
					// branchCallback is read when the click happens, so a listener set after
					// binding still receives it. position is the group index captured at bind
					// time.
					if (branchCallback != null) {
						branchCallback.onChildClick(branchAdapter, position, childPosition);
					}
				}
			);
		}
	}
}
