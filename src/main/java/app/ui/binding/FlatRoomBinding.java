/*
 * Binds the flat room activity layout, exposing a CloudFilesController, a FastboardView and a
 * FrameLayout controller container beneath a FrameLayout root. Inflation goes through bind, which
 * checks the three ids in order: cloud files controller, fastboard view, then controller layout.
 * The first failed lookup ends the labeled block and is reported by its resource name. Only when
 * all three resolve is the root cast and the binding constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;
import app.zenrenia.com.fastboard.flat.CloudFilesController;

import io.agora.board.fast.FastboardView;

public final class FlatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CloudFilesController cloudFilesController;

  @NonNull
  public final FastboardView fastboardView;

  @NonNull
  public final FrameLayout flatControllerLayout;

  private FlatRoomBinding(@NonNull FrameLayout rootView,
      @NonNull CloudFilesController cloudFilesController, @NonNull FastboardView fastboardView,
      @NonNull FrameLayout flatControllerLayout) {
    this.rootView = rootView;
    this.cloudFilesController = cloudFilesController;
    this.fastboardView = fastboardView;
    this.flatControllerLayout = flatControllerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView still gives the root layout params from parent, and
    // the root itself is returned. Inflating with attachment would return parent instead.
    View root = inflater.inflate(R.layout.activity_flat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cloud_files_controller;
      // The cast assumes the view with this id is a CloudFilesController; a view of another class
      // raises ClassCastException instead of the missing-view error.
      CloudFilesController cloudFilesController = (CloudFilesController) rootView.findViewById(id);
      if (cloudFilesController == null) {
        break missingId;
      }

      id = R.id.fastboard_view;
      FastboardView fastboardView = (FastboardView) rootView.findViewById(id);
      if (fastboardView == null) {
        break missingId;
      }

      id = R.id.flat_controller_layout;
      FrameLayout flatControllerLayout = (FrameLayout) rootView.findViewById(id);
      if (flatControllerLayout == null) {
        break missingId;
      }

      return new FlatRoomBinding((FrameLayout) rootView, cloudFilesController, fastboardView,
          flatControllerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
