/*
 * Binds R.layout.activity_student to four typed fields beneath a LinearLayout root. Each inflate
 * overload creates the tree and delegates to bind. bind finds the four ids in order and either
 * constructs the instance or throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StudentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout studentFlTop;

  @NonNull public final RecyclerView studentRecyclerView;

  @NonNull public final SmartRefreshLayout studentRefreshLayout;

  @NonNull public final TextView studentTvAdd;

  /**
   * Private; bind is the only caller, so each field has already passed a null check.
   */
  private StudentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout studentFlTop,
      @NonNull RecyclerView studentRecyclerView,
      @NonNull SmartRefreshLayout studentRefreshLayout, @NonNull TextView studentTvAdd) {
    this.rootView = rootView;
    this.studentFlTop = studentFlTop;
    this.studentRecyclerView = studentRecyclerView;
    this.studentRefreshLayout = studentRefreshLayout;
    this.studentTvAdd = studentTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so bind receives the inflated root and not parent. Attaching
    // happens below only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still set to it. If student_fl_top
    // and student_recycler_view are found but student_refresh_layout is not, the message names
    // student_refresh_layout.
    missingId: {
      id = R.id.student_fl_top;
      FrameLayout studentFlTop = rootView.findViewById(id);
      if (studentFlTop == null) {
        break missingId;
      }

      id = R.id.student_recycler_view;
      RecyclerView studentRecyclerView = rootView.findViewById(id);
      if (studentRecyclerView == null) {
        break missingId;
      }

      id = R.id.student_refresh_layout;
      SmartRefreshLayout studentRefreshLayout = rootView.findViewById(id);
      if (studentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.student_tv_add;
      TextView studentTvAdd = rootView.findViewById(id);
      if (studentTvAdd == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; other root types throw ClassCastException.
      return new StudentBinding((LinearLayout) rootView, studentFlTop, studentRecyclerView,
          studentRefreshLayout, studentTvAdd);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
