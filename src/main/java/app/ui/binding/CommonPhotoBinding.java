/*
 * Holds typed references to the views of the item_common_photo layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind finds the
 * image by id, reuses the root itself as picLayout and builds the instance. bind can also be
 * called directly on a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class CommonPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final RelativeLayout picLayout;

  private CommonPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCommonPhotoImgPic, @NonNull RelativeLayout itemCommonPhotoRlPic) {
    this.rootView = rootView;
    this.picImage = itemCommonPhotoImgPic;
    this.picLayout = itemCommonPhotoRlPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. The view is added by hand next, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_common_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_common_photo_img_pic;
      ImageView itemCommonPhotoImgPic = (ImageView) rootView.findViewById(id);
      if (itemCommonPhotoImgPic == null) {
        break missingId;
      }

      // The root itself serves as picLayout, so the cast to RelativeLayout throws
      // ClassCastException if the root is any other type.
      RelativeLayout itemCommonPhotoRlPic = (RelativeLayout) rootView;

      return new CommonPhotoBinding((RelativeLayout) rootView, itemCommonPhotoImgPic,
          itemCommonPhotoRlPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
