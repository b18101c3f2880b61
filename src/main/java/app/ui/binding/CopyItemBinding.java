/*
 * Wraps the copy_item layout as a ViewBinding whose root is a LinearLayout, with no child views
 * looked up. Both inflate methods build the tree and hand it to bind, which casts the root and
 * keeps it for getRoot.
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

public final class CopyItemBinding implements ViewBinding {

  @NonNull private final LinearLayout root;

  private CopyItemBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  public static CopyItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new CopyItemBinding((LinearLayout) rootView);
  }

  @NonNull
  public static CopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CopyItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // parent only supplies layout params, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.copy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
