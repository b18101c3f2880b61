/*
 * Binds the dialog_hardware_setup layout, a LinearLayout root holding three ImageViews, a nested
 * LinearLayout and two TextViews, all required. The inflate overloads create the view tree and
 * hand the root to bind. bind looks each child up by id and throws NullPointerException naming the
 * first one missing; the constructor merely stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

public final class DialogHardwareSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final ImageView microphoneImage;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView titleText;

  /**
   * Callable only from bind, so every argument is a non-null view found under the root.
   */
  private DialogHardwareSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogHardwareSetupImgCamera,
      @NonNull ImageView dialogHardwareSetupImgChange,
      @NonNull ImageView dialogHardwareSetupImgMicrophone,
      @NonNull LinearLayout dialogHardwareSetupLlChange,
      @NonNull TextView dialogHardwareSetupTvChange, @NonNull TextView dialogHardwareSetupTvTitle) {
    this.root = rootView;
    this.cameraImage = dialogHardwareSetupImgCamera;
    this.changeImage = dialogHardwareSetupImgChange;
    this.microphoneImage = dialogHardwareSetupImgMicrophone;
    this.changeLayout = dialogHardwareSetupLlChange;
    this.changeText = dialogHardwareSetupTvChange;
    this.titleText = dialogHardwareSetupTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHardwareSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHardwareSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false; attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.dialog_hardware_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: the camera image
   * is checked first and the title text last.
   */
  @NonNull
  public static DialogHardwareSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below, leaving id set to the view
    // that could not be found.
    missingId: {
      id = R.id.dialog_hardware_setup_img_camera;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.dialog_hardware_setup_img_change;
      ImageView changeImage = rootView.findViewById(id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.dialog_hardware_setup_img_microphone;
      ImageView microphoneImage = rootView.findViewById(id);
      if (microphoneImage == null) {
        break missingId;
      }

      id = R.id.dialog_hardware_setup_ll_change;
      LinearLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_hardware_setup_tv_change;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.dialog_hardware_setup_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogHardwareSetupBinding((LinearLayout) rootView, cameraImage, changeImage,
          microphoneImage, changeLayout, changeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
