/*
 * Binds a list-item layout whose LinearLayout root also serves as its main container and holds a
 * nested RecyclerView and a date TextView. inflate creates the layout and hands the root to bind.
 * bind takes the container from the root itself and looks up the other two views by ID, returning
 * a complete instance or throwing with the name of the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemCollectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  private ItemCollectCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate) {
    this.root = rootView;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here, because attaching happens separately
    // below. Passing true for attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_collect_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // llMain is the root itself rather than a lookup, so it can never be missing, and llMain and
      // getRoot() return the same object. A root of any other class throws ClassCastException at
      // this cast.
      LinearLayout llMain = (LinearLayout) rootView;

      // The field is named recyclerView, but it is resolved through the
      // item_collect_course_rv_branch ID, so the layout must use that ID for the nested list.
      id = R.id.item_collect_course_rv_branch;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.item_collect_course_tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemCollectCourseBinding((LinearLayout) rootView, llMain, recyclerView, tvDate);
    }
    // Only the two lookups can break out to here, so the reported name is always either the list
    // ID or the date ID, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
