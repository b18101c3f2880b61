/*
 * Gives typed access to the empty-state layout, the refresh layout and the list of the
 * fragment_courses_closed layout. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and, once all three are found, casts the
 * root to FrameLayout and returns the instance. If any lookup fails, bind stops at the first
 * missing id and throws with that id's resource name.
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

public final class CoursesClosedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private CoursesClosedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout coursesClosedLlEmpty,
      @NonNull SmartRefreshLayout coursesClosedRefresh, @NonNull RecyclerView coursesClosedRv) {
    this.rootView = rootView;
    this.emptyLayout = coursesClosedLlEmpty;
    this.refreshLayout = coursesClosedRefresh;
    this.recyclerView = coursesClosedRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursesClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_courses_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesClosedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, courses_closed_ll_empty first and then courses_closed_refresh
    // and courses_closed_rv. When several views are missing, only the first of them is named in
    // the exception.
    missingId: {
      id = R.id.courses_closed_ll_empty;
      LinearLayout coursesClosedLlEmpty = (LinearLayout) rootView.findViewById(id);
      if (coursesClosedLlEmpty == null) {
        break missingId;
      }

      id = R.id.courses_closed_refresh;
      SmartRefreshLayout coursesClosedRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (coursesClosedRefresh == null) {
        break missingId;
      }

      id = R.id.courses_closed_rv;
      RecyclerView coursesClosedRv = (RecyclerView) rootView.findViewById(id);
      if (coursesClosedRv == null) {
        break missingId;
      }

      return new CoursesClosedBinding((FrameLayout) rootView, coursesClosedLlEmpty,
          coursesClosedRefresh, coursesClosedRv);
    }
    // The stored id is that of the failed lookup, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
