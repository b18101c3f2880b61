/*
 * Binds the online teaching screen: a tab RecyclerView, an add label, a ViewPager and a top frame
 * under a LinearLayout root. inflate builds the layout and defers to bind, which either returns
 * all four views or throws naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import app.zenrenia.com.R;

public final class OnlineTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final TextView addText;

  /**
   * Typed as androidx ViewPager rather than ViewPager2, so adapters set on it must follow the
   * ViewPager API.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout topLayout;

  private OnlineTeachBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView onlineTeachRvTab, @NonNull TextView onlineTeachTvAdd,
      @NonNull ViewPager onlineTeachVpPager, @NonNull FrameLayout studentFlTop) {
    this.rootView = rootView;
    this.tabRecycler = onlineTeachRvTab;
    this.addText = onlineTeachTvAdd;
    this.pager = onlineTeachVpPager;
    this.topLayout = studentFlTop;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout root is returned for bind. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_online_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineTeachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.online_teach_rv_tab;
      RecyclerView onlineTeachRvTab = rootView.findViewById(R.id.online_teach_rv_tab);
      if (onlineTeachRvTab == null) {
        break missingId;
      }

      id = R.id.online_teach_tv_add;
      TextView onlineTeachTvAdd = rootView.findViewById(R.id.online_teach_tv_add);
      if (onlineTeachTvAdd == null) {
        break missingId;
      }

      id = R.id.online_teach_vp_pager;
      ViewPager onlineTeachVpPager = rootView.findViewById(R.id.online_teach_vp_pager);
      if (onlineTeachVpPager == null) {
        break missingId;
      }

      // The top frame uses an id without the online_teach prefix and is looked up last, so it is
      // reported as missing only when the other three views were found.
      id = R.id.student_fl_top;
      FrameLayout studentFlTop = rootView.findViewById(R.id.student_fl_top);
      if (studentFlTop == null) {
        break missingId;
      }

      return new OnlineTeachBinding((LinearLayout) rootView, onlineTeachRvTab, onlineTeachTvAdd,
          onlineTeachVpPager, studentFlTop);
    }
    // Runs only after a break. id then holds the id of the lookup that returned null, and its
    // resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
