/*
 * Binds the image_preview_item layout, whose root is itself a PhotoView with no bound children, so
 * the binding just holds that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Objects;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView root;

  private ImagePreviewItemBinding(@NonNull PhotoView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return root;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the PhotoView itself comes back for bind; addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the given view is not a PhotoView; no child lookups are done.
    return new ImagePreviewItemBinding((PhotoView) rootView);
  }
}
