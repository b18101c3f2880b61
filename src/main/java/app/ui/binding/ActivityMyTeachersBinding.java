/*
 * Binds the my_teachers layout. inflate builds the tree and passes its root to bind, which looks
 * up a back image, a tab RecyclerView and a NestedViewPager in that order. The first absent view
 * ends bind with a NullPointerException that names it. Otherwise all three views and the
 * LinearLayout root are kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.NestedViewPager;

public final class ActivityMyTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myTeachersImgBack;

  @NonNull
  public final RecyclerView myTeachersRvTab;

  @NonNull
  public final NestedViewPager myTeachersVpPager;

  private ActivityMyTeachersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myTeachersImgBack, @NonNull RecyclerView myTeachersRvTab,
      @NonNull NestedViewPager myTeachersVpPager) {
    this.rootView = rootView;
    this.myTeachersImgBack = myTeachersImgBack;
    this.myTeachersRvTab = myTeachersRvTab;
    this.myTeachersVpPager = myTeachersVpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. The addView call
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeachersBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    // For example, if the back image and the tab list are found but the pager is missing, id is
    // R.id.my_teachers_vp_pager when the block exits.
    missingId: {
      id = R.id.my_teachers_img_back;
      ImageView myTeachersImgBack = rootView.findViewById(id);
      if (myTeachersImgBack == null) {
        break missingId;
      }

      id = R.id.my_teachers_rv_tab;
      RecyclerView myTeachersRvTab = rootView.findViewById(id);
      if (myTeachersRvTab == null) {
        break missingId;
      }

      id = R.id.my_teachers_vp_pager;
      NestedViewPager myTeachersVpPager = rootView.findViewById(id);
      if (myTeachersVpPager == null) {
        break missingId;
      }

      return new ActivityMyTeachersBinding((LinearLayout) rootView, myTeachersImgBack,
          myTeachersRvTab, myTeachersVpPager);
    }
    // getResourceName resolves the last id assigned, which is always the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
