/*
 * Binds the ps_custom_preview_gallery_item layout, whose root is a SquareRelativeLayout, to four
 * children: editor, image and play ImageViews and a plain border View. inflate and
 * inflateWithParent create the tree and delegate to bind. bind finds each child by id, stops at
 * the first one absent, and otherwise builds the binding. getRoot returns the same root that bind
 * was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class PreviewGalleryItemBinding implements ViewBinding {

  @NonNull private final SquareRelativeLayout root;

  @NonNull
  public final ImageView editorImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final View borderView;

  /**
   * Parameters follow the id names while the fields are renamed: ivEditor to editorImage, ivImage
   * to imageView, ivPlay to playImage and viewBorder to borderView. Three ImageView arguments
   * share a type, so swapping them still compiles.
   */
  private PreviewGalleryItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivEditor, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull View viewBorder) {
    this.root = rootView;
    this.editorImage = ivEditor;
    this.imageView = ivImage;
    this.playImage = ivPlay;
    this.borderView = viewBorder;
  }

  @NonNull
  public static PreviewGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivEditor;
      // findViewById searches rootView and its descendants. If the view found under this id is not
      // an ImageView, the assignment throws ClassCastException instead of reaching the missing-id
      // report.
      ImageView ivEditor = rootView.findViewById(id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      return new PreviewGalleryItemBinding((SquareRelativeLayout) rootView, ivEditor, ivImage,
          ivPlay, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreviewGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PreviewGalleryItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_custom_preview_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }
}
