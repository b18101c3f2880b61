/*
 * Wraps the wxpayentry layout's root as a LinearLayout without binding any child views, so getRoot
 * is its only accessor. inflate builds the root, optionally attaches it to a non-null parent, and
 * then passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import java.util.Objects;

public final class WxpayEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private WxpayEntryBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the attach below runs only for a true flag.
    View root = inflater.inflate(R.layout.wxpayentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxpayEntryBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only failure paths are a null argument, reported as a
    // NullPointerException with the message rootView, and a root that is not a LinearLayout, which
    // throws ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new WxpayEntryBinding((LinearLayout) rootView);
  }
}
