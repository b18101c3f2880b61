/*
 * Wraps the ps_custom_item_grid_audio layout so callers reach its five child views through typed
 * final fields instead of repeated lookups. Either inflate method builds the view tree and hands
 * it to bind, which finds every child once and stops with an exception if one is absent. bind can
 * also be called directly on a tree inflated elsewhere. The instance holds nothing but these
 * references, and getRoot returns the SquareRelativeLayout the tree was bound from.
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

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class AudioGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  @NonNull
  public final View checkButton;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final MediumBoldTextView checkText;

  @NonNull
  public final MediumBoldTextView durationText;

  private AudioGridItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull View checkButton,
      @NonNull ImageView maskImage, @NonNull ImageView pictureImage,
      @NonNull MediumBoldTextView checkText, @NonNull MediumBoldTextView durationText) {
    this.root = rootView;
    this.checkButton = checkButton;
    this.maskImage = maskImage;
    this.pictureImage = pictureImage;
    this.checkText = checkText;
    this.durationText = durationText;
  }

  @NonNull
  public static AudioGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: id is set before every lookup, so when a lookup returns
    // null and breaks out, id still holds the view that failed. Example: if tvCheck is absent, the
    // first three lookups succeed, the fourth breaks with id equal to R.id.tvCheck, and the
    // exception names that resource.
    missingId: {
      id = R.id.btnCheck;
      View checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView maskImage = rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      MediumBoldTextView checkText = rootView.findViewById(id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MediumBoldTextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareRelativeLayout; any other root fails here
      // with ClassCastException after all five children were found.
      return new AudioGridItemBinding((SquareRelativeLayout) rootView, checkButton, maskImage,
          pictureImage, checkText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AudioGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params, so inflate
    // returns the item view itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ps_custom_item_grid_audio, parent, false);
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
