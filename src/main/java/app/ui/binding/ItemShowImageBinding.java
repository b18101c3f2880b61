/*
 * Wraps R.layout.item_show_image, exposing two image views and a RelativeLayout beneath a
 * LinearLayout root. The inflate methods create the tree and call bind. bind checks the three ids
 * and builds the object, or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class ItemShowImageBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView itemShowImageImgPhoto;

  @NonNull public final ImageView itemShowImageImgPlay;

  @NonNull public final RelativeLayout itemShowImageRlPhoto;

  /**
   * Called only from bind, once all three views were found.
   */
  private ItemShowImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemShowImageImgPhoto, @NonNull ImageView itemShowImageImgPlay,
      @NonNull RelativeLayout itemShowImageRlPhoto) {
    this.rootView = rootView;
    this.itemShowImageImgPhoto = itemShowImageImgPhoto;
    this.itemShowImageImgPlay = itemShowImageImgPlay;
    this.itemShowImageRlPhoto = itemShowImageRlPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches getRoot() when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the result is the inflated root and not parent.
    // addView then attaches it on request, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Three lookups, each guarded. For example, if item_show_image_rl_photo alone is absent, the
    // photo and play lookups pass and id holds rl_photo's id at the break.
    missingId: {
      id = R.id.item_show_image_img_photo;
      ImageView itemShowImageImgPhoto = rootView.findViewById(id);
      if (itemShowImageImgPhoto == null) {
        break missingId;
      }

      id = R.id.item_show_image_img_play;
      ImageView itemShowImageImgPlay = rootView.findViewById(id);
      if (itemShowImageImgPlay == null) {
        break missingId;
      }

      id = R.id.item_show_image_rl_photo;
      RelativeLayout itemShowImageRlPhoto = rootView.findViewById(id);
      if (itemShowImageRlPhoto == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a layout with a different root type throws ClassCastException
      // here.
      return new ItemShowImageBinding((LinearLayout) rootView, itemShowImageImgPhoto,
          itemShowImageImgPlay, itemShowImageRlPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
