/*
 * Holds typed references to the views of the activity_sparring_teacher layout, a refresh container
 * and a list. Callers either inflate the layout through one of the inflate overloads or hand an
 * already inflated tree to bind. Both paths end in bind, which looks each view up by id and builds
 * the object only when all are present.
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

public final class ActivitySparringTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout sparringTeacherRefresh;

  @NonNull
  public final RecyclerView sparringTeacherRv;

  private ActivitySparringTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout sparringTeacherRefresh, @NonNull RecyclerView sparringTeacherRv) {
    this.rootView = rootView;
    this.sparringTeacherRefresh = sparringTeacherRefresh;
    this.sparringTeacherRv = sparringTeacherRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySparringTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparringTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply. Attaching is done separately below, so
    // the returned view is the inflated root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_sparring_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparringTeacherBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sparring_teacher_refresh;
      SmartRefreshLayout sparringTeacherRefresh = rootView.findViewById(id);
      if (sparringTeacherRefresh == null) {
        break missingId;
      }

      id = R.id.sparring_teacher_rv;
      RecyclerView sparringTeacherRv = rootView.findViewById(id);
      if (sparringTeacherRv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivitySparringTeacherBinding((LinearLayout) rootView, sparringTeacherRefresh,
          sparringTeacherRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
