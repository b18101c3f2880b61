/*
 * Holds typed references to the SmartRefreshLayout and RecyclerView inside the
 * fragment_collect_courses layout, whose root is a LinearLayout. The inflate overloads build the
 * tree and pass it to bind, which looks up both children once. Callers keep the returned instance
 * and reach the views through its fields for as long as the tree is in use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CollectCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private CollectCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout collectCoursesRefresh,
      @NonNull RecyclerView collectCoursesRv) {
    this.root = rootView;
    this.refreshLayout = collectCoursesRefresh;
    this.recyclerView = collectCoursesRv;
  }

  @NonNull
  public static CollectCoursesBinding bind(@NonNull View rootView) {
    int id;
    // The refresh layout is checked first, so if both IDs are missing the exception reports only
    // collect_courses_refresh.
    missingId: {
      id = R.id.collect_courses_refresh;
      SmartRefreshLayout collectCoursesRefresh = rootView.findViewById(id);
      if (collectCoursesRefresh == null) {
        break missingId;
      }

      id = R.id.collect_courses_rv;
      RecyclerView collectCoursesRv = rootView.findViewById(id);
      if (collectCoursesRv == null) {
        break missingId;
      }

      return new CollectCoursesBinding((LinearLayout) rootView, collectCoursesRefresh,
          collectCoursesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollectCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container;
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
