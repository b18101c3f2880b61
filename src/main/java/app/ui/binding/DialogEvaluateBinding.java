/*
 * Holds typed references to the views of the dialog_evaluate layout: a LinearLayout root with a
 * SimpleRatingBar, an EditText, an ImageView and two TextViews. Both inflate methods create the
 * root and hand it to bind, which can also be called on a root inflated elsewhere; bind finds each
 * child by id in a fixed order and either builds the instance or throws, so a built instance never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.hjq.widget.view.SimpleRatingBar;

public final class DialogEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView scoresText;

  @NonNull
  public final TextView submitText;

  /**
   * Private, so an instance only comes out of bind once all five lookups have succeeded.
   */
  private DialogEvaluateBinding(@NonNull LinearLayout rootView, @NonNull SimpleRatingBar ratingBar,
      @NonNull EditText contentEdit, @NonNull ImageView closeImage, @NonNull TextView scoresText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.contentEdit = contentEdit;
    this.closeImage = closeImage;
    this.scoresText = scoresText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here and attachment is done below by hand, so
    // parent must be non-null when attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.dialog_evaluate_bar_scores;
      SimpleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_edt_content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_tv_scores;
      TextView scoresText = rootView.findViewById(id);
      if (scoresText == null) {
        break missingId;
      }

      id = R.id.dialog_evaluate_tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new DialogEvaluateBinding((LinearLayout) rootView, ratingBar, contentEdit, closeImage,
          scoresText, submitText);
    }
    // id still holds the last id tried, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
