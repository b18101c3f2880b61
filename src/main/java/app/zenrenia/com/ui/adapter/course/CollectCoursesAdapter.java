/*
 * Lists collected courses grouped under a date heading, with each group holding a nested
 * RecyclerView of CollectCoursesCommonAdapter rows. Binding a group builds a fresh child adapter
 * and turns its two events into OnChildClickListener calls that carry the group position along
 * with the child position. A row tap becomes onChildClick, and a tap on the cancel view becomes
 * onChildLongClick.
 */
package app.zenrenia.com.ui.adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.http.api.mine.CoursesOfCollectApi;
import app.zenrenia.com.ui.entity.CollectCoursesBean;

import com.hjq.base.BaseAdapter;

import java.util.List;

public class CollectCoursesAdapter  extends AppAdapter<CollectCoursesBean> {
	public CollectCoursesAdapter(@NonNull Context context) {
		super(context);
	}

	/**
	 * onChildLongClick is reached from the child's onCourseCancel, which fires on an ordinary
	 * click of the cancel view.
	 */
	public interface OnChildClickListener {
		void onChildClick(CollectCoursesCommonAdapter commonAdapter, int parentPosition, int childPosition);
		void onChildLongClick(CollectCoursesCommonAdapter commonAdapter, int parentPosition, int childPosition);
	}

	public OnChildClickListener branchCallback;

	public void setOnChildClickListener(OnChildClickListener branchCallback) {
		this.branchCallback = branchCallback;
	}

	@NonNull
	@Override
	public CollectDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CollectDateViewHolder();
	}

	public final class CollectDateViewHolder extends BaseAdapter<?>.ViewHolder {
		private final TextView dateView;
		private final RecyclerView branchView;
		private CollectDateViewHolder() {
			super(R.layout.item_collect_course);
			dateView = findViewById(R.id.item_collect_course_tv_date);
			branchView = findViewById(R.id.item_collect_course_rv_branch);
		}

		@SuppressLint("DefaultLocale")
		@Override
		public void onBindView(int position) {
			CollectCoursesBean courseData = getItem(position);
			String shortDate = courseData.getType();
			List<CoursesOfCollectApi.Bean> childData = courseData.getData();

			dateView.setText(shortDate);

			// A new child adapter per bind keeps a recycled row from showing another group's
			// items.
			CollectCoursesCommonAdapter branchAdapter = new CollectCoursesCommonAdapter(getContext());
			branchView.setAdapter(branchAdapter);
			branchAdapter.setData(childData);
			branchAdapter.setCourseCallback(
				new CollectCoursesCommonAdapter.OnCollectCourseListener() {
					@Override
					public void onCourseClick(View view, int childPosition) {
						// Both relays check branchCallback only when the event fires, and both
						// pass the group position captured at bind.
						if (branchCallback != null) {
							branchCallback.onChildClick(branchAdapter, position, childPosition);
						}
					}
					@Override
					public void onCourseCancel(View view, int childPosition) {
						if (branchCallback != null) {
							branchCallback.onChildLongClick(branchAdapter, position, childPosition);
						}
					}
				}
			);
		}
	}
}
