/*
 * Gives typed access to the views of the image_select_item layout, whose root is a
 * RatioFrameLayout holding a FrameLayout, an AppCompatCheckBox and a ScaleImageView. inflate
 * builds the tree and hands the root to bind, which resolves all three children by id or throws,
 * so no field of a returned instance is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;

public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout root;

  @NonNull
  public final FrameLayout flCheck;

  @NonNull
  public final AppCompatCheckBox ivCheck;

  @NonNull
  public final ScaleImageView ivImage;

  private ImageSelectItemBinding(@NonNull RatioFrameLayout rootView, @NonNull FrameLayout flCheck,
      @NonNull AppCompatCheckBox ivCheck, @NonNull ScaleImageView ivImage) {
    this.root = rootView;
    this.flCheck = flCheck;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. The parent, if given, only shapes layout
    // params, and the attach happens below.
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // With flCheck present and ivCheck absent, the break skips the remaining lookup and id still
    // names iv_image_select_check, which the message then reports.
    missingId: {
      id = R.id.fl_image_select_check;
      FrameLayout flCheck = rootView.findViewById(id);
      if (flCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_select_check;
      AppCompatCheckBox ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_select_image;
      ScaleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type.
      return new ImageSelectItemBinding((RatioFrameLayout) rootView, flCheck, ivCheck, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
