/*
 * Wraps the list_empty layout as a ViewBinding whose root is a RelativeLayout, with no child views
 * looked up. Both inflate methods pass the new tree to bind. bind rejects a null root with a
 * NullPointerException naming rootView, then casts the root and keeps it for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.zenrenia.com.R;

import java.util.Objects;

public final class EmptyListBinding implements ViewBinding {

  @NonNull private final RelativeLayout root;

  private EmptyListBinding(@NonNull RelativeLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new EmptyListBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params for, so the root gets
    // none from its XML until it is added to a container.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
