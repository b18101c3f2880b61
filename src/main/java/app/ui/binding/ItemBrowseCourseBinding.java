/*
 * Binds the item_browse_course layout, whose LinearLayout root also serves as llMain, a nested
 * RecyclerView, and a date text. Inflating goes through bind, which looks up the two children by
 * id and throws NullPointerException naming the first one missing.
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

public final class ItemBrowseCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root; bind takes it from the root view itself instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvBranch;

  @NonNull
  public final TextView tvDate;

  private ItemBrowseCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBrowseCourseLlMain,
      @NonNull RecyclerView itemBrowseCourseRvBranch,
      @NonNull TextView itemBrowseCourseTvDate) {
    this.root = rootView;
    this.llMain = itemBrowseCourseLlMain;
    this.rvBranch = itemBrowseCourseRvBranch;
    this.tvDate = itemBrowseCourseTvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrowseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind gets the item root; attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ItemBrowseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browse_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // at once rather than after the children are found.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.item_browse_course_rv_branch;
      RecyclerView rvBranch = rootView.findViewById(id);
      if (rvBranch == null) {
        break missingId;
      }

      id = R.id.item_browse_course_tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // llMain and the first argument are the same object, so getRoot and llMain return one view.
      return new ItemBrowseCourseBinding((LinearLayout) rootView, llMain, rvBranch, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
