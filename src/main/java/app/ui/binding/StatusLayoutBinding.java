/*
 * Binds the widget_status_layout view, whose NestedLinearLayout root holds a Lottie animation, a
 * retry ShapeButton and a SmartTextView. Inflation routes through bind, which looks up the icon,
 * the retry button and the text in that order. It throws on the first one not found, naming its
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.layout.NestedLinearLayout;
import com.hjq.widget.view.SmartTextView;

public final class StatusLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedLinearLayout rootView;

  @NonNull
  public final LottieAnimationView statusIcon;

  @NonNull
  public final ShapeButton statusRetry;

  @NonNull
  public final SmartTextView statusText;

  private StatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull LottieAnimationView ivStatusIcon, @NonNull ShapeButton ivStatusRetry,
      @NonNull SmartTextView ivStatusText) {
    this.rootView = rootView;
    this.statusIcon = ivStatusIcon;
    this.statusRetry = ivStatusRetry;
    this.statusText = ivStatusText;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but attaching waits for the addView below. That call
    // runs only when attachToParent is true and so needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_status_icon;
      // A view found under this id but of another type raises ClassCastException here instead of
      // the missing-view NullPointerException.
      LottieAnimationView ivStatusIcon = (LottieAnimationView) rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = (ShapeButton) rootView.findViewById(id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = (SmartTextView) rootView.findViewById(id);
      if (ivStatusText == null) {
        break missingId;
      }

      // The root is cast to NestedLinearLayout, so getRoot returns that type and callers need no
      // further cast.
      return new StatusLayoutBinding((NestedLinearLayout) rootView, ivStatusIcon, ivStatusRetry,
          ivStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
