/*
 * Gives typed access to the three TextViews of the dialog_select_image layout, which sit under a
 * LinearLayout root. Callers can inflate through either inflate method or call bind on an existing
 * tree. Both paths end in bind, which throws if any of the album, camera or cancel views is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSelectImageTvAlbum;

  @NonNull
  public final TextView dialogSelectImageTvCamera;

  @NonNull
  public final TextView dialogSelectImageTvCancel;

  private DialogSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSelectImageTvAlbum, @NonNull TextView dialogSelectImageTvCamera,
      @NonNull TextView dialogSelectImageTvCancel) {
    this.rootView = rootView;
    this.dialogSelectImageTvAlbum = dialogSelectImageTvAlbum;
    this.dialogSelectImageTvCamera = dialogSelectImageTvCamera;
    this.dialogSelectImageTvCancel = dialogSelectImageTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attachment happens on the next lines,
    // and only when requested, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Checks album, then camera, then cancel; on the first null, id identifies that view for the
    // error below.
    missingId: {
      id = R.id.dialog_select_image_tv_album;
      TextView dialogSelectImageTvAlbum = (TextView) rootView.findViewById(id);
      if (dialogSelectImageTvAlbum == null) {
        break missingId;
      }

      id = R.id.dialog_select_image_tv_camera;
      TextView dialogSelectImageTvCamera = (TextView) rootView.findViewById(id);
      if (dialogSelectImageTvCamera == null) {
        break missingId;
      }

      id = R.id.dialog_select_image_tv_cancel;
      TextView dialogSelectImageTvCancel = (TextView) rootView.findViewById(id);
      if (dialogSelectImageTvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails with
      // ClassCastException.
      return new DialogSelectImageBinding((LinearLayout) rootView, dialogSelectImageTvAlbum,
          dialogSelectImageTvCamera, dialogSelectImageTvCancel);
    }
    // Runs only when a lookup broke out of the block. getResourceName turns the ID into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
