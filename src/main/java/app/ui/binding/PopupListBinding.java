/*
 * Binds a popup layout that holds a single shaped RecyclerView under a LinearLayout root. bind
 * looks up that one ID and throws with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.shape.layout.ShapeRecyclerView;

public final class PopupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the ID popup_list_recycler_view, although the field has a different name.
   */
  @NonNull
  public final ShapeRecyclerView popupList;

  private PopupListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRecyclerView popupList) {
    this.rootView = rootView;
    this.popupList = popupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; the root is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.popup_list_recycler_view;
      ShapeRecyclerView popupList = rootView.findViewById(id);
      if (popupList == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new PopupListBinding((LinearLayout) rootView, popupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
