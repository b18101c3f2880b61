/*
 * Keeps direct references to the views of the student home screen layout, so callers do not have
 * to look them up again. A caller gets an instance in one of two ways: inflate builds the layout
 * and passes its root to bind, or bind is called on a view that already exists. bind looks up six
 * child views by ID in a fixed order and either returns an instance with every field set or
 * throws. All fields are final and set once in the private constructor, so an instance always
 * points at the same views.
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

import com.hjq.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomeStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RegexEditText edtMobile;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvInviteStudent;

  private ActivityHomeStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RegexEditText edtMobile, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llInvite, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvInviteStudent) {
    this.root = rootView;
    this.edtMobile = edtMobile;
    this.llEmpty = llEmpty;
    this.llInvite = llInvite;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvInviteStudent = tvInviteStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from. A caller
    // that adds the returned root somewhere later must supply suitable parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create layout parameters that match its type,
    // but attaching is always done by hand below. When attachToParent is true the parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_home_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the result is the same as calling bind on a view that is
    // already inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_student_edt_mobile;
      // findViewById searches the root and all its descendants and returns the first match. A view
      // with this ID but of another class causes a ClassCastException at this assignment, not the
      // missing-view error.
      RegexEditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.home_student_ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.home_student_ll_invite;
      LinearLayout llInvite = rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.home_student_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.home_student_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.home_student_tv_invite_student;
      TextView tvInviteStudent = rootView.findViewById(id);
      if (tvInviteStudent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast means a root that is not a
      // LinearLayout throws ClassCastException instead of producing a binding.
      return new ActivityHomeStudentBinding((LinearLayout) rootView, edtMobile, llEmpty, llInvite,
          recyclerView, refreshLayout, tvInviteStudent);
    }
    // Only the break statements lead here, and id then holds the first ID in the lookup order that
    // was not found. If both the mobile field and the list are absent, the error names the mobile
    // field. getResourceName expands the number into the full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
