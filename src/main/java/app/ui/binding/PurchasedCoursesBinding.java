/*
 * Holds typed references to four views of the activity_purchased_courses screen: a top frame, an
 * empty-state container, a SmartRefreshLayout and a RecyclerView. The binding can be created with
 * inflate, which hands the new root to bind, or by calling bind on a view inflated elsewhere. bind
 * fails with a NullPointerException naming the first id not found, so a binding never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchasedCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * findViewById is generic, so a view with this id but of another class fails with
   * ClassCastException at the typed assignment inside bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Exposed as recyclerView, although its id is purchased_courses_rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PurchasedCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout purchasedCoursesFlTop, @NonNull LinearLayout purchasedCoursesLlEmpty,
      @NonNull SmartRefreshLayout purchasedCoursesRefresh,
      @NonNull RecyclerView purchasedCoursesRv) {
    this.rootView = rootView;
    this.flTop = purchasedCoursesFlTop;
    this.llEmpty = purchasedCoursesLlEmpty;
    this.refresh = purchasedCoursesRefresh;
    this.recyclerView = purchasedCoursesRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is left to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchased_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedCoursesBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.purchased_courses_fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.purchased_courses_ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.purchased_courses_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.purchased_courses_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new PurchasedCoursesBinding((RelativeLayout) rootView, flTop, llEmpty, refresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
