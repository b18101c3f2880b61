/*
 * Wraps the activity_modify_photo layout, whose only bound child is a PhotoView inside a
 * LinearLayout root. inflate builds the tree, and bind either returns a binding holding that view
 * or throws naming its ID.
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

import com.luck.picture.lib.photoview.PhotoView;

public final class ModifyPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PhotoView previewImage;

  private ModifyPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView modifyPhotoPreviewImage) {
    this.root = rootView;
    this.previewImage = modifyPhotoPreviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPhotoBinding bind(@NonNull View rootView) {
    // id is set only when the lookup fails. Java's definite-assignment rule accepts the read after
    // the block because every path that reaches it passes through that assignment.
    PhotoView modifyPhotoPreviewImage;
    int id;
    missingId: {
      modifyPhotoPreviewImage = rootView.findViewById(R.id.modify_photo_preview_image);
      if (modifyPhotoPreviewImage == null) {
        id = R.id.modify_photo_preview_image;
        break missingId;
      }
      // Reached only when the PhotoView exists; the cast needs a LinearLayout root.
      return new ModifyPhotoBinding((LinearLayout) rootView, modifyPhotoPreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
