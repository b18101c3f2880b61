/*
 * Binds the video selection screen layout: a LinearLayout root with a floating action button, a
 * StatusLayout and a RecyclerView. inflate creates the layout, attaches it to a parent only on
 * request, and passes the root to bind. bind resolves the three children by ID in a fixed order.
 * It returns an instance when all are found and otherwise throws a NullPointerException naming the
 * first missing ID. All references are final and set once.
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
import app.zenrenia.com.widget.StatusLayout;

import com.hjq.widget.view.FloatActionButton;

public final class VideoSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FloatActionButton fabFloating;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private VideoSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatActionButton fabFloating, @NonNull StatusLayout statusLayout,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.fabFloating = fabFloating;
    this.statusLayout = statusLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout parameters only; the inflater is told not to attach, and the
    // addView call below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_video_select_floating;
      FloatActionButton fabFloating = rootView.findViewById(id);
      if (fabFloating == null) {
        break missingId;
      }

      // The statusLayout field is resolved through the hl_video_select_hint ID, so the layout must
      // carry that ID on a StatusLayout or a subclass of it.
      id = R.id.hl_video_select_hint;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.rv_video_select_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and getRoot returns it with that type.
      return new VideoSelectActivityBinding((LinearLayout) rootView, fabFloating, statusLayout,
          recyclerView);
    }
    // id still holds the ID whose lookup failed, since each assignment comes right before its
    // lookup and the break follows it directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
