/*
 * Binds the fragment_courses_video layout, whose root is a FrameLayout holding an empty-state
 * LinearLayout, a refresh container and a list. inflate builds the tree and delegates to bind.
 * bind resolves the three ids in that order and returns a binding that keeps the root plus the
 * three views as final fields. If any is missing, it throws and names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoursesVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout coursesVideoLlEmpty;

  @NonNull
  public final SmartRefreshLayout coursesVideoRefresh;

  @NonNull
  public final RecyclerView coursesVideoRv;

  private FragmentCoursesVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout coursesVideoLlEmpty, @NonNull SmartRefreshLayout coursesVideoRefresh,
      @NonNull RecyclerView coursesVideoRv) {
    this.rootView = rootView;
    this.coursesVideoLlEmpty = coursesVideoLlEmpty;
    this.coursesVideoRefresh = coursesVideoRefresh;
    this.coursesVideoRv = coursesVideoRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own FrameLayout
    // root. The parent, if any, only supplies layout params until the root is added explicitly.
    View root = inflater.inflate(R.layout.fragment_courses_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesVideoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The empty-state container is looked up first, so a layout missing it fails before the
      // refresh container and the list are checked.
      id = R.id.courses_video_ll_empty;
      LinearLayout coursesVideoLlEmpty = rootView.findViewById(id);
      if (coursesVideoLlEmpty == null) {
        break missingId;
      }

      id = R.id.courses_video_refresh;
      SmartRefreshLayout coursesVideoRefresh = rootView.findViewById(id);
      if (coursesVideoRefresh == null) {
        break missingId;
      }

      id = R.id.courses_video_rv;
      RecyclerView coursesVideoRv = rootView.findViewById(id);
      if (coursesVideoRv == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The FrameLayout cast assumes the layout root
      // has that type.
      return new FragmentCoursesVideoBinding((FrameLayout) rootView, coursesVideoLlEmpty,
          coursesVideoRefresh, coursesVideoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
