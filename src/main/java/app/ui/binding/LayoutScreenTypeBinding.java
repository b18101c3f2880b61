/*
 * Binds a small layout made of a LinearLayout root that contains a second LinearLayout and a
 * RecyclerView. The two inflate overloads create the layout and pass it to bind. bind looks up
 * both children by ID and returns a complete instance, or throws a NullPointerException naming the
 * first ID that was not found. The references are final, so an instance stays tied to the views it
 * was built from.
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

public final class LayoutScreenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llInto;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutScreenTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInto,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.llInto = llInto;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutScreenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching layout parameters; attaching is left
    // to the check below, which calls addView on the parent and so needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_screen_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_screen_type_ll_into;
      LinearLayout llInto = rootView.findViewById(id);
      if (llInto == null) {
        break missingId;
      }

      id = R.id.layout_screen_type_recycler_view;
      // Checked after llInto, so a layout missing both views reports only the llInto ID.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutScreenTypeBinding((LinearLayout) rootView, llInto, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the ID that failed; the resource name is added
    // to the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
