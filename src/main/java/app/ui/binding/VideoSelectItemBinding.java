/*
 * Binds the video_select_item layout, rooted in a RatioFrameLayout, to a FrameLayout, an
 * AppCompatCheckBox, a ScaleImageView and two AppCompatTextViews. The inflate methods produce the
 * tree and pass it to bind. bind resolves five ids in a fixed order and either builds the binding
 * or throws naming the first missing id. The binding keeps those references, and getRoot returns
 * the root it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;

public final class VideoSelectItemBinding implements ViewBinding {

  @NonNull private final RatioFrameLayout root;

  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ScaleImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView sizeText;

  /**
   * Field names differ from the id-based parameters: flVideoSelectCheck becomes checkLayout,
   * ivVideoSelectCheck becomes checkBox and ivVideoSelectImage becomes thumbnailImage. The two
   * text views become durationText and sizeText; they share a type, so swapping them causes no
   * compile error.
   */
  private VideoSelectItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull FrameLayout flVideoSelectCheck, @NonNull AppCompatCheckBox ivVideoSelectCheck,
      @NonNull ScaleImageView ivVideoSelectImage, @NonNull AppCompatTextView tvVideoSelectDuration,
      @NonNull AppCompatTextView tvVideoSelectSize) {
    this.root = rootView;
    this.checkLayout = flVideoSelectCheck;
    this.checkBox = ivVideoSelectCheck;
    this.thumbnailImage = ivVideoSelectImage;
    this.durationText = tvVideoSelectDuration;
    this.sizeText = tvVideoSelectSize;
  }

  @NonNull
  public static VideoSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The FrameLayout is resolved before the checkbox, so if both ids are absent the exception
      // names fl_video_select_check.
      id = R.id.fl_video_select_check;
      FrameLayout flVideoSelectCheck = rootView.findViewById(id);
      if (flVideoSelectCheck == null) {
        break missingId;
      }

      id = R.id.iv_video_select_check;
      AppCompatCheckBox ivVideoSelectCheck = rootView.findViewById(id);
      if (ivVideoSelectCheck == null) {
        break missingId;
      }

      id = R.id.iv_video_select_image;
      ScaleImageView ivVideoSelectImage = rootView.findViewById(id);
      if (ivVideoSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_video_select_duration;
      AppCompatTextView tvVideoSelectDuration = rootView.findViewById(id);
      if (tvVideoSelectDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_select_size;
      AppCompatTextView tvVideoSelectSize = rootView.findViewById(id);
      if (tvVideoSelectSize == null) {
        break missingId;
      }

      return new VideoSelectItemBinding((RatioFrameLayout) rootView, flVideoSelectCheck,
          ivVideoSelectCheck, ivVideoSelectImage, tvVideoSelectDuration, tvVideoSelectSize);
    }
    // The resources turn the numeric id of the failed lookup into its resource name, for example
    // one ending in id/tv_video_select_size, so the message points at the layout entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static VideoSelectItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent. inflate still returns the root itself, which bind must cast to
    // RatioFrameLayout.
    View root = inflater.inflate(R.layout.video_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }
}
