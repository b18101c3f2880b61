/*
 * Binds the item_teacher_album layout, a LinearLayout root holding two ImageViews, to final
 * fields. Both inflate forms feed the new tree into bind. bind checks the delete image and then
 * the photo image, and throws with the name of whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemTeacherAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTeacherAlbumImgDel;

  @NonNull
  public final ImageView itemTeacherAlbumImgPhoto;

  private ItemTeacherAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTeacherAlbumImgDel, @NonNull ImageView itemTeacherAlbumImgPhoto) {
    this.rootView = rootView;
    this.itemTeacherAlbumImgDel = itemTeacherAlbumImgDel;
    this.itemTeacherAlbumImgPhoto = itemTeacherAlbumImgPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. A true attach flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_teacher_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookup runs in field order; the first null exits the block with id naming the missing image.
    missingId: {
      id = R.id.item_teacher_album_img_del;
      ImageView itemTeacherAlbumImgDel = (ImageView) rootView.findViewById(id);
      if (itemTeacherAlbumImgDel == null) {
        break missingId;
      }

      id = R.id.item_teacher_album_img_photo;
      ImageView itemTeacherAlbumImgPhoto = (ImageView) rootView.findViewById(id);
      if (itemTeacherAlbumImgPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a root of another type throws
      // ClassCastException.
      return new ItemTeacherAlbumBinding((LinearLayout) rootView, itemTeacherAlbumImgDel,
          itemTeacherAlbumImgPhoto);
    }
    // Reached only after a break, and reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
