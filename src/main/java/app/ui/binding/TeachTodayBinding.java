/*
 * Binds the fragment_teach_today layout to a holder with a FrameLayout root, a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the view tree and passes the root to bind,
 * which finds the three children by ID in order. It returns a fully filled holder or throws
 * NullPointerException naming the first ID it could not find.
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

public final class TeachTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only held here; nothing in this class changes its visibility, so showing or hiding it against
   * the list is left to callers.
   */
  @NonNull
  public final LinearLayout teachTodayLlEmpty;

  @NonNull
  public final SmartRefreshLayout teachTodayRefresh;

  @NonNull
  public final RecyclerView teachTodayRv;

  private TeachTodayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout teachTodayLlEmpty,
      @NonNull SmartRefreshLayout teachTodayRefresh, @NonNull RecyclerView teachTodayRv) {
    this.rootView = rootView;
    this.teachTodayLlEmpty = teachTodayLlEmpty;
    this.teachTodayRefresh = teachTodayRefresh;
    this.teachTodayRv = teachTodayRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent decides whether addView runs,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teach_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachTodayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the break leaves it on the missing view; e.g. with
    // ll_empty and the refresh layout found but teach_today_rv missing, the message names
    // teach_today_rv.
    missingId: {
      id = R.id.teach_today_ll_empty;
      LinearLayout teachTodayLlEmpty = rootView.findViewById(id);
      if (teachTodayLlEmpty == null) {
        break missingId;
      }

      id = R.id.teach_today_refresh;
      SmartRefreshLayout teachTodayRefresh = rootView.findViewById(id);
      if (teachTodayRefresh == null) {
        break missingId;
      }

      id = R.id.teach_today_rv;
      RecyclerView teachTodayRv = rootView.findViewById(id);
      if (teachTodayRv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found, so a wrong root
      // type throws ClassCastException instead.
      return new TeachTodayBinding((FrameLayout) rootView, teachTodayLlEmpty, teachTodayRefresh,
          teachTodayRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
