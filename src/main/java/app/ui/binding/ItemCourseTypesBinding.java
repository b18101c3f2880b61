/*
 * Binds the item_course_types layout: a LinearLayout root with a RecyclerView and a TextView, both
 * required. The inflate overloads build the view and pass its root to bind, which looks up both
 * children and throws naming the first missing one. The nested RecyclerView is only exposed here;
 * this code sets no adapter or layout manager.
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

public final class ItemCourseTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView branchList;

  @NonNull
  public final TextView nameText;

  private ItemCourseTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemCourseTypesRvBranch, @NonNull TextView itemCourseTypesTvName) {
    this.root = rootView;
    this.branchList = itemCourseTypesRvBranch;
    this.nameText = itemCourseTypesTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root receives that container's layout parameters. attachToRoot false
    // keeps it detached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_course_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTypesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the RecyclerView is missing, id stays at item_course_types_rv_branch and the name lookup
    // is skipped.
    missingId: {
      id = R.id.item_course_types_rv_branch;
      RecyclerView branchList = rootView.findViewById(id);
      if (branchList == null) {
        break missingId;
      }

      id = R.id.item_course_types_tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemCourseTypesBinding((LinearLayout) rootView, branchList, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
